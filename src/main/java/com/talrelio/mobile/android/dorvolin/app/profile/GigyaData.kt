/*
 * Nullable wrapper for the account's custom data, holding only the role.
 */
package com.talrelio.mobile.android.dorvolin.app.profile

import androidx.annotation.Keep

@Keep
data class GigyaData(
    val role: GigyaRole?
)
