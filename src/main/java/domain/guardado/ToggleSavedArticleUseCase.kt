/*
 * Builds a Completable that flips an article's saved state through GuardadoRepository. It takes a
 * Pair of the article ID and its current saved flag, and null params throw IllegalStateException.
 */
package domain.guardado

import executor.Cache
import executor.LocalCache
import app.repository.GuardadoRepository
import app.usecase.ObservableUseCase
import io.reactivex.Completable

/**
 * Caso de uso para añadir/quitar una noticia a guardadas.
 */
class ToggleSavedArticleUseCase(private val guardadoRepository: GuardadoRepository,
                                threadExecutor: Cache,
                                postExecutionThread: LocalCache)
    : ObservableUseCase<Pair<Int, Boolean>>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Pair<Int, Boolean>?): Completable {
        checkNotNull(params)
        val articleId = params.first
        val isSaved = params.second

        // isSaved is the current state, so false saves and true removes; for the pair (42, false)
        // the result is saveArticle(42).
        return if (!isSaved) {
            guardadoRepository.saveArticle(articleId)
        } else {
            guardadoRepository.removeArticle(articleId)
        }
    }

}
