package co.kr.bririmex.stockinfoline.etc.net.model

import com.google.gson.annotations.SerializedName

/**
 * A blank or absent ticket means the user has no right to the schedule.
 */
data class TicketData(
    @SerializedName("ticket")
    val ticket: String? = null
)
