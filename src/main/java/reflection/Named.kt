package reflection

/** An element with a name. */
interface Named
