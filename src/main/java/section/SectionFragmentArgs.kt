/*
 * Holds the one required navigation argument, a Section. fromBundle reads it and throws if the key
 * is missing, if its value is null, or if Section is neither Parcelable nor Serializable. Equality
 * and the hash code depend only on section.
 */
package section

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talrelio.mobile.android.dorvolin.app.common.model.Section
import java.io.Serializable

class SectionFragmentArgs(
    val section: Section
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionFragmentArgs) return false
        if (section != other.section) return false
        return true
    }

    override fun hashCode(): Int {
        var result : Int = section.hashCode()
        return result
    }

    override fun toString(): String {
        return "IxtadexSectionFragmentArgs(" +
                "section=" + section +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SectionFragmentArgs {
            // The class loader is set before reading so that a Parcelable or Serializable Section
            // stored in the bundle can be unpacked.
            bundle.setClassLoader(SectionFragmentArgs::class.java.getClassLoader())
            val __section : Section?
            if (bundle.containsKey("section")) {
                // This checks Section's class, not the stored value, so it gives the same result
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(Section::class.java) ||
                        Serializable::class.java.isAssignableFrom(Section::class.java)) {
                    __section = bundle.get("section") as Section?
                } else {
                    throw UnsupportedOperationException(
                            Section::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well.
                if (__section == null) {
                    throw IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"section\" is missing and does not have an android:defaultValue")
            }
            return SectionFragmentArgs(__section)
        }
    }
}
