/*
 * Declares a request configuration built through a chainable builder whose setters each return the
 * builder.
 */
package network

interface RequestConfig {

    interface Builder {
        fun reset(): Builder
        fun setUrl(url: String): Builder
        fun setHeaders(headers: MutableMap<String, String>): Builder
        fun setMethod(method: String): Builder
        fun setBody(body: String): Builder
        fun build(): RequestConfig
    }
}
