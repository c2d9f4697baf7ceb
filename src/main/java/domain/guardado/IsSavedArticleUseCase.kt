/*
 * Exposes GuardadoRepository.isArticleSaved for one article ID as a FlowableUseCase, with
 * scheduling left to the base class.
 */
package domain.guardado

import executor.Cache
import executor.LocalCache
import app.repository.GuardadoRepository
import app.usecase.FlowableUseCase
import io.reactivex.Observable

/**
 * Caso de uso para comprobar si una noticia está guardada.
 */
class IsSavedArticleUseCase(private val guardadoRepository: GuardadoRepository,
                            threadExecutor: Cache,
                            postExecutionThread: LocalCache)
    : FlowableUseCase<Boolean, Int>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseFlowable(params: Int?): Observable<Boolean> {
        // checkNotNull throws IllegalStateException when params is null, so callers must always
        // pass an article ID.
        checkNotNull(params)
        return guardadoRepository.isArticleSaved(params)
    }

}
