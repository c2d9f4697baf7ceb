/*
 * Exposes saved-article data to the UI as LiveData by subscribing to three use cases.
 * loadSavedNews posts Loading, then either Success with the list or an Error built by
 * ErrorBundleBuilder under GET_GUARDADO. observeSavedState pushes each emitted flag into isSaved.
 * saveNews toggles an article and only logs the outcome. All subscriptions go into one
 * CompositeDisposable, which is released in onCleared.
 */
package news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.article.SavedNews
import app.error.model.AppAction
import app.error.model.ErrorBundleBuilder
import app.mvvm.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import domain.guardado.GetSavedArticlesUseCase
import domain.guardado.IsSavedArticleUseCase
import domain.guardado.ToggleSavedArticleUseCase
import domain.model.Result
import timber.log.Timber

class NewsSavedViewModel(
    private val getNoticiasGuardadasUseCase: GetSavedArticlesUseCase,
    private val guardarNoticiaUseCase: ToggleSavedArticleUseCase,
    private val isNoticiaSavedUseCase: IsSavedArticleUseCase,
    private val errorBundleBuilder: ErrorBundleBuilder
) : BaseViewModel() {

    /**
     * Every subscription is added here, and onCleared calls dispose() on this container.
     */
    private val disposables = CompositeDisposable()

    private val newsState = MutableLiveData<Result<List<SavedNews>>>()
    private val savedState = MutableLiveData<Boolean>()

    val isSaved: LiveData<Boolean> get() = savedState
    val savedFullNews: LiveData<Result<List<SavedNews>>> get() = newsState

    /**
     * Each call adds another subscription, and earlier ones stay active until onCleared. With
     * different ids, every subscription writes into the same savedState.
     */
    fun observeSavedState(newsId: Int) {
        // Errors are only logged, so isSaved keeps its last value after a failure.
        val disposable = isNoticiaSavedUseCase.execute(newsId)
            .subscribe(
                { savedState.value = it },
                { Timber.e(it) }
            )
        disposables.add(disposable)
    }

    fun loadSavedNews() {
        // Observers see Loading until the subscription sets Success or Error.
        newsState.value = Result.Loading()
        val disposable = getNoticiasGuardadasUseCase.execute().subscribe(
            { newsState.value = Result.Success(it) },
            {
                newsState.value = Result.Error(
                    errorBundleBuilder.buildErrorBundle(it, AppAction.GET_GUARDADO)
                )
                Timber.e(it)
            }
        )
        disposables.add(disposable)
    }

    fun saveNews(newsId: Int, saved: Boolean) {
        val disposable = guardarNoticiaUseCase.execute(newsId to saved).subscribe(
            { Timber.i("ea") }, { Timber.e(it) }
        )
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
