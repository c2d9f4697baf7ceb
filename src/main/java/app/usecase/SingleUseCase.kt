package app.usecase

import executor.Cache
import executor.LocalCache
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Abstract class for a UseCase that implements an execution method
 * that returns a [Single]
 */
abstract class SingleUseCase<T, in Params> constructor(
    private val threadExecutor: Cache,
    private val postExecutionThread: LocalCache
) {

    /**
     * Builds a [Single] which will be used when the current [SingleUseCase] is executed.
     */
    protected abstract fun buildUseCaseSingle(params: Params?): Single<T>

    /**
     * Executes the current use case.
     * @param params The parameters passed to [buildUseCaseSingle].
     */
    fun execute(params: Params? = null): Single<T> =
        buildUseCaseSingle(params)
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
}
