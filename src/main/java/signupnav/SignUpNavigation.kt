/*
 * Builds argument-free navigation directions that lead from the sign-up destination, for a
 * NavController to navigate with. Each call returns a new ActionOnlyNavDirections wrapping an
 * action id from the navigation graph resources, so no arguments Bundle is passed.
 */
package signupnav

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvaza.veinte_minutos.R

class SignUpNavigation {

    companion object {

        /**
         * Signup to SignupCompletion
         * @return NavDirections dir
         */
        fun toSignUpCompletion(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_signUpFragment_to_signUpCompletationFragment)
        }

        /**
         * Signup to SignupLinking
         * @return NavDirections dir
         */
        fun toSignUpLinking(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_signUpFragment_to_signUpLinkingFragment)
        }
    }
}
