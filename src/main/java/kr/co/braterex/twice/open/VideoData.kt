/*
 * Holds read-only player settings for a live or VOD session, filled in through a staged builder.
 * Builder.setLivePlayer or setVodPlayer starts a path, and the required step that follows
 * (setMasterNick or setVodUrl) sets playerMode and its key value. Only the optional stage after
 * that offers build. Every stage wraps the same Builder, VideoData copies its values once when
 * built, and any string left unset stays empty.
 */
package kr.co.braterex.twice.open

/**
 * Private, so instances come only from OptionalBuilder.build, which can be reached only after a
 * required step.
 */
class VideoData private constructor(builder: Builder) {
    val title: String = builder.title
    val userNick: String = builder.userNick
    val masterNick: String = builder.masterNick
    val liveRoom: String = builder.liveRoom
    val vodUrl: String = builder.vodUrl
    val vodId: String = builder.vodId
    val vodRoom: String = builder.vodRoom
    val playerMode: PlayerMode = builder.playerMode
    val isChatMode: Boolean = builder.isChatMode

    class Builder {
        /**
         * Stays VOD unless setMasterNick switches it to LIVE.
         */
        internal var playerMode: PlayerMode = PlayerMode.VOD
        internal var title: String = ""
        internal var userNick: String = ""
        internal var masterNick: String = ""
        internal var liveRoom: String = ""
        internal var isChatMode = false
        internal var vodUrl: String = ""
        internal var vodId: String = ""
        internal var vodRoom: String = ""

        fun setLivePlayer(title: String, userNick: String): LiveRequiredBuilder {
            this.title = title
            this.userNick = userNick
            return LiveRequiredBuilder(this)
        }

        fun setVodPlayer(title: String): VodRequiredBuilder {
            this.title = title
            return VodRequiredBuilder(this)
        }

        class LiveRequiredBuilder(private val builder: Builder) {
            fun setMasterNick(masterNick: String) : LiveOptionalBuilder {
                // Live mode is set here, not in setLivePlayer, so it takes effect only once the
                // master nick is given.
                this.builder.playerMode = PlayerMode.LIVE
                this.builder.masterNick = masterNick
                return LiveOptionalBuilder(builder)
            }
        }

        class VodRequiredBuilder(private val builder: Builder) {
            fun setVodUrl(url: String) : VodOptionalBuilder {
                this.builder.playerMode = PlayerMode.VOD
                this.builder.vodUrl = url
                return VodOptionalBuilder(builder)
            }
        }

        class LiveOptionalBuilder(private val builder: Builder) : OptionalBuilder(builder) {

            // 아직 적용되지 않음
            fun setIsBanChat(isBanChat: Boolean): LiveOptionalBuilder {
                return this
            }
        }
        class VodOptionalBuilder(private val builder: Builder) : OptionalBuilder(builder) {

            private fun setVodChatMode(isChatMode : Boolean): VodOptionalBuilder {
                this.builder.isChatMode = isChatMode
                return this
            }
        }

        abstract class OptionalBuilder(private val builder: Builder) {
            /**
             * 아직 미개발 구간
             */
            fun setPlayerHomeMode(): OptionalBuilder {
                return this
            }

            /**
             * Each call builds a new VideoData from the builder's current values, so repeated
             * calls give equal but separate objects.
             */
            fun build() :VideoData = VideoData(this.builder)
        }
    }
}
