package domain.guardado

import app.article.SavedNews
import app.executor.Cache
import app.executor.LocalCache
import app.repository.GuardadoRepository
import app.usecase.SingleUseCase
import bj.l_2

/**
 * Caso de uso para obtener todas las noticias guardadas.
 */
class GetSavedArticlesUseCase(private val guardadoRepository: GuardadoRepository,
                              threadExecutor: Cache,
                              postExecutionThread: LocalCache)
    : SingleUseCase<List<SavedNews>, Void>(threadExecutor, postExecutionThread) {

    /**
     * params is never read; Void means callers pass null. The repository's savedArticles is read
     * each time the use case is built.
     */
    override fun buildUseCaseSingle(params: Void?): l_2<List<SavedNews>> {
        return guardadoRepository.savedArticles
    }

}
