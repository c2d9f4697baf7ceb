package login

import android.content.Context
import navigation.Navigator

/**
 * Opens the login (the registration flow) from a screen that asks the user to sign in.
 */
object LoginNavigator {
    fun launchLoginScreen(context: Context) {
        Navigator.instance.openRegistration(context)
    }
}
