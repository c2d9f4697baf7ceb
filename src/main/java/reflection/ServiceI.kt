package reflection

/**
 * Represents a type, such as the return type of a [Callable].
 */
interface ServiceI : Annotated {

}
