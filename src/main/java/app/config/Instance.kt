package app.config

import app.util2.ConfigInstance

/**
 * The receiver is never read, so every AppHolder yields whatever ConfigInstance.getInstance()
 * returns.
 */
val AppHolder.configInstance: ConfigInstance
    get() = ConfigInstance.getInstance()
