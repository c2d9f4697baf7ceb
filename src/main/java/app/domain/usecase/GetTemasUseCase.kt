package app.domain.usecase

import app.dropdown.TopicList
import io.reactivex.Observable
import executor.Cache
import executor.LocalCache
import app.usecase.FlowableUseCase
import menu.MenuRepository

/**
 * The topics menu (/api/v1/menu) of the explore tab and its topics list.
 */
class GetTemasUseCase(
    private val menuRepository: MenuRepository, threadExecutor: Cache,
    postExecutionThread: LocalCache
) : FlowableUseCase<TopicList, Void>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseFlowable(params: Void?): Observable<TopicList> {
        return menuRepository.menuRemoteDataStore.getMenu()
    }
}
