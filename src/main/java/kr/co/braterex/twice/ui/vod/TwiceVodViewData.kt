/*
 * Immutable record of one VOD item: its stream URLs, display text and the timestamps that bound
 * its chat window. It implements Parcelable by hand, writing the fields to an Android Parcel and
 * reading them back in the same order.
 */
package kr.co.braterex.twice.ui.vod

import android.os.Parcel
import android.os.Parcelable

data class TwiceVodViewData (
    val url: String,
    val analNick: String,
    val title: String,
    val recDate: String,
    val thumbnailUrl: String = "",
    val rtmpUrl: String = "",
    val timestamp: Long = 0L,
    val startTimestamp: Long = 0L,
    val endTimestamp: Long = 0L,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding a field means
     * changing both. A null string read from the parcel throws at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(analNick)
        parcel.writeString(title)
        parcel.writeString(recDate)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(rtmpUrl)
        parcel.writeLong(timestamp)
        parcel.writeLong(startTimestamp)
        parcel.writeLong(endTimestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a field named CREATOR when it rebuilds Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<TwiceVodViewData> {
        override fun createFromParcel(parcel: Parcel): TwiceVodViewData {
            return TwiceVodViewData(parcel)
        }

        override fun newArray(size: Int): Array<TwiceVodViewData?> {
            return arrayOfNulls(size)
        }
    }

}
