package navigation

import android.content.Context
import android.content.Intent
import com.talrelio.mobile.android.dorvolin.app.main.MainActivity

/**
 * Opens the app's top-level screens: the main screen with its tabs, or the registration flow.
 */
class Navigator private constructor() {

    fun openMain(context: Context) {
        context.startActivity(Intent(context, MainActivity::class.java))
    }

    /**
     * The registration flow is the account module's AuthActivity, named here so that the splash
     * does not depend on that module.
     */
    fun openRegistration(context: Context) {
        context.startActivity(Intent().setClassName(context, AUTH_ACTIVITY))
    }

    companion object {
        private const val AUTH_ACTIVITY = "com.talrelio.mobile.android.dorvolin.app.account.AuthActivity"

        val instance = Navigator()
    }
}
