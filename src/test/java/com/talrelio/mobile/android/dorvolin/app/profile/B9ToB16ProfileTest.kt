/*
 * Drives the profile tab and its sub-screens, with accounts created through Gigya's register,
 * against a content server started before each test. Setup and teardown both log out of Gigya, so
 * every test begins as a guest unless it registers. Teardown also stops the server and Koin. The
 * helpers open the main activity on the profile tab and idle the paused main looper after each
 * click, so navigation and view updates finish before the assertions run. Network-dependent
 * outcomes are polled with waitFor.
 */
package com.talrelio.mobile.android.dorvolin.app.profile

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.TokenStore
import app.error.mapping.PerfilViewModel
import app.melrono.EngagementBackend
import app.melrono.MelronoSdk
import app.storage.PreferencesHelper
import app.ads.TextSizeHelper
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.network.GigyaError
import com.ixvaza.veinte_minutos.R
import com.talrelio.mobile.android.dorvolin.app.account.AuthActivity
import com.talrelio.mobile.android.dorvolin.app.main.MainActivity
import com.talrelio.mobile.android.dorvolin.app.subscribe.SubscribeActivity
import domain.model.Result
import host.DorvolinTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.io.File

@RunWith(DorvolinTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class B9ToB16ProfileTest {

    private lateinit var server: StandInServer
    /**
     * A getter, so each use asks Gigya.getInstance for the instance typed to GigyaCustomUser
     * instead of holding one across tests.
     */
    private val gigya get() = Gigya.getInstance(GigyaCustomUser::class.java)

    @Before
    fun startServer() {
        server = StandInServer.start(File("stubs/content"), 8089)
        // Logging out first keeps a session left by an earlier test from showing an account on a
        // guest screen.
        gigya.logout()
    }

    @After
    fun stopServer() {
        gigya.logout()
        server.stop()
        // stopKoin clears the global container that the application started, so the next test's
        // application can start it again.
        stopKoin()
    }

    /**
     * Runs every task queued on the paused main looper, including the ones that clicks and
     * navigation post.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Registers with a fixed password, the first name Ana and accepted terms, and ignores the
     * callback result. The tests that call it then expect an account to be signed in.
     */
    private fun signUp(email: String) = gigya.register(email, "secreto123",
        mapOf("profile" to "{\"firstName\":\"Ana\"}", "data" to "{\"terms\":true}"), object : GigyaLoginCallback<GigyaCustomUser>() {
            override fun onSuccess(obj: GigyaCustomUser) {}
            override fun onError(error: GigyaError) {}
        })

    /**
     * setup() takes the activity through create, start and resume before the profile tab is
     * selected.
     */
    private fun profileTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.selectProfileTab()
        idle()
        return activity
    }

    /**
     * The view is looked up in the whole activity, so the id must be unique among the views
     * currently shown.
     */
    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds, idling the looper each round.
     * It does not fail on timeout, so the caller's own assertion decides the outcome.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun b9_profileShowsTheAccountAndSignsOut() {
        signUp("perfil@example.org")
        val activity = profileTab()
        // The token is stored after the tab opens so the logout check can see it cleared to an
        // empty string.
        TokenStore.saveAccessToken(activity, "token")
        assertEquals("Ana", activity.findViewById<TextView>(R.id.perfil_nombre).text.toString())
        assertEquals("perfil@example.org", activity.findViewById<TextView>(R.id.perfil_email).text.toString())

        click(activity, R.id.main_profile_logout)
        assertFalse(gigya.isLoggedIn)
        assertEquals("", TokenStore.getAccessToken(activity))
    }

    @Test
    fun anonymousProfileOffersSignUpAndSocialLinks() {
        val activity = profileTab()
        // As a guest, the sign-up button is shown and the logout row is gone.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mb_sprofile_sign_up).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.main_profile_logout).visibility)

        click(activity, R.id.mb_sprofile_sign_up)
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        click(activity, R.id.facebook_logo)
        // The social link's intent carries the facebook_url string resource as its data.
        assertEquals(activity.getString(R.string.facebook_url), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun manageSubscriptionRowOpensItsScreen() {
        signUp("gestion@example.org")
        val activity = profileTab()
        click(activity, R.id.main_profile_manage_suscriptions)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_host_fragment) as NavHostFragment
        // The nav controller's current destination confirms that the row navigated to the
        // manage-subscription fragment.
        assertEquals(R.id.manageSuscriptionFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun profileScreensShowAPhotoPathAndAContractWithoutStartDate() {
        // One contract with an empty FechaDesde, so the subscription screen has to show without a
        // start date.
        gigya.register("contrato@example.org", "secreto123", mapOf(
            "profile" to "{\"firstName\":\"Ana\",\"photoURL\":\"perfil.png\"}",
            "data" to "{\"terms\":true,\"role\":{\"tipoSuscriptor\":\"DIGITAL\",\"listaContratos\":[{\"TipoContrato\":" +
                "\"Suscripción Digital\",\"FechaDesde\":\"\",\"FechaHasta\":\"31/12/2099\",\"Periodo\":\"ANUAL\",\"Cancelado\":false}]}}"),
            object : GigyaLoginCallback<GigyaCustomUser>() {
                override fun onSuccess(obj: GigyaCustomUser) {}
                override fun onError(error: GigyaError) {}
            })
        val activity = profileTab()
        assertEquals("Ana", activity.findViewById<TextView>(R.id.perfil_nombre).text.toString())

        click(activity, R.id.main_profile_manage_suscriptions)
        // The Periodo value ANUAL is shown as "Anual", and FechaHasta is shown exactly as stored.
        assertEquals("Anual", activity.findViewById<TextView>(R.id.tv_suscription_type).text.toString())
        assertEquals("31/12/2099", activity.findViewById<TextView>(R.id.tv_suscription_expiration).text.toString())

        // Back returns to the profile screen before the profile detail opens, and its first-name
        // field is filled from the account.
        activity.onBackPressed()
        idle()
        click(activity, R.id.main_profile_complete_profile)
        assertEquals("Ana", activity.findViewById<EditText>(R.id.tiet_perfil_detalle_firstname).text.toString())
    }

    @Test
    fun b10_editTheProfileThenDeleteTheAccount() {
        signUp("detalle@example.org")
        val activity = profileTab()
        click(activity, R.id.main_profile_complete_profile)
        activity.findViewById<EditText>(R.id.tiet_perfil_detalle_firstname).setText("Lucía")
        click(activity, R.id.mb_guardar)
        // gigyaName reads the account back from Gigya, so the edit must have reached the account
        // and not only the screen.
        assertEquals("Lucía", gigyaName())

        click(activity, R.id.tv_profile_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deletion completes asynchronously, so the test polls until Gigya reports that no one is
        // logged in.
        waitFor { !gigya.isLoggedIn }
        assertFalse(gigya.isLoggedIn)
    }

    /**
     * Captures firstName from the getAccount callback into a local variable, which is read right
     * after the call returns.
     */
    private fun gigyaName(): String? {
        var name: String? = null
        gigya.getAccount(object : com.gigya.android.sdk.GigyaCallback<GigyaCustomUser>() {
            override fun onSuccess(obj: GigyaCustomUser) { name = obj.profile?.firstName }
            override fun onError(error: GigyaError) {}
        })
        return name
    }

    @Test
    fun b11_settingsStoreTheThemeAndTextSize() {
        signUp("ajustes@example.org")
        val activity = profileTab()
        click(activity, R.id.main_profile_app_configuration)
        click(activity, R.id.profile_configuration_main_select_text_size)
        click(activity, R.id.rg_text_size_large)
        // Choosing the large option stores the size name "large".
        assertEquals("large", TextSizeHelper.getSizeName(activity))

        activity.onBackPressed()
        idle()
        // The theme applies at once: the activity is recreated in the night mode chosen.
        click(activity, R.id.profile_configuration_main_theme)
        click(activity, R.id.theme_dark_button)
        // The theme is checked in two places, the process-wide default night mode and the stored
        // preference.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PreferencesHelper(activity).getTheme())
        // The default night mode is reset to NO after the checks.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    @Test
    fun b12_subscribingWithoutBillingLeavesTheUserUnpaid() {
        signUp("suscripcion@example.org")
        // SubscribeActivity is launched directly instead of through the profile tab.
        val activity = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()
        idle()
        val products = activity.findViewById<RecyclerView>(R.id.rv_suscribe_products)
        // No products are listed, so the product adapter reports zero items.
        assertEquals(0, products.adapter?.itemCount)

        val viewModel = GlobalContext.get().get<PerfilViewModel>()
        viewModel.fetchProfile()
        // The state is read right after fetchProfile. A missing data or role falls back to false,
        // the same as not subscribed.
        val user = (viewModel.accountUpdateState.value as Result.Success).data
        assertFalse(user.data?.role?.isSubscriber() ?: false)
    }

    @Test
    fun b16_profileScreenSendsItsViewEventOnlyWithConsent() {
        // After reset, the first visit must send no paginas_libres pixel, even after half a second
        // and an idle.
        EngagementBackend.reset()
        profileTab()
        Thread.sleep(500)
        idle()
        assertTrue(server.trackedPixels().none { it.contains("ct=paginas_libres") })

        // This activity is built but never set up. It only supplies a context for MelronoSdk to
        // grant tracking.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        MelronoSdk.getInstance(activity).setTrackingAllowed(true)
        profileTab()
        // waitFor polls the pixels recorded by the server. The assertion then requires one pixel
        // that carries both the page type and e=track.
        waitFor { server.trackedPixels().any { it.contains("ct=paginas_libres") } }
        assertTrue(server.trackedPixels().any { it.contains("ct=paginas_libres") && it.contains("e=track") })
    }
}
