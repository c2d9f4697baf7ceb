package navigation

import android.app.Activity
import android.content.Intent
import com.talrelio.mobile.android.dorvolin.app.splash.SplashActivity

/**
 * Starts the app afresh from its launcher (the splash), in a new task, so every screen reads the
 * account again.
 */
object AppRestarter {
    fun restart(activity: Activity) {
        activity.startActivity(
            Intent(activity, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
