/*
 * Groups the Properties settings for each element of a trigger's displayed content, one field per
 * element.
 */
package model

data class Property(
    val closeButton: Properties,
    val button: Properties,
    val desc: Properties,
    val footer: Properties,
    val image: Properties,
    val linkTest: Properties,
    val logo: Properties,
    val preTitle: Properties,
    val title: Properties
)
