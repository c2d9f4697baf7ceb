package app.domain.usecase

import api2.ApiService
import app.article.Home
import io.reactivex.Observable
import executor.Cache
import executor.LocalCache
import app.usecase.FlowableUseCase

/**
 * The explore tab's videos (/api/v1/videos), as a Home of video articles.
 */
class GetVideosUseCase(
    private val noticiaRepository: ApiService, threadExecutor: Cache,
    postExecutionThread: LocalCache
) : FlowableUseCase<Home, Void>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseFlowable(params: Void?): Observable<Home> {
        return noticiaRepository.getVideos()
    }
}
