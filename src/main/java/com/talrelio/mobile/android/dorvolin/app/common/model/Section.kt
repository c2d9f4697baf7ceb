/*
 * Parcelable section with a title, url, optional OpenVo and optional list of TagSection. Each
 * nullable part is written behind an int flag, 1 for present and 0 for absent. The list also
 * carries its size before the elements, and createFromParcel mirrors this order exactly.
 */
package com.talrelio.mobile.android.dorvolin.app.common.model

import android.os.Parcel
import android.os.Parcelable

class Section(
    val title: String = "",
    val url: String,
    val open: OpenVo?,
    val tags: List<TagSection>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
        // Flag 1 is followed by OpenVo's own fields inline; the reader checks the flag and then
        // hands the same parcel to OpenVo.CREATOR.
        open?.let { open ->
            out.writeInt(1)
            open.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        // Two tags write 1, 2, then each tag's fields. An empty non-null list writes 1, 0 and
        // reads back as an empty list, not null.
        tags?.let { tags ->
            out.writeInt(1)
            out.writeInt(tags.size)
            tags.forEach { tag -> tag.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField val CREATOR = SectionCreator()
    }

    class SectionCreator: Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            return Section(
                parcel.readString()!!,
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else OpenVo.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else mutableListOf<TagSection>().apply {
                    val size = parcel.readInt()
                    repeat(size) { add(TagSection.CREATOR.createFromParcel(parcel)) }
                }
            )
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }

    }

}
