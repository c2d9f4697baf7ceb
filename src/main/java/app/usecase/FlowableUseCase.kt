package app.usecase

import executor.Cache
import executor.LocalCache
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Abstract class for a UseCase that implements an execution method
 * that returns an [Observable]
 */
abstract class FlowableUseCase<T, in Params> constructor(
    private val threadExecutor: Cache,
    private val postExecutionThread: LocalCache
) {

    /**
     * Builds an [Observable] which will be used when the current [FlowableUseCase] is executed.
     */
    protected abstract fun buildUseCaseFlowable(params: Params?): Observable<T>

    /**
     * Executes the current use case.
     * @param params The parameters passed to [buildUseCaseFlowable].
     */
    fun execute(params: Params? = null): Observable<T> =
        buildUseCaseFlowable(params)
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
}
