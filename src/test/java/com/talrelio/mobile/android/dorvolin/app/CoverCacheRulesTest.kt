/*
 * Tests reach the Koin graph the application builds instead of going through screens. The first
 * test writes rows into the Room tables and sets the cache times directly, then reads through the
 * API service. The second test drives the cover view model. Because the application starts Koin,
 * both tests reach it through GlobalContext, and the After method stops the server and Koin.
 */
package com.talrelio.mobile.android.dorvolin.app

import android.os.Looper
import api2.ApiService
import app.article.Cover
import app.cache.CachedLastMinute
import app.cache.CachedLive
import app.cover.CoverViewModel
import app.storage.PreferencesHelper
import com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db.DorvolinDatabase
import domain.model.Result
import host.DorvolinTestRunner
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import standin.StandInServer

/**
 * The live and last-minute items of the cover: the Room cache serves them for five minutes after
 * a fetch, and a hidden item stays hidden while the API serves the same item.
 */
@RunWith(DorvolinTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CoverCacheRulesTest {

    /**
     * Nullable so that After can skip stopping it when a test fails before starting the server.
     */
    private var server: StandInServer? = null
    /**
     * Getters rather than stored values, so each access reads the Koin context and preferences of
     * the current test's application instead of an object captured when the class was built.
     */
    private val koin get() = GlobalContext.get()
    private val preferences get() = PreferencesHelper(RuntimeEnvironment.getApplication())

    @After
    fun stopServer() {
        server?.stop()
        // Each test's application starts Koin again.
        stopKoin()
    }

    @Test
    fun aFreshCacheIsReadWithoutTheNetworkAndAStaleOneIsFetchedAgain() {
        val database = koin.get<DorvolinDatabase>()
        // The insert Completable is subscribed on the io scheduler and blocked on, so the row is
        // written before anything reads it.
        database.liveDao().insertLive(CachedLive(1, "live", "Cached live", "", "", null)).subscribeOn(Schedulers.io()).blockingAwait()
        database.lastMinuteDao().insertLastMinute(CachedLastMinute(2, "lastMinute", "Cached last minute", "", "", null)).subscribeOn(Schedulers.io()).blockingAwait()
        val now = System.currentTimeMillis()
        // Live is stamped now, so it is inside the window and must be served from the table.
        preferences.setLiveCacheTime(now)
        // Last-minute is stamped 5 * 60 * 1000 + 1 = 300001 ms ago, one millisecond past the
        // five-minute window, so it must come from the network.
        preferences.setLastMinuteCacheTime(now - 5 * 60 * 1000 - 1)
        server = DorvolinBackend.start()
        val api = koin.get<ApiService>()

        // The seeded title coming back shows that no network read replaced the live row.
        assertEquals("Cached live", api.getLive().subscribeOn(Schedulers.io()).blockingFirst().title)
        // The server's title coming back, instead of the seeded one, shows that the stale
        // last-minute row was fetched again.
        assertEquals("Última hora", api.getLastMinute().subscribeOn(Schedulers.io()).blockingFirst().title)
    }

    @Test
    fun aHiddenLiveStaysHiddenWhenTheSameItemIsFetchedAgain() {
        server = DorvolinBackend.start()
        // The view model is taken from Koin directly, with no activity involved.
        val viewModel = koin.get<CoverViewModel>()

        viewModel.fetchCover()
        val live = awaitCover(viewModel).live!!
        assertFalse(live.hidden)

        viewModel.hideLive(live)
        awaitCover(viewModel) { it.live?.hidden == true }

        // The cache is stale, so the item is fetched again; the API still serves it.
        preferences.setLiveCacheTime(0)
        viewModel.fetchCover()
        assertTrue(awaitCover(viewModel).live!!.hidden)
    }

    /**
     * Idles the main looper every 20 ms for up to 15 s. It returns the first Success cover that
     * done accepts; the default accepts any Success.
     */
    private fun awaitCover(viewModel: CoverViewModel, done: (Cover) -> Boolean = { true }): Cover {
        val deadline = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.getCoverStateLiveData().value
            if (state is Result.Success && done(state.data)) return state.data
            Thread.sleep(20)
        }
        // On timeout, the message carries the last state, such as a Result.Error, to show why no
        // cover arrived.
        throw AssertionError("No cover: ${viewModel.getCoverStateLiveData().value}")
    }
}
