/*
 * Holds a single VOD's title and URL as a Parcelable, written as two strings. The CREATOR reads
 * them back in that order, title first.
 */
package kr.co.braterex.twice.ui

import android.os.Parcel
import android.os.Parcelable

data class VodInfo(
    val title: String,
    val url: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<VodInfo> {
        override fun createFromParcel(parcel: Parcel): VodInfo {
            return VodInfo(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VodInfo?> {
            return arrayOfNulls(size)
        }
    }
}
