/*
 * Models a signed-in user's record as Gson reads it from JSON. Each property is bound to a JSON
 * key through a private companion constant, so Kotlin names such as userName can differ from the
 * key on the wire. The role string is turned into the nested Role enum by matching it against each
 * entry's SerializedName.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class LoginUserData (
    @SerializedName(ID)
    val id: Long,
    @SerializedName(USER_NAME)
    val userName: String,
    @SerializedName(NICK_NAME)
    val nickName: String,
    @SerializedName(ROLE)
    val role: Role,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String,
    @SerializedName(KEY)
    val key: String,
    @SerializedName(EXPIRED_REFRESH_TOKEN)
    val expiredRefreshToken: Boolean,
    @SerializedName(TIME_STAMP)
    val timeStamp: Long
) {
    /**
     * value holds the same string as each entry's SerializedName, so the two must change together
     * or serialization and value will disagree.
     */
    enum class Role(val value: String) {
        /**
         * Gson matches the role string exactly and case-sensitively against these names, so "user"
         * would not map to USER.
         */
        @SerializedName(ROLE_USER)
        USER(ROLE_USER),
        @SerializedName(ROLE_ADMIN)
        ADMIN(ROLE_ADMIN),
        @SerializedName(ROLE_ANNOUNCER)
        ANNOUNCER(ROLE_ANNOUNCER),
        @SerializedName(ROLE_STREAMER)
        STREAMER(ROLE_STREAMER),
        @SerializedName(ROLE_MESSAGE_REVIEWER)
        MESSAGE_REVIEWER(ROLE_MESSAGE_REVIEWER),
        @SerializedName(ROLE_PANEL)
        PANEL(ROLE_PANEL),
        @SerializedName(ROLE_PD)
        PD(ROLE_PD)
    }

    /**
     * The ROLE_* constants serve both as enum JSON names and as value, so editing one here
     * changes both.
     */
    companion object {
        private const val ID = "id"
        /**
         * The key is all lowercase while the property is userName, and Gson looks up the key, not
         * the property name.
         */
        private const val USER_NAME = "username"
        private const val NICK_NAME = "nickname"
        private const val ROLE = "role"
        private const val ROLE_USER = "USER"
        private const val ROLE_ADMIN = "ADMIN"
        private const val ROLE_ANNOUNCER = "ANNOUNCER"
        private const val ROLE_STREAMER = "STREAMER"
        private const val ROLE_MESSAGE_REVIEWER = "MESSAGE_REVIEWER"
        private const val ROLE_PANEL = "PANEL"
        private const val ROLE_PD = "PD"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        private const val KEY = "key"
        private const val EXPIRED_REFRESH_TOKEN = "expiredRefreshToken"
        /**
         * The key keeps the capital S, and Gson matches it case for case.
         */
        private const val TIME_STAMP = "timeStamp"
    }
}
