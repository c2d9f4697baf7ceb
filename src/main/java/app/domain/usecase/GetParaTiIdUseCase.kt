package app.domain.usecase

import io.reactivex.Observable
import executor.Cache
import executor.LocalCache
import app.usecase.FlowableUseCase
import menu.MenuRepository
import java.util.Optional

/**
 * The id of the explore tab's "for you" widget (/api/v1/explora).
 */
class GetParaTiIdUseCase(
    private val menuRepository: MenuRepository, threadExecutor: Cache,
    postExecutionThread: LocalCache
) : FlowableUseCase<Optional<String>, Void>(threadExecutor, postExecutionThread) {

    /**
     * Without an id (on error) an empty Optional is emitted, so the rest of the tab still loads.
     */
    override fun buildUseCaseFlowable(params: Void?): Observable<Optional<String>> {
        return menuRepository.menuRemoteDataStore.getParaTiId()
            .map { Optional.of(it) }
            .onErrorReturnItem(Optional.empty())
    }
}
