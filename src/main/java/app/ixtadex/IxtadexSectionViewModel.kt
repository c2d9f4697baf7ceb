/*
 * Loads one section by id through the use case and publishes its progress on a LiveData as
 * Loading, then Success or Error. Only one subscription is held at a time. Each new fetch disposes
 * the previous one, and clearing the view model disposes the last.
 */
package app.ixtadex

import io.reactivex.disposables.Disposable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.article.Home
import app.domain.usecase.IxtadexSectionUseCase
import app.error.model.AppAction
import app.error.model.ErrorBundleBuilder
import app.mvvm.BaseViewModel
import domain.model.Result

class IxtadexSectionViewModel(
    private val getIxtadexSectionUseCase: IxtadexSectionUseCase,
    private val errorBundleBuilder: ErrorBundleBuilder
) : BaseViewModel() {

    private val sectionResult = MutableLiveData<Result<Home>>()
    val sectionLiveData: LiveData<Result<Home>>
        get() = sectionResult

    private var disposable: Disposable? = null

    fun fetchSection(id: Long) {
        // Dropping the earlier request first means a slower old response can never overwrite the
        // state for the newer id.
        disposable?.dispose()
        sectionResult.value = Result.Loading()
        disposable = getIxtadexSectionUseCase.execute(id)
            .subscribe({ response ->
                sectionResult.value = Result.Success(response)
            }, {
                sectionResult.value = Result.Error(
                    errorBundleBuilder.buildErrorBundle(
                        it,
                        AppAction.GET_IXTADEX_SECTION
                    )
                )
            })
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
