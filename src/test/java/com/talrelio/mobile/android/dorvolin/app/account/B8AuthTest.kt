/*
 * Exercises the auth screen against a server on port 8089 that each test starts itself. It covers
 * navigation from the chooser to sign-up and sign-in, form validation, the email verification
 * link, and how the sign-in view model maps errors to messages. Screen tests type into fields,
 * click, then idle the paused main looper so navigation and results run. Sign-in also has to wait
 * for a token fetched on a worker thread.
 */
package com.talrelio.mobile.android.dorvolin.app.account

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.navigation.Navigation
import app.auth.TokenStore
import app.wellenor.SignInViewModel
import com.gigya.android.sdk.Gigya
import com.google.android.material.textfield.TextInputLayout
import com.ixvaza.veinte_minutos.R
import com.talrelio.mobile.android.dorvolin.app.main.MainActivity
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import domain.model.LoginResult
import host.DorvolinTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import standin.StandInServer
import java.io.File

@RunWith(DorvolinTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class B8AuthTest {

    /**
     * Set in Before for every test and stopped in After.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // Unlike DorvolinBackend.start, this does not wait while the port is busy. A taken port
        // fails the test at once.
        server = StandInServer.start(File("stubs/content"), 8089)
    }

    @After
    fun stopServer() {
        server.stop()
        // The sign-in stand-in keeps its session for the process, as the SDK keeps it on the device.
        Gigya.getInstance(GigyaCustomUser::class.java).logout()
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Id of the nav graph destination shown in the auth host container, or null while nothing is
     * shown.
     */
    private fun destination(activity: AuthActivity) =
        Navigation.findNavController(activity, R.id.fcv_auth_host_fragment).currentDestination?.id

    private fun type(activity: AuthActivity, id: Int, text: String) =
        activity.findViewById<EditText>(id).setText(text)

    /**
     * Gives an empty string when no error is set, so tests can check both isEmpty and isNotEmpty.
     */
    private fun error(activity: AuthActivity, id: Int) =
        activity.findViewById<TextInputLayout>(id).error?.toString() ?: ""

    /**
     * Each click is followed by idle, so posted work such as navigation has run before the next
     * assertion.
     */
    private fun click(activity: AuthActivity, id: Int) {
        activity.findViewById<Button>(id).performClick()
        idle()
    }

    @Test
    fun b8_signUpThenSignInOpensMainWithToken() {
        val signUp = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        idle()
        // A new auth screen starts on the chooser.
        assertEquals(R.id.selectSignFragment, destination(signUp))

        click(signUp, R.id.mb_select_sign_up)
        assertEquals(R.id.signUpFragment, destination(signUp))
        type(signUp, R.id.tiet_sign_up_username, "Ana")
        type(signUp, R.id.tiet_sign_up_email, "ana@example.org")
        type(signUp, R.id.tiet_sign_up_password, "secreto123")
        click(signUp, R.id.btn_sign_up_button)
        // Sign-up leads straight to main, seen as the next started activity.
        assertEquals(MainActivity::class.java.name, shadowOf(signUp).nextStartedActivity.component?.className)

        // Sign-in uses a fresh activity and the email and password registered just above.
        val signIn = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        idle()
        click(signIn, R.id.mb_select_sign_in)
        assertEquals(R.id.signInFragment, destination(signIn))
        type(signIn, R.id.tiet_sign_in_username, "ana@example.org")
        type(signIn, R.id.tiet_sign_in_password, "secreto123")
        click(signIn, R.id.btn_sign_in_button)
        // The OAuth token comes from the stand-in server on a worker thread.
        var next = shadowOf(signIn).nextStartedActivity
        // Polls up to 100 times, 50 ms apart, which is about 5 s. Each pass idles so the result
        // posted back to the main thread is delivered, and the loop breaks as soon as an activity
        // has started.
        for (i in 0 until 100) {
            if (next != null) break
            Thread.sleep(50)
            idle()
            next = shadowOf(signIn).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // A non-empty stored access token shows that sign-in kept what the server returned.
        assertTrue(TokenStore.getAccessToken(signIn).isNotEmpty())
    }

    @Test
    fun emailVerificationLinkIsConfirmed() {
        // A VIEW intent carrying the verify-email link. The screen must confirm the link and show
        // the success toast.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsportal.example/verify-email?apiKey=clave&ticket=t1"))
        Robolectric.buildActivity(AuthActivity::class.java, link).setup()
        idle()
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.verify_email_success),
            ShadowToast.getTextOfLatestToast()
        )
    }

    @Test
    fun recreatedScreenDoesNotVerifyTheLinkAgain() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsportal.example/verify-email?apiKey=clave&ticket=t2"))
        val controller = Robolectric.buildActivity(AuthActivity::class.java, link).setup()
        idle()
        // recreate tears the activity down and creates it again from saved state. A toast count of
        // exactly 1 shows the link was handled only once.
        controller.recreate()
        idle()
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun signUpFormRejectsBadEmailAndShortPassword() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        idle()
        click(activity, R.id.mb_select_sign_up)
        type(activity, R.id.tiet_sign_up_username, "Ana")
        // The email has no @ and the password is 5 characters. The first click must flag the email
        // and leave the username without an error.
        type(activity, R.id.tiet_sign_up_email, "ana-at-example")
        type(activity, R.id.tiet_sign_up_password, "corta")
        click(activity, R.id.btn_sign_up_button)
        assertTrue(error(activity, R.id.til_sign_up_email).isNotEmpty())
        assertTrue(error(activity, R.id.til_sign_up_username).isEmpty())

        // With the email fixed, the second click must clear its error and flag the short password,
        // and the screen must stay on sign-up.
        type(activity, R.id.tiet_sign_up_email, "ana@example.org")
        click(activity, R.id.btn_sign_up_button)
        assertTrue(error(activity, R.id.til_sign_up_email).isEmpty())
        assertTrue(error(activity, R.id.til_sign_up_password).isNotEmpty())
        assertEquals(R.id.signUpFragment, destination(activity))
    }

    @Test
    fun signInAndSignUpErrorsMapToMessages() {
        // The screen is built only so the application and its Koin graph exist. The view model is
        // then taken from Koin.
        Robolectric.buildActivity(AuthActivity::class.java).setup()
        val viewModel = GlobalContext.get().get<SignInViewModel>()

        viewModel.login("nadie@example.org", "secreto123")
        // The state is read right after the call, with no idle, and cast to Error. Any other value
        // makes the cast throw.
        val login = viewModel.loginState.value as LoginResult.Error
        assertEquals(R.string.error_sign_in_login_pass, login.errorBundle.stringId)

        // The same email is registered twice, so the second call must map to the
        // already-registered message.
        viewModel.register("eva@example.org", "secreto123", "Eva", "android", "{}")
        viewModel.register("eva@example.org", "otra12345", "Eva", "android", "{}")
        val register = viewModel.registerState.value as LoginResult.Error
        assertEquals(R.string.error_sign_up_email_alredy_registered, register.errorBundle.stringId)

        // An email that was never registered maps to the unknown-user message.
        viewModel.sendPasswordMail("nadie@example.org")
        val forgot = viewModel.forgotPasswordState.value as LoginResult.Error
        assertEquals(R.string.error_username_not_exist, forgot.errorBundle.stringId)
    }
}
