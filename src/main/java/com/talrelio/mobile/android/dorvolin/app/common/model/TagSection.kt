/*
 * Parcelable tag with a title, url, optional OpenVo and a mutable selected flag. The layout is two
 * strings, a presence int followed by OpenVo fields when it is 1, then selected as 1 or 0.
 * createFromParcel treats any non-zero value as true.
 */
package com.talrelio.mobile.android.dorvolin.app.common.model

import android.os.Parcel
import android.os.Parcelable

class TagSection(
    val title: String,
    val url: String,
    val open: OpenVo?,
    var selected: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
        // This uses the same flag scheme as Section, so a Section parcel can hold these records
        // back to back.
        open?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeInt(if(selected) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = TagSectionCreator()
    }

    class TagSectionCreator : Parcelable.Creator<TagSection> {
        override fun createFromParcel(parcel: Parcel): TagSection {
            return TagSection(
                parcel.readString()!!,
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else OpenVo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TagSection?> {
            return arrayOfNulls(size)
        }

    }
}
