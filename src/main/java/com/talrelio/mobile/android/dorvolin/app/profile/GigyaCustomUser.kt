/*
 * Gigya account model extended with a nullable custom data block.
 */
package com.talrelio.mobile.android.dorvolin.app.profile

import androidx.annotation.Keep
import com.gigya.android.sdk.account.models.GigyaAccount

@Keep
data class GigyaCustomUser(val data: GigyaData?) : GigyaAccount()
