/*
 * Tells numeric metrics apart from time-valued ones.
 */
package app.metrics

internal enum class MetricType {
    NUMERIC,
    TIME,
}
