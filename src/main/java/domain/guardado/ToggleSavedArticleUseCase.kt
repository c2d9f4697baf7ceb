package domain.guardado

import app.executor.Cache
import app.executor.LocalCache
import app.repository.GuardadoRepository
import app.usecase.ObservableUseCase
import bj.b_2
import vj.p_2

/**
 * Caso de uso para añadir/quitar una noticia a guardadas.
 */
class ToggleSavedArticleUseCase(private val guardadoRepository: GuardadoRepository,
                                threadExecutor: Cache,
                                postExecutionThread: LocalCache)
    : ObservableUseCase<p_2<Int, Boolean>>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: p_2<Int, Boolean>?): b_2? {
        // A null pair throws IllegalStateException before the repository is touched.
        checkNotNull(params)
        val articleId = params.a()
        val isSaved = params.b()

        // isSaved is the current state, so false saves the article and true removes it, flipping
        // it.
        return if (!isSaved) {
            guardadoRepository.saveArticle(articleId)
        } else {
            guardadoRepository.removeArticle(articleId)
        }
    }

}
