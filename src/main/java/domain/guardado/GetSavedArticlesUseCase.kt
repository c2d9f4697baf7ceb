/*
 * Wraps GuardadoRepository.savedArticles as a parameterless SingleUseCase and passes the two
 * executors on to the base class. Its params are typed Void and are never read.
 */
package domain.guardado

import app.article.SavedNews
import executor.Cache
import executor.LocalCache
import app.repository.GuardadoRepository
import app.usecase.SingleUseCase
import io.reactivex.Single

/**
 * Caso de uso para obtener todas las noticias guardadas.
 */
class GetSavedArticlesUseCase(private val guardadoRepository: GuardadoRepository,
                              threadExecutor: Cache,
                              postExecutionThread: LocalCache)
    : SingleUseCase<List<SavedNews>, Void>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Void?): Single<List<SavedNews>> {
        return guardadoRepository.savedArticles
    }

}
