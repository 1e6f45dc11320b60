/*
 * Firebase Realtime Database chat records from three chat sources are modeled here, each subclass
 * mapping one record shape onto the shared ChatAdapterData through a converter that takes the
 * record's database key. Every field has a default, which gives each class the no-argument
 * constructor Firebase's object mapper needs, and IgnoreExtraProperties lets records carry fields
 * not declared here.
 */
package kr.co.braterex.twice.ui.player.chat

import com.google.firebase.database.IgnoreExtraProperties

sealed class FirebaseChatData {

    @IgnoreExtraProperties
    data class Wownet(
        var body: String = "",
        var emoji: String = "",
        var nickname: String = "",
        var role: String = "",
        var timestamp: Long = 0,
        var user_key: String = "",
        var color: String = "",
        var size: String = ""
    ) : FirebaseChatData() {

        /**
         * The database key becomes the item key, and the raw size string is handed to
         * FontSizeRatio.init.
         */
        fun convertChatAdapterData(key: String) = ChatAdapterData(
            key,
            body,
            emoji,
            timestamp,
            nickname,
            color,
            role,
            FontSizeRatio.init(size)
        )
    }

    @IgnoreExtraProperties
    data class United(
        var body: String = "",
        var color: String = "",
        var isBold: Boolean = false,
        var nickname: String = "",
        var role: String = "",
        var size: String = "",
        var timestamp: Long = 0,
        var userKey: String = ""
    ) : FirebaseChatData() {

        /**
         * United records have no emoji, so an empty string fills that slot, and isBold is passed
         * as the extra trailing argument.
         */
        fun convertChatAdapterData(key: String) = ChatAdapterData(
            key,
            body,
            "",
            timestamp,
            nickname,
            color,
            role,
            FontSizeRatio.init(size),
            isBold
        )
    }

    @IgnoreExtraProperties
    data class Kiwoom(
        var message_status: String = "NOT_FILTERED",
        var text: String = "",
        var timestamp: Long = 0,
        var nickname: String = "",
        var color: String = ""
    ) : FirebaseChatData() {

        // Messages marked "BLOCK" are dropped from the public chat
        fun convertChatAdapterData(key: String) =
            if (message_status != "BLOCK")
                /**
                 * Any other status, including the default NOT_FILTERED, yields an item with empty
                 * role and FontSizeRatio.init() defaults, so callers must handle a nullable
                 * result.
                 */
                ChatAdapterData(
                    key,
                    text,
                    "",
                    timestamp,
                    nickname,
                    color,
                    "",
                    FontSizeRatio.init()
                ) else null

        /**
         * Unlike convertChatAdapterData, message_status is not checked here, so blocked messages
         * still produce an item.
         */
        fun convertPrivateChatAdapterData(key: String) = ChatAdapterData(
            key,
            text,
            "",
            timestamp,
            nickname,
            color,
            "",
            FontSizeRatio.init()
        )
    }

    /**
     * It holds only a subset of United's fields and has no converter.
     */
    @IgnoreExtraProperties
    data class UnitedWrite(
        var body: String = "",
        var nickname: String = "",
        var role: String = "",
        var timestamp: Long = 0,
        var userKey: String = ""
    ) : FirebaseChatData()
}
