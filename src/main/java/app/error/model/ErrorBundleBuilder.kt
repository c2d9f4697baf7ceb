/*
 * Contract for turning a throwable, plus the action that failed, into an ErrorBundle.
 */
package app.error.model

interface ErrorBundleBuilder {
    fun buildErrorBundle(error: Throwable, appAction: AppAction): ErrorBundle
}
