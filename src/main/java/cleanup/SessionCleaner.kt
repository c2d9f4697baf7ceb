package cleanup

import android.content.Context
import android.content.Intent
import app.auth.TokenStore
import app.session.SessionManager
import com.gigya.android.sdk.Gigya
import com.talrelio.mobile.android.dorvolin.app.main.MainActivity
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser

/**
 * Ends the user's session (the account's sign-in, the API tokens, the uid) and opens the main
 * screen anew, as an anonymous reader.
 */
object SessionCleaner {

    fun clear(context: Context) {
        Gigya.getInstance(GigyaCustomUser::class.java).logout()
        TokenStore.clearAllTokens(context)
        SessionManager.saveUid("")
        context.startActivity(
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
