package app.config

/**
 * The receiver of the app's Firebase accessors (remoteConfig, getCrashlytics, configInstance).
 */
object AppHolder
