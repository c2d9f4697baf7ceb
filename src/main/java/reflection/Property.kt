package reflection

/**
 * Represents a property with a value of type [V].
 */
interface Property<V> : Callable<V>
