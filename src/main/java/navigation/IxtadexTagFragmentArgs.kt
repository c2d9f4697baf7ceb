/*
 * Reads the tag screen's arguments from a navigation Bundle: tagId is required, and a missing or
 * null title becomes "".
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The tag screen's arguments: the tag's id and its title.
 */
data class IxtadexTagFragmentArgs(val tagId: Int, val title: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IxtadexTagFragmentArgs {
            bundle.classLoader = IxtadexTagFragmentArgs::class.java.classLoader
            // The key is checked explicitly because getInt returns 0 for an absent key, which
            // would otherwise pass as a real id.
            require(bundle.containsKey("tagId")) { "Required argument \"tagId\" is missing" }
            return IxtadexTagFragmentArgs(bundle.getInt("tagId"), bundle.getString("title") ?: "")
        }
    }
}
