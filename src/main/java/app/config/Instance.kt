package app.config

import com.google.firebase.FirebaseApp as ConfigInstance

/**
 * The receiver is never read, so every AppHolder yields whatever ConfigInstance.getInstance()
 * returns.
 */
val AppHolder.configInstance: ConfigInstance
    get() = ConfigInstance.getInstance()
