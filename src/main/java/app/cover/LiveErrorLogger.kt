package app.cover

import en.a_2

object LiveErrorLogger {

    /**
     * Only logs the throwable. The item stays marked hidden locally.
     */
    fun logError(it: Throwable) {
        a_2.a.c(it)
    }
}
