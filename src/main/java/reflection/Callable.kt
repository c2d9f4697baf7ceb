package reflection

/**
 * Represents a function or a property.
 */
interface Callable<out R> : Annotated {
    /**
     * The parameters required to make a call.
     */
    val parameters: List<Any>

    /**
     * Returns the return type of this callable.
     */
    val returnType: ServiceI

    /**
     * The list of type parameters of this callable.
     */
    val typeParameters: List<Any>

    /**
     * Visibility of this callable.
     */
    val visibility: Visibility?

    /**
     * Returns true if this callable is *final*.
     */
    val isFinal: Boolean

    /**
     * Returns true if this callable is *open*.
     */
    val isOpen: Boolean

    /**
     * Returns true if this callable is *abstract*.
     */
    val isAbstract: Boolean

    /**
     * Returns `true` if this callable is a suspending function.
     */
    val isSuspend: Boolean

    /**
     * Calls this callable with the specified arguments and returns the result.
     */
    fun call(vararg args: Any?): R

    /**
     * Calls this callable with a map of arguments and returns its result.
     */
    fun callBy(args: Map<Any, Any?>): R
}
