/*
 * Pairs a trigger id with a start date and a day count.
 */
package model

data class TriggerFrequency (
    val triggerId: String,
    val startDate: String,
    val days: Int
)
