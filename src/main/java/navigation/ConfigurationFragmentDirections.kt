/*
 * Supplies the argument-free navigation actions leaving the configuration fragment, each wrapping
 * a generated action id in ActionOnlyNavDirections.
 */
package navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvaza.veinte_minutos.R

/**
 * The private constructor leaves only the companion functions for callers.
 */
class ConfigurationFragmentDirections private constructor() {
  companion object {
    fun toSelectSizeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.configurationFragment_to_selectSizeFragment)

    fun toSelectThemeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.configurationFragment_to_selectThemeFragment)
  }
}
