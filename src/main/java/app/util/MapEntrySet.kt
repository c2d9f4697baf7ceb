package app.util

/**
 * Provides implementations of some general [Set] members specifically
 * for [Map.entries].
 */
internal abstract class MapEntrySet<E : Map.Entry<K, V>, out K, out V> : AbstractMutableSet<E>() {
    abstract fun containsEntry(element: Map.Entry<@UnsafeVariance K, @UnsafeVariance V>): Boolean

    /**
     * Final, so every membership check goes through containsEntry and subclasses cannot bypass it.
     */
    final override fun contains(element: @UnsafeVariance E): Boolean = containsEntry(element)

    abstract override fun remove(element: @UnsafeVariance E): Boolean
}
