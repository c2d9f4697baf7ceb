package app.usecase

import app.executor.Cache
import app.executor.LocalCache

/**
 * Abstract class for a UseCase that implements an execution method
 * that returns a [bj.b_2]
 */
abstract class ObservableUseCase<in Params> protected constructor(
    private val threadExecutor: Cache,
    private val postExecutionThread: LocalCache
) {

    /**
     * Builds a [bj.b_2] which will be used when the current [ObservableUseCase] is executed.
     */
    protected abstract fun buildUseCaseObservable(params: Params?): bj.b_2

    /**
     * Executes the current use case.
     * @param params The parameters passed to [buildUseCaseObservable].
     */
    fun execute(params: Params? = null): bj.b_2 =
        buildUseCaseObservable(params)
            .l(tj.a_2.a(threadExecutor))
            .h(postExecutionThread.scheduler)
}
