/*
 * Carries the identity and chat settings of the current viewer between components as a Parcelable.
 * Fields are written in a fixed order that the CREATOR reads back in the same order.
 */
package kr.co.braterex.twice.ui

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val id: Long,
    val nickName: String,
    val userName: String,
    val key: String,
    val role: String,
    val partnerId: Int,
    val isBlockedChat: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel; the !! there holds because
     * every String field is non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(nickName)
        dest.writeString(userName)
        dest.writeString(key)
        dest.writeString(role)
        dest.writeInt(partnerId)
        // Parcel has no boolean writer used here, so the flag travels as 1 or 0 and is read back
        // as != 0.
        dest.writeInt(if (isBlockedChat) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
