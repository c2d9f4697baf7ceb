/*
 * Lets BrowserUtils.handleUrl hand a url back, split into web and other urls.
 */
package browser

internal interface UrlCallback {
    fun onWebUrl(url: String)
    fun onOtherUrl(url: String)
}
