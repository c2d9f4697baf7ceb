/*
 * Parcelable pair of a numeric code and a type string. writeToParcel writes the long before the
 * string, and OpenVoCreator reads them in that order. Section and TagSection embed these fields
 * inline by calling these methods directly.
 */
package com.talrelio.mobile.android.dorvolin.app.common.model

import android.os.Parcel
import android.os.Parcelable

class OpenVo(
    val code: Long,
    val type: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(code)
        out.writeString(type)
    }

    companion object {
        @JvmField val CREATOR = OpenVoCreator()
    }

    class OpenVoCreator: Parcelable.Creator<OpenVo> {
        override fun createFromParcel(parcel: Parcel): OpenVo {
            return OpenVo(
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OpenVo?> {
            return arrayOfNulls(size)
        }

    }


}
