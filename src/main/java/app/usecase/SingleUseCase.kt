package app.usecase

import app.executor.Cache
import app.executor.LocalCache

/**
 * Abstract class for a UseCase that implements an execution method
 * that returns a [bj.l_2]
 */
abstract class SingleUseCase<T, in Params> constructor(
    private val threadExecutor: Cache,
    private val postExecutionThread: LocalCache
) {

    /**
     * Builds a [bj.l_2] which will be used when the current [SingleUseCase] is executed.
     */
    protected abstract fun buildUseCaseObservable(params: Params?): bj.l_2<T>

    /**
     * Executes the current use case.
     * @param params The parameters passed to [buildUseCaseObservable].
     */
    fun execute(params: Params? = null): bj.l_2<T> =
        buildUseCaseObservable(params)
            .s(tj.a_2.a(threadExecutor))
            .l(postExecutionThread.scheduler)
}
