package reflection

/** An element that can carry annotations: a callable or a type. */
interface Annotated
