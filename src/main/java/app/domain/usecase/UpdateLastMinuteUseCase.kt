/*
 * Posts a changed last-minute item through ApiService.postLastMinute as a Completable;
 * CoverViewModel uses it to hide that item.
 */
package app.domain.usecase

import api2.ApiService
import app.article.LiveLastMinute
import io.reactivex.Completable
import executor.Cache
import executor.LocalCache
import app.usecase.ObservableUseCase

open class UpdateLastMinuteUseCase(
    private val noticiaRepository: ApiService, threadExecutor: Cache,
    postExecutionThread: LocalCache
) : ObservableUseCase<LiveLastMinute>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: LiveLastMinute?): Completable {
        // A null item throws IllegalStateException from checkNotNull instead of being posted.
        return noticiaRepository.postLastMinute(checkNotNull(params))
    }
}
