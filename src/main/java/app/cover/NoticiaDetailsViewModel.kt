/*
 * Holds the state of one news detail screen as LiveData: an article with its optional live and
 * last-minute items, one-shot deep-link results, and related article ids. fetchDetails zips three
 * Rx streams into a DetailPair and stores it in details. fetchRelatedContent, hideLive,
 * hideLastMinute and newsDetails then read that property, so they need a successful fetchDetails
 * first. Every Rx subscription goes into one CompositeDisposable that onCleared disposes.
 */
package app.cover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.article.ArticleDetail
import app.article.DeepLink
import app.article.DetailPair
import app.article.LiveLastMinute
import app.domain.usecase.ArticleDetailUseCase
import app.domain.usecase.DeepLinkUseCase
import app.domain.usecase.LastMinuteUseCase
import app.domain.usecase.LiveUseCase
import app.domain.usecase.UpdateLastMinuteUseCase
import app.domain.usecase.UpdateLiveUseCase
import app.error.model.AppAction
import app.error.model.ErrorBundleBuilder
import app.mvvm.BaseViewModel
import app.mvvm.ConsumableEvent
import app.segments.ArticleFeed
import domain.model.Result

import logging.Logger

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3

import app.related.IdsCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Optional

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NoticiaDetailsViewModel(
    private val getArticleDetailUseCase: ArticleDetailUseCase,
    private val getLiveUseCase: LiveUseCase,
    private val getLastMinuteUseCase: LastMinuteUseCase,
    private val updateLiveUseCase: UpdateLiveUseCase,
    private val updateLastMinuteUseCase: UpdateLastMinuteUseCase,
    private val getDeepLinkUseCase: DeepLinkUseCase,
    private val melronoRelatedContent: ArticleFeed,
    private val errorBundleBuilder: ErrorBundleBuilder
) : BaseViewModel() {

    /**
     * Goes from Loading to either Success or Error on each fetchDetails; the hide callbacks and
     * updateDetails post further Success values.
     */
    private val detailsState: MutableLiveData<Result<DetailPair>> = MutableLiveData()
    private val deepLinkState: MutableLiveData<ConsumableEvent<Result<DeepLink>>> =
        MutableLiveData()
    private val relatedIdsState: MutableLiveData<List<Long>> = MutableLiveData()

    private val disposables = CompositeDisposable()

    val deepLinkLiveData: LiveData<ConsumableEvent<Result<DeepLink>>>
        get() = deepLinkState

    val detailsLiveData: LiveData<Result<DetailPair>>
        get() = detailsState

    val relatedIds: LiveData<List<Long>>
        get() = relatedIdsState

    /**
     * Set only when fetchDetails succeeds, and replaced by the hide callbacks. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var details: DetailPair

    /** The details that a slide shows, for its page-view tracking. */
    fun newsDetails(): DetailPair = details

    /**
     * Posts the pair to observers without assigning details, so later hide calls and newsDetails
     * still work on the last fetched pair.
     */
    fun updateDetails(detail: DetailPair) {
        detailsState.value = Result.Success(detail)
    }

    fun fetchDeepLink(url: String) {
        // Every result, including Loading, is wrapped in a new ConsumableEvent. The callbacks
        // assign value directly, which LiveData allows only on the main thread.
        deepLinkState.value = ConsumableEvent(Result.Loading())
        Logger.i("Fetch deepLink $url")
        disposables.add(
            getDeepLinkUseCase.execute(url)
                .subscribe(
                    {
                        Logger.i("Fetch deepLink success $it")
                        deepLinkState.value = ConsumableEvent(Result.Success(it))
                    },
                    {
                        Logger.e(it)
                        deepLinkState.value = ConsumableEvent(
                            Result.Error(
                                errorBundleBuilder.buildErrorBundle(it, AppAction.GET_DEEP_LINK)
                            )
                        )
                    }
                )
        )
    }

    fun fetchDetails(id: Long) {
        detailsState.value = Result.Loading()
        Logger.i("Fetch details $id")
        // zip combines the first item of each of the three streams. An error in any one of them
        // fails the whole fetch, and it is reported as GET_ARTICLE_DETAILS.
        disposables.add(
            Observable.zip(
                getLastMinuteUseCase.execute(),
                getLiveUseCase.execute(),
                getArticleDetailUseCase.execute(id),
                DetailsCombiner
            )
                .subscribe(
                    {
                        Logger.i("Fetch details success $it")
                        details = it
                        detailsState.value = Result.Success(details)
                    },
                    {
                        Logger.e(it)
                        detailsState.value = Result.Error(
                            errorBundleBuilder.buildErrorBundle(it, AppAction.GET_ARTICLE_DETAILS)
                        )
                    }
                )
        )
    }

    fun fetchRelatedContent() {
        // Turns the callback-based fetchIds into a suspending call and posts the ids on the main
        // dispatcher. It reads the category id and slug from details.
        viewModelScope.launch(Dispatchers.Main) {
            val result = suspendCoroutine<List<Long>> { cont ->
                melronoRelatedContent.fetchIds(
                    details.details.category.id.toString(),
                    details.details.category.slug,
                    object : IdsCallback {

                        override fun onError(errorCode: Int) {
                            Logger.e(Throwable("Error en melrono $errorCode"))
                            // An error code is logged and becomes an empty list, so observers get
                            // a list in both outcomes.
                            cont.resume(emptyList())
                        }

                        override fun onSuccess(ids: MutableList<Long>) {
                            cont.resume(ids)
                        }

                    }
                )
            }
            relatedIdsState.value = result
        }
    }

    /**
     * Keeps the primary item and the article and swaps in the hidden last-minute item as
     * secondary.
     */
    private fun onLastMinuteHidden(lastMinute: LiveLastMinute) {
        Logger.i("Hide lastMinute success")
        details =
            DetailPair(details.primary, lastMinute, details.details)
        detailsState.value = Result.Success(details)
    }

    /**
     * Keeps the secondary item and the article and swaps in the hidden live item as primary.
     */
    private fun onLiveHidden(live: LiveLastMinute) {
        Logger.i("Hide live success")
        details =
            DetailPair(live, details.secondary, details.details)
        detailsState.value = Result.Success(details)
    }

    fun hideLastMinute(lastMinute: LiveLastMinute) {
        // The flag is set on the object before saving. If the save fails, the error is only
        // logged, the flag stays set, and detailsState is not updated.
        lastMinute.hidden = true
        Logger.i("Hide lastMinute $lastMinute")
        disposables.add(
            updateLastMinuteUseCase.execute(lastMinute).subscribe(
                { onLastMinuteHidden(lastMinute) },
                LastMinuteErrorLogger
            )
        )
    }

    fun hideLive(live: LiveLastMinute) {
        live.hidden = true
        Logger.i("Hide live $live")
        disposables.add(
            updateLiveUseCase.execute(live).subscribe(
                { onLiveHidden(live) },
                LiveErrorLogger
            )
        )
    }

    /**
     * Disposing stops pending subscriptions from writing to LiveData once the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    private object LastMinuteErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logger.e(it)
        }
    }

    private object LiveErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logger.e(it)
        }
    }

    /**
     * zip passes last-minute first and live second, but DetailPair takes live first. Live
     * therefore becomes primary and last-minute secondary, which matches onLiveHidden and
     * onLastMinuteHidden. An empty Optional becomes null.
     */
    private object DetailsCombiner :
        Function3<Optional<LiveLastMinute>, Optional<LiveLastMinute>, ArticleDetail, DetailPair> {
        override fun apply(
            lastMinute: Optional<LiveLastMinute>,
            live: Optional<LiveLastMinute>,
            article: ArticleDetail
        ): DetailPair {
            return DetailPair(
                live.orElse(null),
                lastMinute.orElse(null),
                article
            )
        }
    }

}
