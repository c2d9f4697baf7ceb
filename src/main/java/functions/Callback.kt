package functions

/** Gives a value of type [V] without arguments. */
interface Callback<out V>
