package app.mvvm

// Clase wrapper para eventos consumibles que solo pueden ser consumidos una vez
open class ConsumableEvent<T>(private val _value: T?) {
    private var consumed = false

    /**
     * The first call returns the value and marks it consumed. Every later call returns null.
     */
    fun getValue(): T? {
        return if (consumed) {
            null
        } else {
            consumed = true
            _value
        }
    }
}
