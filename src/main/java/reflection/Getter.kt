package reflection

import functions.Callback

/**
 * A property whose value is read without any receiver.
 */
interface Getter<V> : Property<V>, Callback<V> {
    /**
     * Returns the value of the property.
     */
    fun get(): V
}
