/*
 * Opens screens from the home tab and checks what each one shows or starts: an article's rows and
 * its related-article link, the guest prompts for saving, the share chooser, the section and tag
 * lists, and a video headline. Each test builds the main activity, posts a MasterState through
 * DetailScreens.open and gets back the fragment that opens. slideRows then waits until the first
 * slide's RecyclerView has rows. The main looper is paused and replies arrive on background
 * threads, so every check of loaded content goes through await. await idles the looper until its
 * condition holds or it times out.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.detail

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.melrono.EngagementBackend
import com.ixvaza.veinte_minutos.R
import host.ShadowPlayServices
import com.talrelio.mobile.android.dorvolin.app.common.widget.home.HeadlineView
import com.talrelio.mobile.android.dorvolin.app.common.widget.video.NewsVideoView
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DetailScreens.await
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DetailScreens.open
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DetailScreens.openMain
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DetailScreens.slideRows
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DetailScreens.texts
import com.talrelio.mobile.android.dorvolin.app.noticias.master.MasterState
import com.talrelio.mobile.android.dorvolin.app.DorvolinBackend
import host.DorvolinTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** B3 to B6 and B15: the screens that program B's home tab opens, against the stand-in server. */
@RunWith(DorvolinTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class BDetailJobsTest {

    // Program B reads its API at localhost:8089 (dorvolin_api_url).
    @get:Rule
    val backend = DorvolinBackend.Rule()

    @Test
    fun b3_articleDetailShowsItsRowsAndOpensItsDeepLinks() {
        val activity = openMain()
        // slideRows waits until some child fragment's row list is non-empty, then returns the list
        // of the first ArticleSlideFragment.
        val rows = slideRows(open(activity, MasterState.Selected(9101)))
        // The body text is awaited first because the rows fill in only after the article reply
        // arrives. tall lays the list out 20000 pixels high so that lower rows are also bound as
        // children and their texts can be read.
        await { texts(DetailScreens.tall(rows)).any { it.contains("Estos son los pasos") } }

        // texts walks the whole view tree, so each contains check matches a substring of any row's
        // TextView.
        val shown = texts(DetailScreens.tall(rows))
        assertTrue(shown.any { it.contains("Cómo preparar una tortilla de patatas") })
        assertTrue(shown.any { it.contains("Especial cocina") })
        assertTrue(shown.any { it.contains("El secreto está en el fuego lento") })
        assertTrue(shown.any { it.contains("Receta en PDF") })

        // The related page opens through the deep-link resolver: its URL names article 9001.
        val related = (0 until DetailScreens.tall(rows).childCount).map { rows.getChildAt(it) }
            .first { row -> texts(row).any { it.contains("Análisis: lo que cambia") } }
        // articleView returns the first MainArticleView found depth-first in the related row. The
        // !! makes the test throw if that row holds none.
        articleView(related)!!.performClick()
        // The check reads the argument "id" as a Long. A fragment without arguments yields null,
        // so await keeps polling until it times out.
        await { DetailScreens.current(activity).arguments?.getLong("id") == 9001L }
    }

    @Test
    fun b4_guestIsAskedToSignInToSaveAndSavedTabOffersSignUp() {
        val activity = openMain()
        val detail = open(activity, MasterState.Selected(9101))
        slideRows(detail)
        // A guest tapping save gets an AlertDialog. getLatestDialog returns the most recently
        // shown one.
        detail.requireView().findViewById<android.view.View>(R.id.iv_header_save).performClick()
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Iniciar sesión", dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).text.toString())
        dialog.dismiss()

        activity.selectSavedTab()
        // With the looper paused, the tab switch only completes while await idles it.
        await { DetailScreens.current(activity) is com.talrelio.mobile.android.dorvolin.app.guardado.master.GuardadoFragment }
        val saved = DetailScreens.current(activity).requireView()
        // For a guest the anonymous panel is visible and the saved list is gone.
        assertEquals(android.view.View.VISIBLE, saved.findViewById<android.view.View>(R.id.ll_anonymous_guardado).visibility)
        assertEquals(android.view.View.GONE, saved.findViewById<android.view.View>(R.id.rv_guardado).visibility)
        // nextStartedActivity pops the latest intent that Robolectric recorded for this activity.
        saved.findViewById<android.view.View>(R.id.mb_guardado_sign_up).performClick()
        assertEquals("com.talrelio.mobile.android.dorvolin.app.account.AuthActivity",
            shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun b5_shareSendsTheArticleTitleAndUrl() {
        val activity = openMain()
        val detail = open(activity, MasterState.Selected(9101))
        slideRows(detail)
        detail.requireView().findViewById<android.view.View>(R.id.iv_header_share).performClick()

        // Sharing starts a chooser whose EXTRA_INTENT wraps the ACTION_SEND intent that carries
        // the text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the title and the article URL joined by one space.
        assertEquals("La tortilla perfecta https://www.newsportal.example/receta-9101/", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun b6_sectionAndTagScreensListTheirArticles() {
        val activity = openMain()
        // The Section is built directly, with OpenVo id 5 and type "category", instead of being
        // taken from the home tab.
        val section = com.talrelio.mobile.android.dorvolin.app.common.model.Section(
            "Nacional", "https://www.newsportal.example/nacional/",
            com.talrelio.mobile.android.dorvolin.app.common.model.OpenVo(5, "category"))
        val sectionScreen = open(activity, MasterState.SectionOpened(section))
        val sectionList = sectionScreen.requireView().findViewById<RecyclerView>(R.id.rv_ixtadex_section_content)
        // A list that has no adapter yet counts as zero items, so the wait keeps polling instead
        // of throwing.
        await { (sectionList.adapter?.itemCount ?: 0) > 0 }

        // Titled opens the tag screen for id 77 named "presupuestos". The capitalised
        // "Presupuestos" is expected somewhere among that screen's texts.
        val tagScreen = open(activity, MasterState.Titled(77, "presupuestos"))
        val tagList = tagScreen.requireView().findViewById<RecyclerView>(R.id.rv_ixtadex_tag_content)
        await { (tagList.adapter?.itemCount ?: 0) > 0 }
        assertTrue(texts(tagScreen.requireView()).any { it.contains("Presupuestos") })
    }

    @Test
    fun b15_videoArticleHeadlinePlaysInThePlayerView() {
        val activity = openMain()
        val rows = slideRows(open(activity, MasterState.Selected(9102)))
        // A NewsVideoView among the laid-out rows shows that the video content of article 9102 has
        // arrived.
        await { (0 until DetailScreens.tall(rows).childCount).any { rows.getChildAt(it) is NewsVideoView } }

        // single() fails unless exactly one HeadlineView is among the children attached by the
        // earlier tall layout.
        val headline = (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<HeadlineView>().single()
        val player = headline.findViewById<android.view.View>(R.id.jwp_headline)
        assertEquals(android.view.View.VISIBLE, player.visibility)
    }

    /**
     * Depth-first search that returns the view itself if it is a MainArticleView, otherwise the
     * first match among a group's children, and null for a leaf.
     */
    private fun articleView(view: android.view.View): android.view.View? = when (view) {
        is com.talrelio.mobile.android.dorvolin.app.common.widget.home.MainArticleView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { articleView(view.getChildAt(it)) }
        else -> null
    }
}
