/*
 * Value pair of widget id and type, compared field by field.
 */
package app.article

data class Hipatia(val widget_id: String, val type: String)
