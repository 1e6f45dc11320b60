/*
 * Holds one popup's fields so it can pass between Android components through hand-written
 * Parcelable code. writeToParcel and the Parcel constructor must keep the same field order, or
 * values land in the wrong properties.
 */
package kr.co.braterex.twice.ui

import android.os.Parcel
import android.os.Parcelable
import kr.co.braterex.twice.net.data.wownet.SummarySubData

data class PopupData(
    val id: Int,
    val contentsType: SummarySubData.PopupData.Type,
    val popupName: String,
    val contents: String,
    val imageUrl: String,
    val targetUrl: String,
    val openType: String?,
    val closeOption: String,
    val createdAt: String,
    val updatedAt: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The enum is written as its name; the constructor maps it back with valueOf, which throws
        // IllegalArgumentException for an unknown name.
        parcel.writeString(contentsType.name)
        parcel.writeString(popupName)
        parcel.writeString(contents)
        parcel.writeString(imageUrl)
        parcel.writeString(targetUrl)
        // Only openType may be null; writeString stores null and readString returns it.
        parcel.writeString(openType)
        parcel.writeString(closeOption)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
    }

    /**
     * Reads fields in write order; each !! throws if a non-null field comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        SummarySubData.PopupData.Type.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    companion object {
        // JvmField exposes CREATOR as the static field that Parcelable unmarshalling looks for.
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopupData> {
            override fun createFromParcel(parcel: Parcel): PopupData {
                return PopupData(parcel)
            }

            override fun newArray(size: Int): Array<PopupData?> {
                return arrayOfNulls(size)
            }

        }
    }
}
