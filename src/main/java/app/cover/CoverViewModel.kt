/*
 * Holds the cover screen's state. fetchCover zips the last-minute, live, home and topics sources
 * into a Cover and publishes it through coverState as Loading, then Success or Error. The latest
 * Cover is kept in cover, so hiding a live or last-minute item can post the change and then
 * republish a rebuilt Cover. fetchDeepLink resolves a URL and pushes the DeepLink through
 * deepLinkState. Every subscription is added to one CompositeDisposable, which onCleared disposes.
 */
package app.cover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.article.Cover
import app.article.DeepLink
import app.article.LiveLastMinute
import app.domain.usecase.DeepLinkUseCase
import app.domain.usecase.HomeUseCase
import app.domain.usecase.LastMinuteUseCase
import app.domain.usecase.LiveUseCase
import app.domain.usecase.TopicsUseCase
import app.domain.usecase.UpdateLastMinuteUseCase
import app.domain.usecase.UpdateLiveUseCase
import app.error.model.AppAction
import app.error.model.ErrorBundleBuilder
import app.mvvm.BaseViewModel
import app.mvvm.SingleLiveEvent
import domain.model.Result
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4
import timber.log.Timber

class CoverViewModel(
    private val getHomeUseCaseUseCase: HomeUseCase,
    private val getTopicsUseCase: TopicsUseCase,
    private val getLiveUseCase: LiveUseCase,
    private val getLastMinuteUseCase: LastMinuteUseCase,
    private val updateLiveUseCase: UpdateLiveUseCase,
    private val updateLastMinuteUseCase: UpdateLastMinuteUseCase,
    private val getDeepLinkUseCase: DeepLinkUseCase,
    private val errorBundleBuilder: ErrorBundleBuilder
) : BaseViewModel() {

    /**
     * Exposed read-only through getCoverStateLiveData and written with .value, which LiveData
     * requires to be called on the main thread.
     */
    private val coverState: MutableLiveData<Result<Cover>> = MutableLiveData()
    private val deepLinkState: SingleLiveEvent<DeepLink> = SingleLiveEvent()
    private val disposables = CompositeDisposable()

    /**
     * The last cover that was published as Success. The hide callbacks read it, so they need an
     * earlier successful fetchCover, or they throw UninitializedPropertyAccessException.
     */
    private lateinit var cover: Cover

    fun getCoverStateLiveData(): LiveData<Result<Cover>> {
        return coverState
    }

    fun getDeepLinkStateLiveData(): LiveData<DeepLink> {
        return deepLinkState
    }

    fun fetchCover() {
        // Observers get Loading before the subscription starts.
        coverState.value = Result.Loading()
        Timber.i("Fetch portada")
        // Waits for all four sources and combines them into one cover
        val getCoverObservable = Observable.zip(
            getLastMinuteUseCase.execute(),
            getLiveUseCase.execute(),
            getHomeUseCaseUseCase.execute(),
            getTopicsUseCase.execute(),
            Function4 { lastMinute, live, home, topics -> CombineCoverFunction.combine(lastMinute, live, home, topics) })
        // The last-minute, live and topics use cases turn their own errors into empty values. A
        // home failure by itself can therefore send the whole cover to the error branch.
        disposables.add(getCoverObservable
            .subscribe({ cover ->
                Timber.i("Fetch portada success $cover")
                this.cover = cover
                coverState.value = Result.Success(cover)
            },
                {
                    Timber.e(it)
                    coverState.value = Result.Error(errorBundleBuilder.buildErrorBundle(it, AppAction.GET_COVER))
                })
        )
    }

    fun fetchDeepLink(url: String) {
        Timber.i("Fetch deepLink $url")
        // A failure is only logged and deepLinkState is left untouched, so observers receive
        // nothing for that URL.
        disposables.add(getDeepLinkUseCase.execute(url)
            .subscribe({ deepLink ->
                Timber.i("Fetch deepLink success $deepLink")
                deepLinkState.value = deepLink
            },
                { DeepLinkErrorLogger.logError(it) })
        )
    }

    fun hideLastMinute(lastMinute: LiveLastMinute) {
        // The flag is set on the caller's object before posting. The request therefore carries
        // hidden = true, and the same object later goes into the rebuilt Cover.
        lastMinute.hidden = true
        Timber.i("Hide lastMinute $lastMinute")
        disposables.add(updateLastMinuteUseCase.execute(lastMinute)
            .subscribe(
                { onLastMinuteSuccess(lastMinute) },
                { LastMinuteErrorLogger.logError(it) })
        )
    }

    fun hideLive(live: LiveLastMinute) {
        live.hidden = true
        Timber.i("Hide live $live")
        disposables.add(updateLiveUseCase.execute(live)
            .subscribe(
                { onLiveSuccess(live) },
                { LiveErrorLogger.logError(it) })
        )
    }

    /**
     * Rebuilds the Cover with the updated last-minute item, keeps every other part of the last one
     * and republishes it as Success. If the post fails, only the logger runs and coverState stays
     * as it was.
     */
    private fun onLastMinuteSuccess(lastMinute: LiveLastMinute) {
        Timber.i("Hide lastMinute success")
        cover = Cover(cover.live, lastMinute, cover.home, cover.topics)
        coverState.value = Result.Success(cover)
    }

    /**
     * Same as onLastMinuteSuccess, but replaces the live part of the stored cover.
     */
    private fun onLiveSuccess(live: LiveLastMinute) {
        Timber.i("Hide live success")
        cover = Cover(live, cover.lastMinute, cover.home, cover.topics)
        coverState.value = Result.Success(cover)
    }

    /**
     * Disposing here stops pending callbacks from writing to LiveData after the ViewModel has been
     * cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
