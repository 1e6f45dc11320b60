/*
 * Defines the states a video screen can be opened with, each of them Parcelable: live broadcast
 * data, a single VOD, a list of VODs, and two data-free live states for "not started" and
 * "banned". Each variant writes its fields in a fixed order, and its CREATOR reads them back in
 * exactly that order. Nested objects are written inline with their own writeToParcel, with no type
 * tag, so a reader must already know which concrete variant it is reading. The companion object
 * builds these variants from network responses, filtering popups and macros and sorting VOD lists
 * on the way.
 */
package kr.co.braterex.twice.ui

import android.os.Parcel
import android.os.Parcelable

import kr.co.braterex.twice.net.data.wownet.SummaryData
import kr.co.braterex.twice.net.data.wownet.SummarySubData
import kr.co.braterex.twice.net.united.UnitedLoginUserData
import kr.co.braterex.twice.net.wownet.OldVodData
import kr.co.braterex.twice.ui.vod.TwiceVodViewData

sealed class TwiceVideoInfo : Parcelable {
    /**
     * Live broadcast data: the schedule being streamed, banned chat words, the viewer, the popups
     * to show and the chat macro texts.
     */
    class TwiceLiveInfo(
        val schedule: ScheduleInfo,
        val banWord: List<String>,
        val user: UserInfo,
        val popupData: List<PopupData>,
        val macroData: List<String>
    ) : TwiceVideoInfo() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order here is the contract with createFromParcel below: schedule, ban words, user,
         * popup count, popups, macros. The popups are written one by one after their count because
         * each PopupData is written inline, so the reader needs the count to know how many records
         * follow.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            schedule.writeToParcel(dest, 0)
            dest.writeStringList(banWord)
            user.writeToParcel(dest, 0)
            dest.writeInt(popupData.size)
            popupData.forEach { it.writeToParcel(dest, 0) }
            dest.writeStringList(macroData)
        }

        companion object CREATOR : Parcelable.Creator<TwiceLiveInfo> {
            /**
             * Reads fields in the same order they were written. The !! on createStringArrayList
             * holds because writeToParcel writes non-null lists. A negative popup count would make
             * MutableList throw IllegalArgumentException.
             */
            override fun createFromParcel(parcel: Parcel): TwiceLiveInfo {
                return TwiceLiveInfo(
                    ScheduleInfo.CREATOR.createFromParcel(parcel),
                    parcel.createStringArrayList()!!,
                    UserInfo.CREATOR.createFromParcel(parcel),
                    MutableList(parcel.readInt()) {
                        PopupData.CREATOR.createFromParcel(parcel)
                    },
                    parcel.createStringArrayList()!!,
                )
            }

            override fun newArray(size: Int): Array<TwiceLiveInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps a single VodInfo. It adds no fields of its own, so its parcel form is just the VodInfo
     * record.
     */
    class TwiceVodInfo(
        val vodInfo: VodInfo
    ) : TwiceVideoInfo() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            vodInfo.writeToParcel(dest, 0)
        }

        companion object CREATOR : Parcelable.Creator<TwiceVodInfo> {
            override fun createFromParcel(parcel: Parcel): TwiceVodInfo {
                return TwiceVodInfo(VodInfo.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<TwiceVodInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A list of VOD entries plus the schedule they belong to; scheduleId is 0L when the caller
     * gives none.
     */
    class TwiceVodListInfo(
        val vodListInfo: List<TwiceVodViewData>,
        val scheduleId: Long = 0L
    ) : TwiceVideoInfo() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout is count, then each entry inline, then scheduleId. For example, two entries with
         * schedule 7 give int 2, two TwiceVodViewData records, then long 7.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(vodListInfo.size)
            vodListInfo.forEach { it.writeToParcel(dest, 0) }
            dest.writeLong(scheduleId)
        }

        companion object CREATOR : Parcelable.Creator<TwiceVodListInfo> {
            override fun createFromParcel(parcel: Parcel): TwiceVodListInfo {
                return TwiceVodListInfo(
                    MutableList(parcel.readInt()) {
                        TwiceVodViewData.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<TwiceVodListInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless marker; the single int written is just a presence flag for its CREATOR.
     */
    object TwiceLiveNotStarted : TwiceVideoInfo() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TwiceLiveNotStarted?> {
            // A nonzero flag returns the singleton, so a round trip yields the same instance; a 0
            // yields null, which is why the creator's type is nullable.
            override fun createFromParcel(parcel: Parcel): TwiceLiveNotStarted? =
                if (parcel.readInt() != 0) TwiceLiveNotStarted else null

            override fun newArray(size: Int): Array<TwiceLiveNotStarted?> = arrayOfNulls(size)
        }
    }

    /**
     * Same marker scheme as TwiceLiveNotStarted: it writes 1, and its CREATOR returns the
     * singleton for nonzero and null for 0.
     */
    object TwiceLiveBaned : TwiceVideoInfo() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TwiceLiveBaned?> {
            override fun createFromParcel(parcel: Parcel): TwiceLiveBaned? =
                if (parcel.readInt() != 0) TwiceLiveBaned else null

            override fun newArray(size: Int): Array<TwiceLiveBaned?> = arrayOfNulls(size)
        }
    }

    companion object {
        const val TWICE_LIVE_INFO = "TWICE_LIVE_INFO"
        const val TWICE_VOD_INFO = "TWICE_VOD_INFO"
        const val TWICE_VOD_LIST_INFO = "TWICE_VOD_LIST_INFO"

        /**
         * Maps each OldVodData entry to a TwiceVodViewData, keeping the source order and leaving
         * scheduleId at its default 0L.
         */
        fun setTwiceVodListData(oldVodData: OldVodData): TwiceVodListInfo {
            return TwiceVodListInfo(oldVodData.data.map {
                TwiceVodViewData(
                    it.url,
                    it.analnick,
                    it.title,
                    it.rec_date,
                    it.thumbnail_url,
                    it.rtmpurl
                )
            })
        }

        /**
         * Builds live data for a logged-in user. Schedule fields come from the summary, user
         * fields from the login data plus partnerId and the chat block flag. Popups and macros go
         * through the filters below.
         */
        fun setUnitedLiveData(
            partnerId: Int,
            summaryData: SummaryData,
            user: UnitedLoginUserData,
            banWord: List<String>,
            isBlockedChat: Boolean
        ): TwiceLiveInfo {
            return TwiceLiveInfo(
                ScheduleInfo(
                    summaryData.data.schedule.title,
                    summaryData.data.schedule.mobileStreamingUrl,
                    summaryData.data.schedule.key
                ),
                banWord,
                UserInfo(
                    user.id,
                    user.nickname,
                    user.username,
                    "",
                    user.role,
                    partnerId,
                    isBlockedChat
                ),
                convertPopupData(summaryData.data.popup),
                convertChatMacroData(summaryData.data.macro)
            )
        }
        /**
         * Same as setUnitedLiveData, but the user is synthesized: id 0, both nickname and username
         * set to userName, and role "ANONYMOUS".
         */
        fun setUnitedLiveAnonymousData(
            partnerId: Int,
            summaryData: SummaryData,
            banWord: List<String>,
            isBlockedChat: Boolean,
            userName: String
        ): TwiceLiveInfo {
            return TwiceLiveInfo(
                ScheduleInfo(
                    summaryData.data.schedule.title,
                    summaryData.data.schedule.mobileStreamingUrl,
                    summaryData.data.schedule.key
                ),
                banWord,
                UserInfo(
                    0,
                    userName,
                    userName,
                    "",
                    "ANONYMOUS",
                    partnerId,
                    isBlockedChat
                ),
                convertPopupData(summaryData.data.popup),
                convertChatMacroData(summaryData.data.macro)
            )
        }

        // Only enabled popups targeted at all platforms or at mobile are shown
        private fun convertPopupData(data: List<SummarySubData.PopupData>) = buildList {
            // Disabled popups are dropped before the target check. An enabled popup whose target
            // is neither ALL nor MOBILE falls into the empty else branch and is skipped. For
            // example, enabled popups targeted ALL, MOBILE and any other target produce a
            // two-element list.
            data.filter { it.isEnabled }.forEach {
                when (it.exposedTarget) {
                    SummarySubData.PopupData.Target.ALL, SummarySubData.PopupData.Target.MOBILE -> add(
                        PopupData(
                            it.id,
                            it.contentsType,
                            it.popupName,
                            it.contents,
                            it.imageUrl,
                            it.targetUrl,
                            it.openType,
                            it.closeOption,
                            it.createdAt,
                            it.updatedAt
                        )
                    )
                    else -> {}
                }
            }
        }

        /**
         * Keeps only the text of enabled macros, in their input order; an empty or all-disabled
         * input gives an empty list.
         */
        private fun convertChatMacroData(data: List<SummarySubData.ChatMacroData>) = buildList {
            data.filter { it.isEnabled }.forEach {
                add(it.contents)
            }
        }

        /**
         * sortedBy returns a new list ordered by ascending startTimestamp and leaves the input
         * unchanged. The sort is stable, so entries with equal timestamps keep their relative
         * order.
         */
        fun setUnitedVodData(vodListInfo: List<TwiceVodViewData>, scheduleId: Long = 0L): TwiceVodListInfo =
            TwiceVodListInfo(vodListInfo.sortedBy { it.startTimestamp }, scheduleId)
    }
}
