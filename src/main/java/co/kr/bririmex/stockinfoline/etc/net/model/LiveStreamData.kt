package co.kr.bririmex.stockinfoline.etc.net.model

/**
 * List of Live Stream Data
 */
class LiveStreamData : ArrayList<LiveStreamDataItem>()
