/*
 * Loads the ArticleDetail for the article id passed as the Long parameter, through
 * ApiService.getArticleDetail.
 */
package app.domain.usecase

import api2.ApiService
import app.article.ArticleDetail
import io.reactivex.Observable
import executor.Cache
import executor.LocalCache
import app.usecase.FlowableUseCase

open class ArticleDetailUseCase(
    private val noticiaRepository: ApiService, threadExecutor: Cache,
    postExecutionThread: LocalCache
) : FlowableUseCase<ArticleDetail, Long>(threadExecutor, postExecutionThread) {

    public override fun buildUseCaseFlowable(params: Long?): Observable<ArticleDetail> {
        // checkNotNull makes a null id throw IllegalStateException instead of reaching the
        // service.
        return noticiaRepository.getArticleDetail(checkNotNull(params))
    }
}
