package app.domain.usecase

import api2.ApiService
import app.article.ArticleDetail
import bj.r_2
import executor.Cache
import executor.LocalCache
import app.usecase.FlowableUseCase

open class ArticleDetailUseCase(
    private val noticiaRepository: ApiService, threadExecutor: Cache,
    postExecutionThread: LocalCache
) : FlowableUseCase<ArticleDetail, Long>(threadExecutor, postExecutionThread) {

    public override fun buildUseCaseFlowable(params: Long?): r_2<ArticleDetail> {
        // Params must be non-null. A null article id makes checkNotNull throw
        // IllegalStateException.
        return noticiaRepository.getArticleDetail(checkNotNull(params))
    }
}
