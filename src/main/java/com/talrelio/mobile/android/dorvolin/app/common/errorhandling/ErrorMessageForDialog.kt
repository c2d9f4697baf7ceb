/*
 * Carries a dialog's title, message, debug text and two numeric codes between Android components
 * as a Parcelable. writeToParcel and ErrorMessageCreator must agree on the order: three strings,
 * then two longs.
 */
package com.talrelio.mobile.android.dorvolin.app.common.errorhandling

import android.os.Parcel
import android.os.Parcelable

data class ErrorMessageForDialog(
    val title: String,
    val message: String,
    val debugMessage: String,
    val actionCode: Long,
    val errorCode: Long
) : Parcelable {

    /**
     * The read side asserts non-null on each string, so a parcel holding a null string here makes
     * createFromParcel throw.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
        out.writeString(debugMessage)
        out.writeLong(actionCode)
        out.writeLong(errorCode)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = ErrorMessageCreator()
    }

    class ErrorMessageCreator : Parcelable.Creator<ErrorMessageForDialog> {
        override fun createFromParcel(parcel: Parcel) = ErrorMessageForDialog(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readLong())

        override fun newArray(size: Int): Array<ErrorMessageForDialog?> = arrayOfNulls(size)
    }
}
