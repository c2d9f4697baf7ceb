package app.usecase

import app.executor.Cache
import app.executor.LocalCache

/**
 * Abstract class for a UseCase that implements an execution method
 * that returns a [bj.r_2]
 */
abstract class FlowableUseCase<T, in Params> constructor(
    private val threadExecutor: Cache,
    private val postExecutionThread: LocalCache
) {

    /**
     * Builds a [bj.r_2] which will be used when the current [FlowableUseCase] is executed.
     */
    protected abstract fun buildUseCaseObservable(params: Params?): bj.r_2<T>

    /**
     * Executes the current use case.
     * @param params The parameters passed to [buildUseCaseObservable].
     */
    fun execute(params: Params? = null): bj.r_2<T> =
        buildUseCaseObservable(params)
            .s(tj.a_2.a(threadExecutor))
            .n(postExecutionThread.scheduler)
}
