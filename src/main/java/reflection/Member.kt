package reflection

import functions.BeanDefinition

/**
 * Represents a property that is read with two receivers.
 */
interface Member<D, E, V> :
    Property<V>,
    BeanDefinition<D, E, V> {
    /**
     * The getter of this property.
     */
    val accessor: Accessor<D, E, V>

    /**
     * Returns the value of this property for the given receivers.
     */
    fun get(receiver: D?, instance: E?): V

    /**
     * Represents the getter of this kind of property.
     */
    interface Accessor<D, E, V> : FunctionLike<V>, BeanDefinition<D, E, V>
}
