/*
 * Holds one live stream entry as it is read from JSON by Gson, where each SerializedName key
 * matches the property name. The entry carries stream addresses and keys, schedule and streaming
 * flags with their dates, timestamps, and the owning user and current streamer. It also carries a
 * list of old recordings. Nested objects are filled by their own model types, and the whole value
 * is read-only once built.
 */
package co.kr.bririmex.stockinfoline.etc.net.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can use it, and keys missing from the JSON then keep these defaults (empty strings, zero, false,
 * empty list, fresh nested objects). Fields typed Any get whatever Gson's generic adapter builds
 * from the JSON value, such as a String, a Double, a map or a list. Callers must therefore check
 * the runtime type before use. Their default is a bare Any instance, not null.
 */
data class LiveStreamDataItem(
    @SerializedName("applicationId")
    val applicationId: String = "",
    @SerializedName("chattingUrl")
    val chattingUrl: String = "",
    @SerializedName("contentType")
    val contentType: Any = Any(),
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("currentStreamer")
    val currentStreamer: CurrentStreamer = CurrentStreamer(),
    @SerializedName("endDate")
    val endDate: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
    @SerializedName("isLongTerm")
    val isLongTerm: Boolean = false,
    @SerializedName("isRecorded")
    val isRecorded: Boolean = false,
    @SerializedName("key")
    val key: String = "",
    @SerializedName("mobileStreamHost")
    val mobileStreamHost: String = "",
    @SerializedName("mobileStreamingUrl")
    val mobileStreamingUrl: String = "",
    @SerializedName("paymentInformation")
    val paymentInformation: String = "",
    @SerializedName("progressStatus")
    val progressStatus: Any = Any(),
    @SerializedName("rtmpUrl")
    val rtmpUrl: String = "",
    @SerializedName("scheduleEnd")
    val scheduleEnd: Boolean = false,
    @SerializedName("scheduleEndDate")
    val scheduleEndDate: Any = Any(),
    @SerializedName("scheduleStart")
    val scheduleStart: Boolean = false,
    @SerializedName("scheduleStartDate")
    val scheduleStartDate: String = "",
    @SerializedName("scheduleStatus")
    val scheduleStatus: String = "",
    @SerializedName("serverIp")
    val serverIp: String = "",
    @SerializedName("startDate")
    val startDate: String = "",
    @SerializedName("streamHost")
    val streamHost: String = "",
    @SerializedName("streamKey")
    val streamKey: String = "",
    @SerializedName("streamingEnd")
    val streamingEnd: Boolean = false,
    @SerializedName("streamingEndDate")
    val streamingEndDate: Any = Any(),
    @SerializedName("streamingStart")
    val streamingStart: Boolean = false,
    @SerializedName("streamingStartDate")
    val streamingStartDate: String = "",
    @SerializedName("streamingStatus")
    val streamingStatus: String = "",
    @SerializedName("streamingUrl")
    val streamingUrl: String = "",
    @SerializedName("streamingUsername")
    val streamingUsername: String = "",
    @SerializedName("thumbnail")
    val thumbnail: Any = Any(),
    @SerializedName("timeStamp")
    val timeStamp: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("updatedAt")
    val updatedAt: String = "",
    @SerializedName("user")
    val user: User = User(),
    @SerializedName("viewerUrl")
    val viewerUrl: String = "",
    @SerializedName("oldFile")
    val oldFile:List<OldVod> = listOf()
)
