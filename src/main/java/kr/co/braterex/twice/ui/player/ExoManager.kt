package kr.co.braterex.twice.ui.player

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kr.co.braterex.twice.open.TwiceLogin
import kr.co.braterex.twice.util.EncodingUtil

class ExoManager @Inject constructor(
    @ApplicationContext context: Context
) {
    companion object {
        fun rtmpToHls(url: String): String {
            val hlsUrl: String = url.replace("rtmp://", "https://")

            return if (hlsUrl.contains("?")) {
                hlsUrl.replaceFirst("?", "/playlist.m3u8?")
            } else {
                "$hlsUrl/playlist.m3u8"
            }
        }

        fun hlsToRtmp(url: String): String {
            return url
                .replace("https://", "rtmp://")
                .replace("/playlist.m3u8", "")
        }
    }

    val player: SimpleExoPlayer
    /**
     * Listener that retries the current RTMP source over HLS; it is null when the current source
     * is not RTMP.
     */
    private var rtmpFallback: Player.EventListener? = null

    init {
        val renderersFactory = DefaultRenderersFactory(context)
        val trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
        val loadControl = DefaultLoadControl()
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        // The player is bound to this looper, which is the constructing thread's own or else the
        // main one, and must be called from that thread.
        val looper: Looper = Util.getCurrentOrMainLooper()
        val clock: Clock = Clock.DEFAULT
        val analyticsCollector = AnalyticsCollector(clock)
        val audioAttributes: AudioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_SPEECH)
            .build()

        // Lazy preparation: media sources are prepared only when they are played.
        player = SimpleExoPlayer.Builder(
            context,
            renderersFactory,
            trackSelector,
            DefaultMediaSourceFactory(context),
            loadControl,
            bandwidthMeter,
            analyticsCollector
        ).setLooper(looper).setUseLazyPreparation(true).setClock(clock).build()

        // The false argument leaves audio focus unmanaged, so the player neither requests focus
        // nor reacts to losing it.
        player.setAudioAttributes(audioAttributes, false)
    }

    @Suppress("DEPRECATION")
    private fun getMediaSource(context: Context, url: String): BaseMediaSource {
        val contentType = Util.inferContentType(url)
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        val dataSourceFactory = DefaultHttpDataSourceFactory(
            Util.getUserAgent(context, "TwicePlayer"),
            DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
            DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
            true
        )

        // Every branch below gets the login token's wmsToken as the wmsAuthSign parameter, and
        // that includes the RTMP URI.
        val uri = Uri.parse(url).buildUpon()
            .appendQueryParameter("wmsAuthSign", TwiceLogin.token.wmsToken).build()

        return when (contentType) {
            C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            C.TYPE_HLS -> HlsMediaSource
                .Factory(object : DataSource.Factory {
                    // Every data source the HLS loader opens, for playlists and segments alike,
                    // carries a fixed Referer header.
                    override fun createDataSource(): DataSource {
                        val dataSource: HttpDataSource = dataSourceFactory.createDataSource()
                        dataSource.setRequestProperty(
                            "Referer",
                            "video-host.example"
                        )
                        return dataSource
                    }
                })
                .setAllowChunklessPreparation(true)
                .createMediaSource(uri)
            C.TYPE_OTHER -> {
                // RTMP Stream
                if (url.startsWith("rtmp://")) {
                    ProgressiveMediaSource
                        .Factory(RtmpDataSourceFactory(bandwidthMeter))
                        .createMediaSource(Uri.parse("${uri} live=1 buffer=500"))
                } else {
                    ProgressiveMediaSource
                        .Factory(dataSourceFactory)
                        .createMediaSource(uri)
                }
            }
            else -> {
                throw IllegalArgumentException("잘못된 URL 형식입니다.")
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun getHlsMediaSource(context: Context, url: String): HlsMediaSource {
        val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        val dataSourceFactory: DataSource.Factory = DefaultHttpDataSourceFactory(
            Util.getUserAgent(context, "TwicePlayer"),
            DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
            DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
            true
        )

        return HlsMediaSource.Factory(dataSourceFactory)
            .setAllowChunklessPreparation(true)
            .createMediaSource(Uri.parse(url))
    }

    /**
     * 플레이어 준비
     */
    fun readyExoPlayer(context: Context, url: String, isPlayWhenReady: Boolean) {
        // The fallback of an earlier RTMP source goes with it.
        rtmpFallback?.let { player.removeListener(it) }
        rtmpFallback = null
        // Setting this before prepare means a true value starts playback as soon as the source is
        // ready.
        player.playWhenReady = isPlayWhenReady

        // Prepare the player with the source.
        player.prepare(getMediaSource(context, EncodingUtil.encodeUrlOnlyKorean(url)))

        // The check and rtmpToHls both use the raw URL, and the retry encodes it again inside
        // readyExoPlayer.
        if (url.startsWith("rtmp://")) {
            // On any playback error an RTMP stream is retried once over HLS; the retry removes
            // this listener, so a failing HLS source is not retried again.
            rtmpFallback = object : Player.EventListener {
                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    // Passing the current playWhenReady keeps a paused stream paused after it
                    // switches to HLS.
                    readyExoPlayer(context, rtmpToHls(url), player.playWhenReady)
                }
            }.also { player.addListener(it) }
        }
    }

    /**
     * 플레이어 준비
     */
    fun readyHlsExoPlayer(context: Context, url: String, isPlayWhenReady: Boolean) {
        player.playWhenReady = isPlayWhenReady

        // Prepare the player with the source.
        player.prepare(getHlsMediaSource(context, EncodingUtil.encodeUrlOnlyKorean(url)))
    }

    /**
     * 플레이어 재개
     */
    fun resume(seekTo: Long = -1) {
        // Negative values, including the default -1, skip the seek; for example, resume(5000)
        // seeks to 5 s and then plays.
        if(seekTo >= 0) {
            player.seekTo(seekTo)
        }

        player.playWhenReady = true
    }

    /**
     * 플레이어 정지
     */
    fun pause() {
        player.playWhenReady = false
    }

    /**
     * 플레이어 Release
     */
    fun release() {
        // After release, no method here can use the player again, because the field is never
        // replaced.
        player.playWhenReady = false
        player.release()
    }
}
