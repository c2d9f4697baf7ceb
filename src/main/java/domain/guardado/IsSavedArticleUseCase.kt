package domain.guardado

import app.executor.Cache
import app.executor.LocalCache
import app.repository.GuardadoRepository
import app.usecase.SingleUseCase
import bj.l_2

/**
 * Caso de uso para comprobar si una noticia está guardada.
 */
class IsSavedArticleUseCase(private val guardadoRepository: GuardadoRepository,
                            threadExecutor: Cache,
                            postExecutionThread: LocalCache)
    : SingleUseCase<Boolean, Int>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Int?): l_2<Boolean> {
        // A null id throws IllegalStateException instead of querying the repository.
        checkNotNull(params)
        return guardadoRepository.isArticleSaved(params)
    }

}
