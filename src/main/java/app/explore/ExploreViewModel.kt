/*
 * Holds the explore screen's state. loadExplore zips the videos, topics and para-ti id streams
 * into one Triple, which it publishes on exploreLiveData. fetchDeepLink resolves a URL into an
 * event on deepLinkLiveData. Each request first publishes Loading, then either Success or an Error
 * built by the injected ErrorBundleBuilder with the matching AppAction. Every subscription is
 * collected in a CompositeDisposable, which is disposed in onCleared.
 */
package app.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.article.DeepLink
import app.article.Home
import app.mvvm.BaseViewModel
import app.mvvm.ConsumableEvent
import domain.model.Result
import app.domain.usecase.DeepLinkUseCase
import app.domain.usecase.GetParaTiIdUseCase
import app.domain.usecase.GetTemasUseCase
import app.domain.usecase.GetVideosUseCase
import app.dropdown.DropDownItem
import app.dropdown.TopicList
import app.error.model.AppAction
import app.error.model.ErrorBundleBuilder
import logging.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import java.util.Optional

class ExploreViewModel(private val getVideosUseCase: GetVideosUseCase,
                       private val getTemasUseCase: GetTemasUseCase,
                       private val getParaTiIdUseCase: GetParaTiIdUseCase,
                       private val deepLinkUseCase: DeepLinkUseCase,
                       private val errorBundleBuilder: ErrorBundleBuilder) : BaseViewModel() {

    /**
     * Holds only the most recent subscription from either request; every subscription is also
     * tracked in disposables.
     */
    private var disposable: Disposable? = null
    private val disposables = CompositeDisposable()

    /**
     * Unlike explore results, each deep-link state is wrapped in a new ConsumableEvent.
     */
    val deepLinkLiveData: LiveData<ConsumableEvent<Result<DeepLink>>>
        get() = deepLinkResult
    val exploreLiveData: LiveData<Result<Triple<Home, TopicList, String>>>
        get() = exploreResult
    private val deepLinkResult = MutableLiveData<ConsumableEvent<Result<DeepLink>>>()
    private val exploreResult = MutableLiveData<Result<Triple<Home, TopicList, String>>>()
    private var topics: List<DropDownItem>? = null

    fun fetchDeepLink(url: String) {
        deepLinkResult.value = ConsumableEvent(Result.Loading())
        Logger.debug("Fetch deepLink $url")
        val single = deepLinkUseCase.execute(url)
        // Both success and failure replace the Loading event; failures are tagged GET_DEEP_LINK
        // when building the error bundle.
        disposable = single.subscribe(
                {
                    Logger.debug("Fetch deepLink success $it")
                    deepLinkResult.value = ConsumableEvent(Result.Success(it))
                },
                {
                    Logger.e(it)
                    deepLinkResult.value = ConsumableEvent(Result.Error(errorBundleBuilder.buildErrorBundle(it, AppAction.GET_DEEP_LINK)))
                }
        )
        disposable?.let { disposables.add(it) }
    }

    fun loadExplore() {
        exploreResult.value = Result.Loading()
        // zip emits only once all three sources have each emitted, pairing their nth items; an
        // error from any source fails the whole load with a GET_EXPLORA error bundle.
        disposable = Observable.zip(getVideosUseCase.execute(), getTemasUseCase.execute(), getParaTiIdUseCase.execute(), ExploreZipper).subscribe(
                {
                    exploreResult.value = Result.Success(it)
                    // After the result is published, the items of the TopicList are kept in
                    // topics.
                    setTopics(it.second.items)
                },
                {
                    Logger.e(it)
                    exploreResult.value = Result.Error(errorBundleBuilder.buildErrorBundle(it, AppAction.GET_EXPLORA))
                }
        )
        disposable?.let { disposables.add(it) }
    }

    fun setTopics(topics: List<DropDownItem>) {
        this.topics = topics
    }

    /**
     * Disposes the subscriptions started by fetchDeepLink and loadExplore, so their callbacks stop
     * writing LiveData once the ViewModel is cleared.
     */
    override fun onCleared() {
        disposable?.dispose()
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Combines the three results; an absent para-ti id is replaced by an empty string, so the
     * Triple never holds null.
     */
    private object ExploreZipper : Function3<Home, TopicList, Optional<String>,
            Triple<Home, TopicList, String>> {
        override fun apply(videos: Home, temas: TopicList, paraTi: Optional<String>): Triple<Home,
                TopicList, String> {
            return Triple(videos, temas, paraTi.orElse(""))
        }
    }
}
