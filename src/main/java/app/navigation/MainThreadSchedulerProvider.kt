package app.navigation

import cache.LocalCache
import androidrx.MainThreadSchedulers
import reactive.Scheduler

/**
 * Supplies the main-thread scheduler through the LocalCache interface.
 */
class MainThreadSchedulerProvider : LocalCache {
    override fun scheduler(): Scheduler = MainThreadSchedulers.mainThread()
}
