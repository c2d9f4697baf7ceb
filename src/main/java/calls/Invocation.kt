package calls

/** Something that can be invoked and gives an [R]. */
interface Invocation<out R>
