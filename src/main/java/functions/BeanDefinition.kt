package functions

/** Gives a value of type [V] from two receivers of types [D] and [E]. */
interface BeanDefinition<in D, in E, out V>
