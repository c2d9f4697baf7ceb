/*
 * Declares a type check on any value and a text description.
 */
package reflection

interface Classifier<T> : Named, Annotated {
    fun isInstance(value: Any?): Boolean

    fun describe(): String
}
