package executor

import io.reactivex.Scheduler

/**
 * The scheduler that the use cases deliver their results on.
 */
interface LocalCache {
    val scheduler: Scheduler
}
