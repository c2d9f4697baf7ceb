/*
 * Supplies the navigation actions leaving the perfil fragment, one companion function per
 * destination; each returns ActionOnlyNavDirections carrying only a generated action id, so no
 * arguments travel with it.
 */
package navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvaza.veinte_minutos.R

/**
 * Cannot be instantiated; callers pass a result straight to a NavController, as in
 * navigate(toConfigurationFragment()).
 */
class PerfilFragmentDirections private constructor() {
  companion object {
    /**
     * Each referenced id must exist in the generated R class, or this file will not compile.
     */
    fun toConfigurationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_perfilFragment_to_configurationFragment)

    fun toManageSuscriptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_perfilFragment_to_manageSuscriptionFragment)

    fun toSuscribeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_perfilFragment_to_suscribeFragment)

    fun toNotificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.perfilFragment_to_notificationFragment)

    fun toPerfilDetalleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.perfilFragment_to_perfilDetalleFragment)

    fun toSobreLaAppFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.perfilFragment_to_sobreLaAppFragment)
  }
}
