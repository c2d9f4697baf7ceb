/*
 * Builds the argument-free navigation action from the profile detail screen to password update,
 * reachable only through the companion factory.
 */
package com.talrelio.mobile.android.dorvolin.app.profile.master

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvaza.veinte_minutos.R

class ProfileFragmentDirections private constructor() {
    
    companion object {
        fun toUpdatePassword(): NavDirections = ActionOnlyNavDirections(R.id.perfilDetalleFragment_to_actualizarContrasenya)
    }
}
