package reflection

import calls.Invocation

/** A [Callable] that can be invoked. */
interface FunctionLike<out R> : Callable<R>, Invocation<R> {
    /**
     * Returns `true` if this callable is an *infix* function.
     */
    val isInfix: Boolean

    /**
     * Returns `true` if this callable is an *operator*.
     */
    val isOperator: Boolean

    /**
     * Returns `true` if this callable is an *inline* function.
     */
    val isInline: Boolean

    /**
     * Returns `true` if this callable is an *external* function.
     */
    val isExternal: Boolean

    /**
     * Returns `true` if this is a suspending function.
     */
    override val isSuspend: Boolean
}
