/*
 * Holds one process-wide nullable string that only this object can assign.
 */
package network

object StringHolder {
    var value: String? = null
        private set
}
