/*
 * Holds the summary response that Gson builds from JSON: a list of chat macros, a list of popups
 * and one schedule object, with the class extending WownetRetrofitData. Each nested class maps
 * JSON keys to properties through @SerializedName. The key strings come from private const vals in
 * companion objects, because annotation arguments must be compile-time constants. In the two popup
 * enums, each entry's annotation and its value property use the same constant, so the wire name
 * and value cannot drift apart.
 */
package kr.co.braterex.twice.net.data.wownet

import com.google.gson.annotations.SerializedName

/**
 * 요약 정보 응답 데이터
 */
data class SummarySubData(
    @SerializedName(MACRO)
    val macro: List<ChatMacroData>,
    @SerializedName(POPUP)
    val popup: List<PopupData>,
    @SerializedName(SCHEDULE)
    val schedule: WownetScheduleData
) : WownetRetrofitData() {
    /**
     * 채팅 매크로 정보 데이터
     */
    data class ChatMacroData(
        @SerializedName(ID)
        val id: Long,
        @SerializedName(IS_ENABLED)
        val isEnabled: Boolean,
        @SerializedName(CONTENTS)
        val contents: String,
        @SerializedName(PARTNER)
        val partner: PartnerData,
        @SerializedName(CREATED_AT)
        val createdAt: String,
        @SerializedName(UPDATED_AT)
        val updatedAt: String
    ) {
        /**
         * 고객사 데이터
         */
        data class PartnerData(
            @SerializedName(ID)
            val id: Long,
            @SerializedName(UNIQUE_ID)
            val uniqueId: String,
            @SerializedName(DISPLAY_NAME)
            val displayName: String,
            @SerializedName(HOST)
            val host: String,
            @SerializedName(MEDIA_APPLICATION)
            val mediaApplication: String,
            @SerializedName(VOD_APPLICATION)
            val vodApplication: String,
            @SerializedName(IS_USE_NIMBLE)
            val isUseNimble: Boolean,
            @SerializedName(STORAGE_PATH)
            val storagePath: String,
            @SerializedName(STORAGE_COMPANY_ID)
            val storageCompanyId: Long,
            @SerializedName(CREATED_AT)
            val createdAt: String,
            @SerializedName(UPDATED_AT)
            val updatedAt: String
        ) {
            /**
             * Holds only the keys that PartnerData does not share. Its id, createdAt and updatedAt
             * annotations resolve to the private constants in ChatMacroData's companion below, so
             * renaming those changes the JSON keys of both classes.
             */
            companion object {
                private const val UNIQUE_ID = "uniqueId"
                private const val DISPLAY_NAME = "displayName"
                private const val HOST = "host"
                private const val MEDIA_APPLICATION = "mediaApplication"
                private const val VOD_APPLICATION = "vodApplication"
                private const val IS_USE_NIMBLE = "isUseNimble"
                private const val STORAGE_PATH = "storagePath"
                private const val STORAGE_COMPANY_ID = "storageCompanyId"
            }
        }

        /**
         * These keys serve ChatMacroData and, through nesting, PartnerData; editing one string
         * changes the expected JSON key for every property annotated with it in either class.
         */
        companion object {
            private const val ID = "id"
            private const val IS_ENABLED = "isEnabled"
            private const val CONTENTS = "contents"
            private const val PARTNER = "partner"
            private const val CREATED_AT = "createdAt"
            private const val UPDATED_AT = "updatedAt"
        }
    }

    /**
     * 팝업 설정 정보 데이터
     */
    data class PopupData(
        @SerializedName(ID)
        val id: Int,
        @SerializedName(IS_ENABLED)
        val isEnabled: Boolean,
        @SerializedName(EXPOSED_TARGET)
        val exposedTarget: Target,
        @SerializedName(CONTENTS_TYPE)
        val contentsType: Type,
        @SerializedName(POPUP_NAME)
        val popupName: String,
        @SerializedName(CONTENTS)
        val contents: String,
        @SerializedName(IMAGE_URL)
        val imageUrl: String,
        @SerializedName(TARGET_URL)
        val targetUrl: String,
        @SerializedName(OPEN_TYPE)
        val openType: String?,
        @SerializedName(CLOSE_OPTION)
        val closeOption: String,
        @SerializedName(CREATED_AT)
        val createdAt: String,
        @SerializedName(UPDATED_AT)
        val updatedAt: String
    ) {
        /**
         * 노출 대상 종류
         */
        enum class Target(val value: String) {
            /**
             * Gson reads this annotation to turn the JSON string "ALL" into this entry; the same
             * constant is passed to value, so value equals what the server sent.
             */
            @SerializedName(TARGET_ALL)
            ALL(TARGET_ALL),
            @SerializedName(TARGET_MOBILE)
            MOBILE(TARGET_MOBILE),
            @SerializedName(TARGET_PC)
            PC(TARGET_PC);
        }

        /**
         * 컨텐츠 종류
         */
        enum class Type(val value: String) {
            /**
             * As with Target, the annotation and value share one constant, so a "TEXT" or "IMAGE"
             * contentsType from the JSON lands on the matching entry with value equal to the
             * received string.
             */
            @SerializedName(TYPE_TEXT)
            TEXT(TYPE_TEXT),
            @SerializedName(TYPE_IMAGE)
            IMAGE(TYPE_IMAGE);
        }

        /**
         * PopupData is not nested in ChatMacroData, so it cannot see that class's private keys and
         * declares its own id, isEnabled, contents, createdAt and updatedAt; each set can be
         * changed without affecting the other.
         */
        companion object {
            private const val ID = "id"
            private const val IS_ENABLED = "isEnabled"
            private const val EXPOSED_TARGET = "exposedTarget"
            private const val CONTENTS_TYPE = "contentsType"
            private const val POPUP_NAME = "popupName"
            private const val CONTENTS = "contents"
            private const val IMAGE_URL = "imageUrl"
            private const val TARGET_URL = "targetUrl"
            /**
             * openType is the only nullable property here; Gson leaves it null when the key is
             * absent or the JSON value is null.
             */
            private const val OPEN_TYPE = "openType"
            private const val CLOSE_OPTION = "closeOption"
            private const val CREATED_AT = "createdAt"
            private const val UPDATED_AT = "updatedAt"
            /**
             * These strings are the exact enum values expected in the JSON; changing one alters
             * both what Gson matches and what value reports.
             */
            private const val TARGET_ALL = "ALL"
            private const val TARGET_MOBILE = "MOBILE"
            private const val TARGET_PC = "PC"
            private const val TYPE_TEXT = "TEXT"
            private const val TYPE_IMAGE = "IMAGE"
        }
    }

    companion object {
        /**
         * The JSON key is "chattingMacro" while the property is macro. Only the
         * SerializedName value has to match the server; the property name can change freely.
         */
        private const val MACRO = "chattingMacro"
        private const val POPUP = "popup"
        /**
         * schedule maps to a single WownetScheduleData object, not a list like macro and popup.
         */
        private const val SCHEDULE = "schedule"
    }
}
