/*
 * Hands out the Android main-thread RxJava scheduler as the LocalCache scheduler, fetched anew on
 * each read.
 */
package app.navigation

import executor.LocalCache
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Scheduler

class MainThreadSchedulerProvider : LocalCache {
    override val scheduler: Scheduler get() = AndroidSchedulers.mainThread()
}
