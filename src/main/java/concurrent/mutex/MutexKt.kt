/*
 * Owner marker symbols plus a factory building a MutexImpl, optionally already locked.
 */
package concurrent.mutex

import internals.Symbol

val NO_OWNER = Symbol("NO_OWNER")
val ALREADY_LOCKED_BY_OWNER = Symbol("ALREADY_LOCKED_BY_OWNER")

fun createMutex(locked: Boolean = false): Mutex = MutexImpl(locked)
