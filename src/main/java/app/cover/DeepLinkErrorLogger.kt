package app.cover

import en.a_2

object DeepLinkErrorLogger {

    /**
     * Only logs the throwable. The deep link state is left untouched.
     */
    fun logError(it: Throwable) {
        a_2.a.c(it)
    }
}
