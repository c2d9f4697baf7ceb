/*
 * Holds a UID and a registration token, with value-based equals, hashCode and a readable toString.
 */
package domain.model

/**
 * Datos de verificación: UID y token de registro.
 */
class VerificationData {
    var uid: String? = null
        private set
    var regToken: String? = null
        private set

    override fun toString(): String {
        return "VerificationData(UID=$uid, regToken=$regToken)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is VerificationData) {
            return false
        }

        if (uid != other.uid) {
            return false
        }
        if (regToken != other.regToken) {
            return false
        }

        return true
    }

    /**
     * Computes uid's hash times 31 plus regToken's hash, using 0 for each null field, which
     * matches equals on both fields; when both are null the result is 0.
     */
    override fun hashCode() = (uid?.hashCode() ?: 0) * 31 + (regToken?.hashCode() ?: 0)
}
