package reflection

/**
 * Represents the visibility of Kotlin declarations, such as classes, objects, functions, properties, and constructors.
 */
enum class Visibility {
    /**
     * The `public` modifier in Kotlin.
     */
    PUBLIC,

    /**
     * The `protected` modifier in Kotlin.
     */
    PROTECTED,

    /**
     * The `internal` modifier in Kotlin.
     */
    INTERNAL,

    /**
     * The `private` modifier in Kotlin.
     */
    PRIVATE
}
