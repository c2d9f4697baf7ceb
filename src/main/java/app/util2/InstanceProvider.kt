package app.util2

import com.google.firebase.FirebaseApp

/**
 * Adds nothing of its own and returns whatever FirebaseApp.getInstance() returns.
 */
public fun SharedInstance.getInstance2(): FirebaseApp {
    return FirebaseApp.getInstance()
}
