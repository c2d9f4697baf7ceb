package welsania

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvaza.veinte_minutos.R

/**
 * Wraps action ids without arguments; navigating needs a graph that defines these actions on the
 * explore destination.
 */
class ExploreNavigation {

    companion object {

        /**
         * Explore to Topics
         * @return NavDirections dir
         */
        fun toTopics(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_exploraFragment_to_temasFragment)
        }

        /**
         * Explore to Videos
         * @return NavDirections dir
         */
        fun toVideos(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_exploraFragment_to_videosFragment)
        }
    }
}
