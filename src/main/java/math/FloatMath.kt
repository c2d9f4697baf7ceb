package math

/**
 * Float rounding that returns Int, for the SDK's aspect-ratio image views.
 */
object FloatMath {
    fun round(value: Float): Int = kotlin.math.round(value).toInt()
    fun ceil(value: Float): Int = kotlin.math.ceil(value).toInt()
}
