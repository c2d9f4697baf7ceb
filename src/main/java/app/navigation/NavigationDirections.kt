/*
 * Creates NavDirections for two global actions: opening a noticia's details by id, or opening an
 * Ixtadex section. Callers go through the companion factories only. Each private action class
 * writes its single argument into a fresh Bundle under a fixed key. It also compares and hashes by
 * that argument alone, so two directions to the same target are equal.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talrelio.mobile.android.dorvolin.app.common.model.Section
import com.ixvaza.veinte_minutos.R
import java.io.Serializable

class NavigationDirections {

    private class NoticiaDetailsAction(
        private val noticiaId: Long
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_to_noticiaDetailsFragment

        override fun getArguments(): Bundle {
                // A new Bundle is built on every call, so a caller changing it does not affect
                // later calls.
                val result = Bundle()
                result.putLong("id", noticiaId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoticiaDetailsAction) return false

            // Equality rests only on the id, which keeps it consistent with hashCode below.
            if (noticiaId != other.noticiaId) return false

            return true
        }

        override fun hashCode(): Int {
            return noticiaId.hashCode()
        }

        override fun toString(): String {
            return "ActionGlobalToNoticiaDetailsFragment(id=$noticiaId)"
        }
    }

    private class IxtadexSectionAction(
        private val section: Section
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_to_ixtadexSection

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check runs on Section's class, not the instance, so every section takes the
                // same branch; Parcelable is tried before Serializable.
                if (Parcelable::class.java.isAssignableFrom(Section::class.java)) {
                    result.putParcelable("section", section as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Section::class.java)) {
                    result.putSerializable("section", section as Serializable)
                } else {
                    // Reached only when Section is neither Parcelable nor Serializable, and it
                    // fails when arguments are requested rather than at construction.
                    throw UnsupportedOperationException(
                        Section::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IxtadexSectionAction) return false

            if (section != other.section) return false

            return true
        }

        override fun hashCode(): Int {
            return section.hashCode()
        }

        override fun toString(): String {
            return "ActionGlobalToIxtadexSection(section=$section)"
        }
    }

    /**
     * The companion, named Actions, exposes the action classes only through the NavDirections
     * interface.
     */
    companion object Actions {
        fun toNoticiaDetails(id: Long): NavDirections = NoticiaDetailsAction(id)

        fun toIxtadexSection(section: Section): NavDirections = IxtadexSectionAction(section)
    }
}
