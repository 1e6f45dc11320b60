/*
 * Identifies which app is running from its package name, then picks a service group and Firebase
 * string resources for it. verifyApp must run first: it stores the result in the private
 * _currentApp, which currentApp, currentService and the resource getters all read.
 * getFirebaseOptions puts the four resource ids into one FirebaseOptions. Until verifyApp runs,
 * currentApp throws and currentService returns NONE.
 */
package kr.co.braterex.twice.vendor

import android.content.Context
import com.google.firebase.FirebaseOptions
import kr.co.braterex.twice.R
import kr.co.braterex.twice.UnknownVendorException

object Vendor {

    enum class Service {
        KIWOOM,
        WOWNET,
        UNITED,
        GACHINET,
        NONE
    }

    enum class AppName {
        KIWOOM_CHANNEL_K,
        WOWNET_WOWNET,
        WOWNET_WOWBAND,
        UNITED,
        GACHINET1,
        GACHINET2,
        GACHINET3,
        NONE
    }

    private const val WOWNET = "co.kr.wownet.daebak"
    private const val WOWBAND = "kr.co.braterex.android.wowband"
    private const val CHANNEL_K = "com.braterex.channelk"
    private const val GACHINET1 = "kr.co.braterex.gachinet"
    private const val GACHINET2 = "net.gachinet.android.stockradar"
    private const val GACHINET3 = "kr.co.braterex.gachinet2"

    /**
     * Holds NONE until verifyApp runs; it is only written there and never reset to NONE.
     */
    private var _currentApp: AppName = AppName.NONE
    /**
     * V 앱의 이름을 확인한다
     */
    val currentApp: AppName
        get() {
            // verifyApp maps unknown packages to UNITED rather than NONE, so this throw only
            // happens when verifyApp has not been called.
            if (_currentApp == AppName.NONE) throw UnknownVendorException()
            return _currentApp
        }

    fun verifyApp(context: Context) {
        // This is an exact string match. For example, "kr.co.braterex.gachinet2" yields GACHINET3,
        // while any unlisted package falls to UNITED, including a listed one with an added suffix.
        _currentApp = when (context.packageName) {
            CHANNEL_K -> AppName.KIWOOM_CHANNEL_K
            WOWNET -> AppName.WOWNET_WOWNET
            WOWBAND -> AppName.WOWNET_WOWBAND
            GACHINET1 -> AppName.GACHINET1
            GACHINET2 -> AppName.GACHINET2
            GACHINET3 -> AppName.GACHINET3
            else -> AppName.UNITED
        }
    }

    /**
     * 현재 앱을 V사의 서비스별로 나눈다
     */
    fun currentService(): Service = when (_currentApp) {
        // UNITED and the three GACHINET apps land in different services here, yet the resource
        // getters below give all four the United strings.
        AppName.KIWOOM_CHANNEL_K -> Service.KIWOOM
        AppName.WOWNET_WOWNET,
        AppName.WOWNET_WOWBAND -> Service.WOWNET
        AppName.UNITED -> Service.UNITED
        AppName.GACHINET1,
        AppName.GACHINET2,
        AppName.GACHINET3 -> Service.GACHINET
        else -> Service.NONE
    }

    /**
     * Each getter resolves against the verified app, so this must be called after verifyApp; all
     * four values come from one service's string set.
     */
    fun getFirebaseOptions(context: Context): FirebaseOptions = FirebaseOptions.Builder()
        .setApplicationId(context.getString(applicationId))
        .setApiKey(context.getString(apiKey))
        .setProjectId(context.getString(projectId))
        .setDatabaseUrl(context.getString(databaseUrl))
        .build()

    /**
     * Both WOWNET apps share one resource id, and UNITED shares another with every GACHINET app;
     * the else branch only covers NONE.
     */
    private val applicationId: Int
        get() = when (_currentApp) {
            AppName.KIWOOM_CHANNEL_K -> R.string.twiceKiwoomApplicationId
            AppName.WOWNET_WOWNET,
            AppName.WOWNET_WOWBAND -> R.string.twiceWownetApplicationId
            AppName.UNITED,
            AppName.GACHINET1,
            AppName.GACHINET2,
            AppName.GACHINET3 -> R.string.twiceUnitedApplicationId
            else -> -1
        }

    private val apiKey: Int
        get() = when (_currentApp) {
            AppName.KIWOOM_CHANNEL_K -> R.string.twiceKiwoomApiKey
            AppName.WOWNET_WOWNET,
            AppName.WOWNET_WOWBAND -> R.string.twiceWownetApiKey
            AppName.UNITED,
            AppName.GACHINET1,
            AppName.GACHINET2,
            AppName.GACHINET3 -> R.string.twiceUnitedApiKey
            else -> -1
        }

    private val projectId: Int
        get() = when (_currentApp) {
            AppName.KIWOOM_CHANNEL_K -> R.string.twiceKiwoomProjectId
            AppName.WOWNET_WOWNET,
            AppName.WOWNET_WOWBAND -> R.string.twiceWownetProjectId
            AppName.UNITED,
            AppName.GACHINET1,
            AppName.GACHINET2,
            AppName.GACHINET3 -> R.string.twiceUnitedProjectId
            else -> -1
        }

    private val databaseUrl: Int
        get() = when (_currentApp) {
            AppName.KIWOOM_CHANNEL_K -> R.string.twiceKiwoomDatabaseUrl
            AppName.WOWNET_WOWNET,
            AppName.WOWNET_WOWBAND -> R.string.twiceWownetDatabaseUrl
            AppName.UNITED,
            AppName.GACHINET1,
            AppName.GACHINET2,
            AppName.GACHINET3 -> R.string.twiceUnitedDatabaseUrl
            else -> -1
        }
}
