package co.kr.bririmex.stockinfoline.etc.net.model

/**
 * 동영상 데이터를 보관하는 모델.
 *
 * @property bRoom 룸 이름
 * @property username 유저이름
 * @property nickname 유저 별명
 * @property title 영상 제목
 * @property startDate 시작시간
 * @property endDate 종료시간
 * @property bMemType 멤버타입
 * @property thumb 썸네일. 이미지 주소임.
 * @property scheduleId 스케쥴 아이디
 * @property isLive 라이브 여부. 기본값은 `true` 이다.
 * @property count 개수. 기본값은 0 이다.
 */
data class VideoData(
    val bRoom: String,
    val username: String,
    val nickname: String,
    val title: String,
    val startDate: String,
    val endDate: String,
    val bMemType: String,
    val thumb: String,
    val scheduleId: Int,
    val isLive: Boolean = true,
    val count: Int = 0
) {
    /**
     * 방송 시간
     */
    val time: String get() {
        // Fixed positions assume a date-time string like "2024-01-05T09:30:00", where 11 to 16
        // gives "09:30". A string shorter than 16 characters throws here.
        val startTime = startDate.substring(11, 16)
        val endTime = endDate.substring(11,16)
        return "$startTime ~ $endTime"
    }

    /**
     * 방송 날짜
     */
    val date: String get() {
        // The first ten characters are the date part, for example "2024-01-05".
        return startDate.substring(0, 10)
    }

    /**
     * VOD(영상) 정보를 위한 시간 정보
     */
    val timeForVod: String get() {
        return reformattingDT(startDate, endDate)
    }

    /**
     * 날짜 포맷을 재구성
     *
     * 문자열을 고정된 위치로 쪼개고, 재구성한다.
     */
    private fun reformattingDT(startDT: String?, endDT: String?): String {
        // An empty or null start gives "" instead of throwing, so the result can read " ~ 10:30".
        val s1 = if (startDT.isNullOrEmpty()) "" else "${startDT.substring(0, 10)} | ${startDT.substring(11, 16)}"
        val s2 = if (endDT.isNullOrEmpty()) "" else endDT.substring(11, 16)
        return "$s1 ~ $s2"
    }

    /**
     * 날짜 포맷을 재구성
     *
     * 문자열을 고정된 위치로 쪼개고, 재구성한다.
     * 예전 방식의 날짜형식에서만 동작한다.
     */
    private fun reformattingOldDT(startDT: String?): String {
        // Uses shorter offsets, 0 to 8 and 9 to 14, so it only fits the older format.
        return if (startDT.isNullOrEmpty()) "" else "${startDT.substring(0, 8)} | ${startDT.substring(9, 14)}"
    }

    /**
     * 이미지 URL
     *
     * **NOTE**
     *
     * 현재는 고정된 이미지 주소가 사용되고 있다.
     */
    val imageURL: String get() = "https://media.example/images/app_thumb.jpg"
}
