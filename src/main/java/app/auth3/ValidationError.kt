/*
 * Gson-mapped entry of a validation error list, holding an error code, a message and the name of
 * the failing field.
 */
package app.auth3

import com.google.gson.annotations.SerializedName

class ValidationError {

    @field:SerializedName("errorCode")
    var errorCode: Int? = null
        private set

    /**
     * message has no getter and is read only by equals, hashCode and toString.
     */
    @field:SerializedName("message")
    private var message: String? = null

    @field:SerializedName("fieldName")
    var fieldName: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ValidationError) return false

        if (errorCode != other.errorCode) return false
        if (message != other.message) return false
        if (fieldName != other.fieldName) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, and each step multiplies by 31, which keeps the hash consistent
        // with equals over the same three fields.
        var result = errorCode?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (fieldName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ValidationError(errorCode=$errorCode, message=$message, fieldName=$fieldName)"
    }
}
