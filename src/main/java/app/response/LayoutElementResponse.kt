/*
 * Pairs an element of any type with its integer position in a layout.
 */
package app.response

data class LayoutElementResponse<out T>(
      val type: T,
      val position: Int
)
