package co.kr.bririmex.stockinfoline.etc.net.model

/**
 * The streamer's partner; no field of it is read.
 */
class Partner
