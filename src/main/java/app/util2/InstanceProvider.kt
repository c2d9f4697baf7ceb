package app.util2

import com.google.firebase.FirebaseApp as ConfigInstance

/**
 * Adds nothing of its own and returns whatever ConfigInstance.getInstance() returns.
 */
public fun SharedInstance.getInstance2(): ConfigInstance {
    return ConfigInstance.getInstance()
}
