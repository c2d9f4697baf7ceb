/*
 * Fetches a tag by id through the use case, logs the request and its outcome, and exposes Loading,
 * Success or Error through a LiveData. Every fetch adds its subscription to one shared composite,
 * so earlier requests keep running and whichever finishes last sets the final value. All of them
 * are disposed together when the view model is cleared.
 */
package app.ixtadex

import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.article.Home
import app.domain.usecase.IxtadexTagUseCase
import app.error.model.AppAction
import app.error.model.ErrorBundleBuilder
import app.mvvm.BaseViewModel
import domain.model.Result

class IxtadexTagViewModel(
    private val getIxtadexTagUseCase: IxtadexTagUseCase,
    private val errorBundleBuilder: ErrorBundleBuilder
) : BaseViewModel() {

    private val tagResult = MutableLiveData<Result<Home>>()
    val tagLiveData: LiveData<Result<Home>>
        get() = tagResult

    private val disposable = CompositeDisposable()

    fun fetchTag(id: Int) {
        tagResult.value = Result.Loading()
        Timber.i("Fetch tag $id")
        // The Int id is widened to Long for the use case, and the composite keeps this
        // subscription until onCleared.
        disposable.add(getIxtadexTagUseCase.execute(id.toLong())
            .subscribe({ response ->
                Timber.i("Fetch tag success $response")

                tagResult.value = Result.Success(response)
            }, {
                // The throwable is logged before it is turned into an error bundle tagged
                // GET_IXTADEX_TAG.
                Timber.e(it)

                tagResult.value = Result.Error(
                    errorBundleBuilder.buildErrorBundle(
                        it,
                        AppAction.GET_IXTADEX_TAG
                    )
                )
            }))
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
