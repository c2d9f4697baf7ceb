/*
 * Holds one contract record whose fields are all nullable; FechaHasta falls back to a fixed date
 * string when a caller omits it.
 */
package com.talrelio.mobile.android.dorvolin.app.profile.viewmodel

import androidx.annotation.Keep

@Keep
data class GigyaContract(
    val Origen:        String?,
    val TokenCompra:   String?,
    val FechaInicio:   String?,
    val FechaDesde:    String?,
    val FechaHasta:    String? = "31/12/3000",
    val TipoContrato:  String?,
    val Periodo:       String?,
    val Cancelado:     Boolean?,
    val FechaCancelado: String?
) { }
