/*
 * Marks whether lower or higher metric values rank better; toString gives labels such as
 * "LOWER_IS_BETTER".
 */
package app.metrics

internal enum class MetricOrder(private val label: String) {
    LowerIsBetter("LOWER_IS_BETTER"),
    HigherIsBetter("HIGHER_IS_BETTER");

    override fun toString(): String {
        return label
    }
}
