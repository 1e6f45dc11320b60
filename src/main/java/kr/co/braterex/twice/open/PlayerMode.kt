package kr.co.braterex.twice.open

/**
 * 스트리밍 종류 (VOD 스트리밍 vs. 라이브 스트리밍)
 */
enum class PlayerMode {
    /**
     * Chooses between live streaming and VOD playback.
     */
    LIVE,
    VOD
}
