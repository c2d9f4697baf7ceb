package app.usecase

import executor.Cache
import executor.LocalCache
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Abstract class for a UseCase that implements an execution method
 * that returns a [Completable]
 */
abstract class ObservableUseCase<in Params> protected constructor(
    private val threadExecutor: Cache,
    private val postExecutionThread: LocalCache
) {

    /**
     * Builds a [Completable] which will be used when the current [ObservableUseCase] is executed.
     */
    protected abstract fun buildUseCaseObservable(params: Params?): Completable

    /**
     * Executes the current use case.
     * @param params The parameters passed to [buildUseCaseObservable].
     */
    fun execute(params: Params? = null): Completable =
        buildUseCaseObservable(params)
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
}
