package signin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvaza.veinte_minutos.R

/**
 * The sign-in screen's ways out, as actions of the auth graph: the main screen, the completion of
 * a social registration, the linking of a conflicting account.
 */
object SignInNavigation {

    fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_mainActivity)

    fun toSignUpCompletion(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signInFragment_to_signUpCompletationFragment)

    fun toSignUpLinking(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signInFragment_to_signUpLinkingFragment)
}
