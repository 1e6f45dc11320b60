/*
 * Carries a schedule's title, stream URL and chat key between Android components as a Parcelable,
 * written and read as three strings in fixed order.
 */
package kr.co.braterex.twice.ui

import android.os.Parcel
import android.os.Parcelable

data class ScheduleInfo(
    val title: String,
    val streamingUrl: String,
    val chatKey: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(streamingUrl)
        parcel.writeString(chatKey)
    }

    /**
     * Reads fields in write order; each !! throws if the parcel holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    companion object {
        // JvmField makes CREATOR the static field that Parcelable requires.
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleInfo> {
            override fun createFromParcel(parcel: Parcel): ScheduleInfo {
                return ScheduleInfo(parcel)
            }

            override fun newArray(size: Int): Array<ScheduleInfo?> {
                return arrayOfNulls(size)
            }

        }
    }
}
