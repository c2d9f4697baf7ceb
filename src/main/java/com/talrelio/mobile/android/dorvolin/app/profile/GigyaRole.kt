/*
 * Holds a user's subscription role and works out subscriber status from its contracts.
 * tipoSuscriptor, compared case-insensitively, picks the contract type to check: DIGITAL selects
 * "Suscripción Digital" and PAPEL selects "Suscripción Papel". getActiveContracts filters
 * listaContratos by that type and by end date. isSubscriber, subscriberType and lastActiveContract
 * all build on that filter, so any other tipoSuscriptor gives no active contracts.
 */
package com.talrelio.mobile.android.dorvolin.app.profile

import androidx.annotation.Keep
import com.talrelio.mobile.android.dorvolin.app.profile.viewmodel.GigyaContract
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Keep
data class GigyaRole(
    val tipoSuscriptor: String?,
    val origenUltimaCompra: String?,
    val exSuscriptorDigital: Boolean?,
    val exSuscriptorPapel: Boolean?,
    val listaContratos: List<GigyaContract>?
) {

    private fun areActiveContracts(type: String): Boolean {
        return getActiveContracts(type).isNotEmpty()
    }

    private fun getActiveContracts(type: String): List<GigyaContract> {
        // A null contract list counts as empty; TipoContrato must equal the type string exactly,
        // including case and accent.
        val contracts = (listaContratos ?: emptyList()).filter {it.TipoContrato == type}
        // A contract stays active until the day after its end date; a missing or unparsable date counts as today
        return contracts.filter {
            val fechaHasta = it.FechaHasta
            // SimpleDateFormat is lenient by default, so out-of-range day or month values roll
            // over instead of throwing.
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val calendar = Calendar.getInstance()
            val date = fechaHasta?.let { fecha ->
                try {
                    format.parse(fecha)
                } catch (e: Exception) {
                    Date()
                }
            } ?: Date()
            calendar.time = date
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            try {
                calendar.time.after(Date())
            } catch (e:Exception) {
                e.printStackTrace()
                true
            }
        }
    }

    val subscriberType:String
    get() {
        // The original casing is kept, so "digital" with an active digital contract yields
        // "digital", not "DIGITAL".
        return if (isSubscriber())
            (tipoSuscriptor ?: "").ifEmpty { "no" }
        else
            "no"
    }
    fun isSubscriber():Boolean {
        if (tipoSuscriptor?.uppercase() == "DIGITAL") {
            return areActiveContracts("Suscripción Digital")
        }
        if (tipoSuscriptor?.uppercase() == "PAPEL") {
            return areActiveContracts("Suscripción Papel")
        }
        return false
    }

    fun lastActiveContract(): GigyaContract? {
        var activeContracts: List<GigyaContract> = listOf()
        if (tipoSuscriptor?.uppercase() == "DIGITAL") {
            activeContracts = getActiveContracts("Suscripción Digital")
        }
        if (tipoSuscriptor?.uppercase() == "PAPEL") {
            activeContracts = getActiveContracts("Suscripción Papel")
        }
        // Returns the first active contract in list order; contracts are not sorted by end date.
        return if (activeContracts.isNotEmpty()) activeContracts.first() else null
    }
}
