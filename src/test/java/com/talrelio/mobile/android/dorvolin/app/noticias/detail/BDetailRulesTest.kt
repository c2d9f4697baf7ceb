/*
 * Checks the rules the detail-related screens depend on: which row type NoticiaDetailAdapter gives
 * each kind of item, how pages are counted, saving state, the error and paywall paths, and
 * resolving an escaped deep link. The adapter tests build NoticiaDetailAdapter directly and feed
 * it with submitList. The other tests drive the main activity through DetailScreens and wait with
 * await. Tests that need tracking consent call EngagementBackend.init with trackingAllowed set to
 * true before opening an article.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.detail

import androidx.viewpager2.widget.ViewPager2
import api2.ApiService
import app.ads.AdManager
import app.article.ArticleLiveType
import app.article.BaseList
import app.article.CompositeBusinessCard
import app.article.LiveLastMinute
import app.article.SavedNews
import app.melrono.EngagementBackend
import com.ixvaza.veinte_minutos.R
import host.ShadowPlayServices
import com.talrelio.mobile.android.dorvolin.app.common.model.OpenVo
import com.talrelio.mobile.android.dorvolin.app.common.model.Section
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DetailScreens.await
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DetailScreens.open
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DetailScreens.openMain
import com.talrelio.mobile.android.dorvolin.app.noticias.master.MasterState
import detailitems.Phrase
import detailitems.StickyTitle
import domain.model.Result
import com.talrelio.mobile.android.dorvolin.app.DorvolinBackend
import host.DorvolinTestRunner
import io.reactivex.schedulers.Schedulers
import news.NewsSavedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The rules that the detail, saved, section and tag screens rest on. */
@RunWith(DorvolinTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class BDetailRulesTest {

    // Program B reads its API at localhost:8089 (dorvolin_api_url).
    @get:Rule
    val backend = DorvolinBackend.Rule()

    @Test
    fun rowTypesFollowTheItemAndItsKind() {
        val adapter = NoticiaDetailAdapter(AdManager())
        val live = LiveLastMinute(1, "t", "x", "u", null, ArticleLiveType.LAST_MINUTE)
        adapter.submitList(listOf("<p>a</p>", Phrase("p"), BaseList("ol", listOf("a")), BaseList("text", listOf("a")),
            BaseList("dl", listOf("a")), live, StickyTitle("u"), 42), null)
        // One type per item, in order: HTML string 0, Phrase 14, "ol" list 23, "text" list 4, "dl"
        // list 27, last-minute live item 29, StickyTitle 34. The bare Int 42 is expected to share
        // type 27 with the "dl" list.
        assertEquals(listOf(0, 14, 23, 4, 27, 29, 34, 27), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
    }

    @Test
    fun businessCardWithoutItemsShowsItsTitle() {
        val adapter = NoticiaDetailAdapter(AdManager())
        adapter.submitList(listOf(CompositeBusinessCard("<b>Ficha</b>", emptyList())), null)
        // The parent FrameLayout takes a real main activity as its context so the row layout can
        // be inflated.
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(openMain()), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // list.contains is an exact match on one TextView's text. Finding "Ficha" without its <b>
        // tags shows the title is rendered as HTML.
        assertTrue(DetailScreens.texts(holder.itemView).contains("Ficha"))
    }

    @Test
    fun relatedIdsFollowTheRequestedArticleWithoutRepeatingIt() {
        val activity = openMain()
        // Tracking consent matters here. anArticleComingBackFromAnotherKeepsOnePage runs without
        // this call and gets a single page.
        EngagementBackend.init(activity.applicationContext, backend.server, trackingAllowed = true)
        val detail = open(activity, MasterState.Selected(9001))
        val pager = detail.requireView().findViewById<ViewPager2>(R.id.vp_details)
        // The related ids served are 9001, 9002 and 9003: 9001 stays the first page and is not repeated.
        await { pager.adapter?.itemCount == 3 }
    }

    @Test
    fun savedStateFollowsSavingAndUnsaving() {
        val activity = openMain()
        val saved = activity.getViewModel<NewsSavedViewModel>()
        val states = mutableListOf<Boolean>()
        // observeForever appends every emitted value in order, so states holds the whole history
        // of the saved flag.
        saved.isSaved.observeForever { states += it }
        saved.observeSavedState(9101)
        // Before any save, the only state emitted for 9101 is false.
        await { states == listOf(false) }

        // Passing false saves, as the wait for a true last state shows. Passing true further down
        // unsaves.
        saved.saveNews(9101, false)
        await { states.last() }
        saved.loadSavedNews()
        // loadSavedNews fills savedFullNews asynchronously, and the cast below relies on this wait
        // seeing Result.Success.
        await { saved.savedFullNews.value is Result.Success }
        val list = (saved.savedFullNews.value as Result.Success<List<SavedNews>>).data
        assertEquals(listOf(9101L), list.map { it.id })
        assertEquals("Cómo preparar una tortilla de patatas", list.single().title)

        saved.saveNews(9101, true)
        await { !states.last() }
    }

    @Test
    fun sectionTheServerLacksEndsInTheErrorDialog() {
        val activity = openMain()
        // The server has no content for OpenVo id 404, so the screen ends by adding a
        // DialogFragment to the activity's fragment manager.
        open(activity, MasterState.SectionOpened(Section("Otra", "https://www.newsportal.example/otra/", OpenVo(404, "category"))))
        await { activity.supportFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment } }
    }

    @Test
    fun paywallStaysClosedForAReaderWithoutSubscription() {
        val activity = openMain()
        EngagementBackend.init(activity.applicationContext, backend.server, trackingAllowed = true)
        val detail = open(activity, MasterState.Selected(9103))
        // The wall button appears only once the paywall for 9103 has been laid out.
        await { detail.requireView().findViewById<android.view.View>(R.id.wall_button) != null }
        // The subscription article's headline carries the exclusive badge.
        val rows = DetailScreens.slideRows(detail)
        // badges gathers every view with the exclusive-badge id under the laid-out rows, and at
        // least one must be visible.
        await { badges(DetailScreens.tall(rows)).any { it.visibility == android.view.View.VISIBLE } }

        // A guest who answers the wall is sent to sign in; the article stays behind the wall.
        detail.requireView().findViewById<android.view.View>(R.id.wall_button).performClick()
        assertEquals("com.talrelio.mobile.android.dorvolin.app.account.AuthActivity",
            org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.component?.className)
        // After starting the auth activity, the main activity itself is expected to be finishing.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aVideoArticleWhoseVideoHasNotArrivedShowsItsText() {
        val activity = openMain()
        // 9104 lays out a multimedia row but carries no multimedia entries.
        val rows = DetailScreens.slideRows(open(activity, MasterState.Selected(9104)))
        // The text row still appears even though the article has no video entries.
        await { DetailScreens.texts(DetailScreens.tall(rows)).any { it.contains("El vídeo de la sesión llegará más tarde") } }
    }

    @Test
    fun anArticleComingBackFromAnotherKeepsOnePage() {
        val activity = openMain()
        val detail = open(activity, MasterState.Selected(9101))
        // A lambda finds the pager again on each call, because navigating away destroys the
        // detail's view and coming back creates a new one.
        val pager = { detail.requireView().findViewById<ViewPager2>(R.id.vp_details) }
        await { pager().adapter?.itemCount == 1 }
        // Opening 9001 on top and then pressing back returns to the 9101 fragment, which rebuilds
        // its view and reloads.
        open(activity, MasterState.Selected(9001))
        activity.onBackPressed()
        // Back on 9101 its details load again; without consent the page list is its id alone.
        await { detail.view != null && detail.requireView().findViewById<android.view.View>(R.id.lv_noticia_details_loading_view).visibility == android.view.View.GONE }
        // The count is still 1 after the reload, so reloading does not add pages.
        assertEquals(1, pager().adapter?.itemCount)
    }

    @Test
    fun aDeepLinkWhoseUrlCarriesEscapesIsResolvedAsGiven() {
        // The ApiService is taken from Koin's global container, without going through any screen.
        // subscribeOn runs the request on an IO thread, and blockingFirst holds the test until the
        // first result.
        val link = GlobalContext.get().get<ApiService>()
            .getDeepLink("https://www.newsportal.example/noticia-9001/?seccion=espa%C3%B1a")
            .subscribeOn(Schedulers.io()).blockingFirst()
        // The percent-encoded query is passed through as written and still resolves to article
        // 9001.
        assertEquals(9001L, link.id)
    }

    /**
     * Recursive walk that collects every view carrying the badge id. It does not descend into a
     * view that matches.
     */
    private fun badges(view: android.view.View): List<android.view.View> = when {
        view.id == R.id.ll_important_exclusive -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { badges(view.getChildAt(it)) }
        else -> emptyList()
    }
}
