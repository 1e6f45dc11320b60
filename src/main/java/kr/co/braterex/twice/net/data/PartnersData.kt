/*
 * Gson-mapped record of one partner: a numeric id, a name and two timestamps kept as raw strings,
 * each bound to its JSON key by a private constant.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class PartnersData(
    @SerializedName(ID) val id: Int,
    @SerializedName(PARTNER_NAME) val partnerName: String,
    @SerializedName(CREATED_AT) val createdAt: String,
    @SerializedName(UPDATED_AT) val updatedAt: String
) {
    companion object {
        private const val ID = "id"
        private const val PARTNER_NAME = "partnerName"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
    }
}
