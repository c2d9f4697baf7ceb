package app.config

import com.google.firebase.FirebaseApp

/**
 * The receiver is never read, so every AppHolder yields whatever FirebaseApp.getInstance()
 * returns.
 */
val AppHolder.configInstance: FirebaseApp
    get() = FirebaseApp.getInstance()
