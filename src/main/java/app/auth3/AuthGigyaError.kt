/*
 * Gson-mapped authentication error body with a localized message, call id, error code, status code
 * and per-field validation errors. The setters are private, so values arrive only through
 * deserialization, which writes the annotated fields directly.
 */
package app.auth3

import com.google.gson.annotations.SerializedName

class AuthGigyaError {

    @field:SerializedName("localizedMessage")
    var localizedMessage: String? = null
        private set

    /**
     * callId and statusCode have no public getter, so they are visible only through equals,
     * hashCode and toString.
     */
    @field:SerializedName("callId")
    private var callId: String? = null

    @field:SerializedName("errorCode")
    var errorCode: Int? = null
        private set

    @field:SerializedName("statusCode")
    private var statusCode: Int? = null

    @field:SerializedName("validationErrors")
    var validationErrors: List<ValidationError>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AuthGigyaError) return false

        if (localizedMessage != other.localizedMessage) return false
        if (callId != other.callId) return false
        if (errorCode != other.errorCode) return false
        if (statusCode != other.statusCode) return false
        // The list comparison relies on ValidationError.equals for each element, in order.
        if (validationErrors != other.validationErrors) return false

        return true
    }

    override fun hashCode(): Int {
        var result = localizedMessage?.hashCode() ?: 0
        result = 31 * result + (callId?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (statusCode?.hashCode() ?: 0)
        result = 31 * result + (validationErrors?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AuthGigyaError(localizedMessage=$localizedMessage, callId=$callId, errorCode=$errorCode, statusCode=$statusCode, validationErrors=$validationErrors)"
    }
}
