package co.kr.bririmex.stockinfoline.etc.net.model

import kr.co.braterex.twice.net.data.PageableData

/**
 * One page of schedules, the same Spring page as twice reads.
 */
typealias VodStreamData = PageableData<LiveStreamDataItem>
