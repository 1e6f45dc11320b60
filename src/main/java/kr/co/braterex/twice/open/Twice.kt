/*
 * Launches the VOD and live players from partner credentials, tickets, a nickname or older VOD
 * identifiers. Each public entry first authenticates or resolves the partner, either through
 * TwiceLogin or a TwiceRetrofitServiceUnited request. It then fetches the content data and turns
 * it into TwiceVodViewData or a TwiceVideoInfo. Finally it either starts TwiceVodActivity or
 * LiveActivity from the given Activity, or reports a TwiceVodResult or TwiceLiveResult with a
 * reason string through failCallback. The live entries build the ban-word, schedule summary and
 * two ban-user requests (plus the account request when logged in) and merge their first results
 * with Observable.zip, so one failing request ends the whole attempt in the error consumer. All
 * entries return at once; outcomes arrive later through Rx subscriptions or login callbacks.
 */
package kr.co.braterex.twice.open

import android.app.Activity
import android.content.Intent
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.braterex.twice.net.data.PageableData
import kr.co.braterex.twice.net.data.UnitedBanWordData
import kr.co.braterex.twice.net.data.wownet.SummaryData
import kr.co.braterex.twice.net.data.wownet.WownetBanUserData
import kr.co.braterex.twice.net.data.wownet.WownetRetrofitData
import kr.co.braterex.twice.net.united.TwiceRetrofitServiceUnited
import kr.co.braterex.twice.net.united.UnitedCheckData
import kr.co.braterex.twice.net.united.UnitedLoginUserData
import kr.co.braterex.twice.net.united.UnitedPartnerInquiryData
import kr.co.braterex.twice.net.united.UnitedVideoData
import kr.co.braterex.twice.net.wownet.OldVodData
import kr.co.braterex.twice.open.result.TwiceLiveResult
import kr.co.braterex.twice.open.result.TwiceVodResult
import kr.co.braterex.twice.open.token.TokenData
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.live.LiveActivity
import kr.co.braterex.twice.ui.vod.TwiceVodActivity
import kr.co.braterex.twice.ui.vod.TwiceVodViewData
import kr.co.braterex.twice.util.currentTimestamp
import kr.co.braterex.twice.util.newTwiceFlagTask
import kr.co.braterex.twice.util.rx.applySchedulers
import kr.co.braterex.twice.util.rx.twiceRxRetrofit
import kr.co.braterex.twice.util.rx.twiceRxRetrofitZipping
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import retrofit2.HttpException

/**
 * Kotlin object, so there is exactly one instance and isLiveLogin is a single value shared by
 * every call in the process.
 */
object Twice {

    /**
     * Set to false by the live flows: inside a zipper when a ban or a non-started schedule is
     * found, in zip error handlers, and before or around launching LiveActivity.
     */
    private var isLiveLogin = false

    /**
     * VOD
     * */
    ///통합 VOD ticket, username으로 접근
    ///VOD List 갖고오는 과정에서의 통신 에러인 경우 Fail(VodApiFail) + reason(String)
    ///check 통신 에러가 404인 경우 Fail(VodNotFound), 401인 경우 Fail(VodNotAvailable) + reason(String)
    ///VOD List가 비어 있는 경우 Fail(VodNotFound)
    fun vod(
            activity: Activity,
            partnerUniqueId: String,
            scheduleId: Long,
            ticket: String,
            username: String,
            failCallback: (TwiceVodResult, String) -> Unit
    ) {
        // First request: checks ticket and username against the schedule. Its response supplies
        // the tokens and the partnerId that the list request below needs, and its errors go to the
        // HTTP-code classifier at the end of this method.
        TwiceRetrofitServiceUnited.Account.create()
            .check(partnerUniqueId, scheduleId, ticket, username)
            .compose(twiceRxRetrofit())
                .subscribe (object : Consumer<UnitedCheckData> {
                override fun accept(data: UnitedCheckData) {
                    // Replaces the stored TokenData on TwiceLogin.token with the tokens from this
                    // check, stamped with currentTimestamp(); a null vodWmsAuthToken is stored as
                    // an empty string. An exception thrown in this consumer is routed by RxJava to
                    // the outer error consumer and reported from there.
                    val token = TwiceLogin.token
                    token.data = TokenData(data.token.refreshTokenOrEmpty,
                                           data.token.accessToken,
                                           data.token.chattingToken,
                                           data.token.vodWmsAuthToken ?: "",
                                           currentTimestamp()
                    )

                    // Nested in the success consumer, so the list request runs only after the
                    // check succeeded, using the accessToken and partnerId taken straight from the
                    // check response.
                    TwiceRetrofitServiceUnited.Video.create()
                        .vod(data.token.accessToken, data.partnerId, scheduleId)
                        .compose(twiceRxRetrofit())
                            .subscribe(object : Consumer<PageableData<UnitedVideoData>> {
                            // Converts each UnitedVideoData into TwiceVodViewData in the order the
                            // server returned them.
                            override fun accept(data: PageableData<UnitedVideoData>) {
                                val vodList: MutableList<TwiceVodViewData> = mutableListOf()
                                for (i in data.content) {
                                    // The pattern has no zone field, so the text is read in the
                                    // device's default time zone; Locale.KOREA only affects locale
                                    // symbols. A string not matching the pattern throws, and
                                    // RxJava then sends that exception to the error consumer below
                                    // as VodApiFail.
                                    var startVodDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA)
                                            .parse(i.recordStartDate).time
                                    var endVodDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA)
                                            .parse(i.recordEndDate).time
                                    // Display form keeps minute precision only: an input ending in
                                    // T14:30:15 is shown as "... 14:30", with the seconds dropped.
                                    val dateString = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA).format(Date(startVodDate))
                                    // The two empty strings fill constructor slots this source has
                                    // no data for. A timeStamp that is empty or not numeric
                                    // becomes 0 through toLongOrNull.
                                    vodList.add(
                                            TwiceVodViewData(
                                                    i.mobileStreamUrl,
                                                    i.nickname,
                                                    i.title,
                                                    dateString,
                                                    "",
                                                    "",
                                                    i.timeStamp.toLongOrNull() ?: 0,
                                                    startVodDate,
                                                    endVodDate
                                            )
                                    )
                                }
                                // As in the id/pw flow, an empty list is reported as
                                // VodNotFound instead of opening the player.
                                val vodInfo = TwiceVideoInfo.setUnitedVodData(vodList, scheduleId)
                                if (vodInfo.vodListInfo.isEmpty()) {
                                    failCallback(TwiceVodResult.VodNotFound, "파일이 없습니다.")
                                    // Leaves accept before any Intent is built, so nothing is
                                    // launched for an empty list.
                                    return
                                }
                                // The list info travels as the TWICE_VOD_LIST_INFO extra, and the
                                // newTwiceFlagTask flags are added before the launch from the
                                // caller's Activity.
                                val intent = Intent(activity, TwiceVodActivity::class.java).apply {
                                    putExtra("TWICE_VOD_LIST_INFO", vodInfo)
                                    addFlags(newTwiceFlagTask)
                                }
                                activity.startActivity(intent)
                            }
                        }, object : Consumer<Throwable> {
                            // Reached when the list request fails or the conversion above throws;
                            // every such case is reported as VodApiFail, with an empty reason when
                            // the exception has no message.
                            override fun accept(e: Throwable) {
                                failCallback(TwiceVodResult.VodApiFail, e.localizedMessage ?: "")
                            }
                        })
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    // Only the check request's failures arrive here, plus exceptions from the
                    // token step above. 404 maps to VodNotFound and 401 to VodNotAvailable; any
                    // other HTTP code and any non-HTTP error, for example a network IOException,
                    // map to VodApiFail.
                    if (e is HttpException && e.code() == 404) {
                        failCallback(TwiceVodResult.VodNotFound, e.localizedMessage ?: "")
                    } else if (e is HttpException && e.code() == 401) {
                        failCallback(TwiceVodResult.VodNotAvailable, e.localizedMessage ?: "")
                    } else {
                        failCallback(TwiceVodResult.VodApiFail, e.localizedMessage ?: "")
                    }
                }
            })
    }

    ///통합 VOD 로그인 id, pw로 접근
    ///VOD List 갖고오는 과정에서의 통신 에러인 경우 Fail(VodApiFail) + reason(String)
    ///VOD List가 비어 있는 경우 Fail(VodNotFound)
    fun vod(
            activity: Activity,
            partnerUniqueId: String,
            id: String,
            pw: String,
            scheduleId: Long,
            failCallback: (TwiceVodResult, String) -> Unit
    ) {
        // Logs in with id and pw through TwiceLogin, which delivers a LoginResultUnited to this
        // lambda. Unlike the ticket overload, this path reads the access token back with
        // TwiceLogin.accessToken() instead of taking it from a response.
        TwiceLogin.login(partnerUniqueId, id, pw, scheduleId) { result ->
            when (result) {
                is LoginResultUnited.Success -> {
                    // Uses the partnerId carried by the Success result, not one from a check
                    // response.
                    TwiceRetrofitServiceUnited.Video.create()
                        .vod(TwiceLogin.accessToken(), result.partnerId, scheduleId)
                        .compose(twiceRxRetrofit())
                                .subscribe(object : Consumer<PageableData<UnitedVideoData>> {
                                // Same conversion rules as the ticket flow: default time zone for
                                // parsing, minute-precision display string, and 0 for a
                                // non-numeric timeStamp.
                                override fun accept(t: PageableData<UnitedVideoData>) {
                                    val vodList: MutableList<TwiceVodViewData> = mutableListOf()
                                    for (i in t.content) {
                                        var startVodDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA)
                                                .parse(i.recordStartDate).time
                                        var endVodDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA)
                                                .parse(i.recordEndDate).time
                                        val dateString = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA).format(Date(startVodDate))
                                        vodList.add(
                                            TwiceVodViewData(
                                                i.mobileStreamUrl,
                                                i.nickname,
                                                i.title,
                                                dateString,
                                                "",
                                                "",
                                                i.timeStamp.toLongOrNull() ?: 0,
                                                startVodDate,
                                                endVodDate
                                            )
                                        )
                                    }
                                    val vodInfo = TwiceVideoInfo.setUnitedVodData(vodList, scheduleId)
                                    // An empty result is reported as VodNotFound with a fixed
                                    // message instead of opening the player.
                                    if (vodInfo.vodListInfo.isNotEmpty()) {
                                        val intent = Intent(activity, TwiceVodActivity::class.java).apply {
                                            putExtra("TWICE_VOD_LIST_INFO", vodInfo)
                                            addFlags(newTwiceFlagTask)
                                        }
                                        activity.startActivity(intent)
                                    } else {
                                        failCallback(TwiceVodResult.VodNotFound, "파일이 없습니다.")
                                    }

                                }
                            }, object : Consumer<Throwable> {
                                // List request or conversion failure maps to VodApiFail.
                                override fun accept(e: Throwable) {
                                    failCallback(TwiceVodResult.VodApiFail, e.localizedMessage ?: "")
                                }
                            })

                }
                is LoginResultUnited.Fail -> {
                    // A login Fail becomes VodApiFail, carrying the reason text given by the login
                    // result.
                    failCallback(TwiceVodResult.VodApiFail, result.reason)
                }
                is LoginResultUnited.NotAvailable -> {
                    // A login result of NotAvailable becomes VodNotAvailable with a fixed Korean
                    // message, since the result carries no reason here.
                    failCallback(TwiceVodResult.VodNotAvailable, "방송 입장 권한 오류")
                }
                else -> {
                    // Any other LoginResultUnited subtype is reported as VodApiFail with a fixed
                    // message.
                    failCallback(TwiceVodResult.VodApiFail, "사용자 인증 오류")
                }
            }

        }
    }

    /**
     * LIVE
     * */
    ///통합 LIVE 로그인 ticket, username으로 접근
    fun live(
            activity: Activity,
            partnerUniqueId: String,
            scheduleId: Long,
            ticket: String,
            username: String,
            failCallback: (TwiceLiveResult, String) -> Unit
    ) {
        // This TwiceLogin.login overload takes scheduleId before ticket and username, whereas the
        // id/pw overload takes scheduleId last.
        TwiceLogin.login(partnerUniqueId, scheduleId, ticket, username) {
            when (it) {
                is LoginResultUnited.Success -> {
                    // The partnerId from the Success result scopes the ban-word and both ban-user
                    // queries.
                    val partnerId = it.partnerId
                    // These observables are only declared here; Retrofit Rx calls send nothing
                    // until Observable.zip subscribes to them below.
                    val userInfoE = TwiceRetrofitServiceUnited.Account.create()
                        .me(TwiceLogin.accessToken())
                        .compose(twiceRxRetrofitZipping())

                    val queryE = TwiceRetrofitServiceUnited.BanWord.create()
                        .banwords(partnerId)
                        .compose(twiceRxRetrofitZipping())

                    val scheduleInquiryE = TwiceRetrofitServiceUnited.Schedule.create()
                        .summary(scheduleId)
                        .compose(twiceRxRetrofitZipping())

                    val liveBanUserE = TwiceRetrofitServiceUnited.BanUser.create()
                        .liveBanUsers(partnerId)
                        .compose(twiceRxRetrofitZipping())

                    val chatBanUserE = TwiceRetrofitServiceUnited.BanUser.create()
                        .chatBanUsers(partnerId)
                        .compose(twiceRxRetrofitZipping())

                    // Called once, with the first item from each of the five streams. The type
                    // parameters must follow the order of the zip arguments: user, ban words,
                    // summary, live bans, chat bans.
                    val zipper = object : Function5<UnitedLoginUserData, PageableData<UnitedBanWordData>, SummaryData, PageableData<WownetBanUserData>, PageableData<WownetBanUserData>, TwiceVideoInfo> {

                        override fun apply(
                            t1: UnitedLoginUserData,
                            t2: PageableData<UnitedBanWordData>,
                            t3: SummaryData,
                            t4: PageableData<WownetBanUserData>, t5: PageableData<WownetBanUserData>
                        ): TwiceVideoInfo {
                            // Keeps only enabled ban words. For example, [spam(enabled),
                            // test(disabled)] gives ["spam"].
                            val queryList = t2.content
                            val queryArr = mutableListOf<String>()
                            queryList.forEach { banWord ->
                                if (banWord.enabled) {
                                    queryArr.add(banWord.word)
                                }
                            }

                            // Matches the ban list by exact username. The first hit returns from
                            // apply itself (a non-local return out of the inline forEach), so the
                            // chat-ban and schedule checks are skipped and TwiceLiveBaned is
                            // emitted. A live ban therefore wins over a schedule that has not
                            // started.
                            val liveBanUserList = t4.content
                            liveBanUserList.forEach { banUser ->
                                if (username == banUser.username) {
                                    isLiveLogin = false
                                    return TwiceVideoInfo.TwiceLiveBaned
                                }
                            }

                            val chatBanUserList = t5.content
                            var chatBan = false
                            // A chat ban does not block entry; it only sets the flag passed into
                            // the live data. The loop scans the whole list even after a match.
                            chatBanUserList.forEach { banUser ->
                                if (username == banUser.username) {
                                    chatBan = true
                                }
                            }

                            // Only ScheduleStatus.START yields live info; any other status gives
                            // TwiceLiveNotStarted.
                            val summaryInfo = t3.data
                            val scheduleStatus = summaryInfo.schedule.scheduleStatus

                            return when (scheduleStatus) {
                                WownetRetrofitData.ScheduleStatus.START -> {
                                    // Builds the live info from the partnerId, the summary, the
                                    // logged-in user data, the enabled ban words and the chat-ban
                                    // flag.
                                    TwiceVideoInfo.setUnitedLiveData(partnerId, t3, t1, queryArr, chatBan)
                                }
                                else -> {
                                    isLiveLogin = false
                                    TwiceVideoInfo.TwiceLiveNotStarted
                                }
                            }

                        }
                    }

                    // An error in any of the five requests, or an exception in the zipper, reaches
                    // the error consumer once and cancels the zip. applySchedulers is applied
                    // after the merge, so the consumers below receive the combined result.
                    Observable.zip(userInfoE, queryE, scheduleInquiryE, liveBanUserE, chatBanUserE, zipper)
                        .compose(applySchedulers())
                        .subscribe(
                                object : Consumer<TwiceVideoInfo> {
                                    override fun accept(res: TwiceVideoInfo) {
                                        // Launched with startActivityForResult and
                                        // VideoStarter.TWICE_LIVE_REQUEST_CODE, so the calling
                                        // Activity gets the player's result under that request
                                        // code.
                                        if (res is TwiceVideoInfo.TwiceLiveInfo) {
                                            isLiveLogin = false
                                            val liveActivityIntent = Intent(activity, LiveActivity::class.java)
                                            liveActivityIntent.putExtra("TWICE_LIVE_INFO", res)
                                            liveActivityIntent.addFlags(newTwiceFlagTask)
                                            activity.startActivityForResult(liveActivityIntent, VideoStarter.TWICE_LIVE_REQUEST_CODE)
                                        } else if (res is TwiceVideoInfo.TwiceLiveBaned) {
                                            // A ban or a non-started schedule is reported with an
                                            // empty reason; isLiveLogin was already cleared inside
                                            // the zipper for both of these.
                                            failCallback(TwiceLiveResult.BanedUser, "")
                                        } else if (res is TwiceVideoInfo.TwiceLiveNotStarted) {
                                            failCallback(TwiceLiveResult.LiveNotStarted, "")
                                        }
                                    }
                                },
                                object : Consumer<Throwable> {
                                    override fun accept(e: Throwable) {
                                        // Any request or zipper failure clears the flag and
                                        // reports LiveApiFail.
                                        isLiveLogin = false
                                        failCallback(TwiceLiveResult.LiveApiFail, e.localizedMessage ?: "")
                                    }
                                }
                        )
                }
                is LoginResultUnited.Fail -> {
                    // In the live flows a login Fail maps to UserAuthFail, whereas the VOD flows
                    // map the same result to VodApiFail.
                    failCallback(TwiceLiveResult.UserAuthFail, it.reason)
                }
                is LoginResultUnited.NotAvailable -> {
                    // A login result of NotAvailable becomes LiveNotAvailable with a fixed
                    // message.
                    failCallback(TwiceLiveResult.LiveNotAvailable, "방송 입장 권한 오류")
                }
                else -> {
                    // Any other login result is treated as an authentication failure with a fixed
                    // message.
                    failCallback(TwiceLiveResult.UserAuthFail, "사용자 인증 오류")
                }
            }
        }
    }

    ///통합 LIVE 로그인 없이 nickname으로 접근
    ///파트너 조회 통신 에러인 경우 Fail(UserAuthFail) + reason(String)
    fun live(
        activity: Activity,
        partnerUniqueId : String,
        scheduleId: Long,
        nickname: String,
        failCallback: (TwiceLiveResult, String) -> Unit
    ) {
        // Without a login, the partnerUniqueId is resolved to a partner id first. Any failure of
        // this inquiry is reported as UserAuthFail in the last consumer of this method.
        TwiceRetrofitServiceUnited.Partner.create()
            .inquiry(partnerUniqueId)
            .compose(twiceRxRetrofit())
                .subscribe(object : Consumer<UnitedPartnerInquiryData> {
                    override fun accept(t: UnitedPartnerInquiryData) {
                        // The id from the inquiry plays the role that the login result's partnerId
                        // plays in the other live flows.
                        val partnerId = t.id
                        val queryE = TwiceRetrofitServiceUnited.BanWord.create()
                            .banwords(partnerId)
                            .compose(twiceRxRetrofitZipping())

                        val scheduleInquiryE = TwiceRetrofitServiceUnited.Schedule.create()
                            .summary(scheduleId)
                            .compose(twiceRxRetrofitZipping())

                        val liveBanUserE = TwiceRetrofitServiceUnited.BanUser.create()
                            .liveBanUsers(partnerId)
                            .compose(twiceRxRetrofitZipping())

                        val chatBanUserE = TwiceRetrofitServiceUnited.BanUser.create()
                            .chatBanUsers(partnerId)
                            .compose(twiceRxRetrofitZipping())

                        // Four streams only, since there is no account to query. Bans are matched
                        // by nickname, so every user sharing a banned nickname is treated as
                        // banned.
                        val zipper = object : Function4<PageableData<UnitedBanWordData>, SummaryData, PageableData<WownetBanUserData>, PageableData<WownetBanUserData>, TwiceVideoInfo> {

                            override fun apply(
                                t1: PageableData<UnitedBanWordData>,
                                t2: SummaryData,
                                t3: PageableData<WownetBanUserData>,
                                t4: PageableData<WownetBanUserData>
                            ): TwiceVideoInfo {
                                // Keeps only enabled ban words, as in the logged-in flows.
                                val queryList = t1.content
                                val queryArr = mutableListOf<String>()
                                queryList.forEach { banWord ->
                                    if (banWord.enabled)
                                        queryArr.add(banWord.word)
                                }

                                val liveBanUserList  = t3.content
                                liveBanUserList.forEach { banUser ->
                                    if (nickname == banUser.nickname) {
                                        isLiveLogin = false
                                        return TwiceVideoInfo.TwiceLiveBaned
                                    }
                                }

                                val chatBanUserList = t4.content
                                var chatBan = false
                                // Sets the chat-ban flag for a nickname match; entry is still
                                // allowed.
                                chatBanUserList.forEach { banUser ->
                                    if (nickname == banUser.nickname) {
                                        chatBan = true
                                    }
                                }

                                val summaryInfo = t2.data
                                val scheduleStatus = summaryInfo.schedule.scheduleStatus

                                // Only ScheduleStatus.START opens the live room; any other status
                                // gives TwiceLiveNotStarted.
                                return when(scheduleStatus) {
                                    WownetRetrofitData.ScheduleStatus.START -> {
                                        // The nickname is passed as the viewer's identity in place
                                        // of the account data the logged-in flows supply.
                                        TwiceVideoInfo.setUnitedLiveAnonymousData(partnerId, t2, queryArr, chatBan, nickname)
                                    }
                                    else -> {
                                        isLiveLogin = false
                                        TwiceVideoInfo.TwiceLiveNotStarted
                                    }
                                }

                            }
                        }

                        // Zip order must match the Function4 parameter order: ban words, summary,
                        // live bans, chat bans.
                        Observable.zip(queryE, scheduleInquiryE, liveBanUserE, chatBanUserE, zipper)
                            .compose(applySchedulers())
                            .subscribe(
                                    object : Consumer<TwiceVideoInfo> {
                                        override fun accept(res: TwiceVideoInfo) {
                                            // This flow clears the flag for every result before
                                            // branching; the logged-in flows clear it in this
                                            // consumer only for TwiceLiveInfo.
                                            isLiveLogin = false
                                            if (res is TwiceVideoInfo.TwiceLiveInfo) {
                                                val liveActivityIntent = Intent(activity, LiveActivity::class.java)
                                                liveActivityIntent.putExtra("TWICE_LIVE_INFO", res)
                                                liveActivityIntent.addFlags(newTwiceFlagTask)
                                                activity.startActivityForResult(liveActivityIntent, VideoStarter.TWICE_LIVE_REQUEST_CODE)
                                            } else if (res is TwiceVideoInfo.TwiceLiveBaned) {
                                                failCallback(TwiceLiveResult.BanedUser, "")
                                            } else if (res is TwiceVideoInfo.TwiceLiveNotStarted) {
                                                failCallback(TwiceLiveResult.LiveNotStarted, "")
                                            }
                                        }
                                    },
                                    object : Consumer<Throwable> {
                                        override fun accept(e: Throwable) {
                                            isLiveLogin = false
                                            // Any failure in the four zipped requests or the
                                            // zipper is reported as LiveApiFail.
                                            failCallback(TwiceLiveResult.LiveApiFail, e.localizedMessage ?: "")
                                        }
                                    }
                            )
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        // Any failure of the partner inquiry, HTTP or not, is reported as
                        // UserAuthFail.
                        failCallback(TwiceLiveResult.UserAuthFail, t.localizedMessage ?: "")
                    }
                })
    }

    ////통합 LIVE 로그인 id, pw로 접근
    ///[id], [pw]의 authentication error인 경우 Fail(UserAuthFail) + reason(String)
    fun live(
            activity: Activity,
            partnerUniqueId : String,
            id: String,
            pw: String,
            scheduleId: Long,
            failCallback: (TwiceLiveResult, String) -> Unit
    ) {
        // Same pipeline as the ticket flow, except that the bans are compared against the login id
        // rather than a separate username.
        TwiceLogin.login(partnerUniqueId, id, pw, scheduleId) {
            when (it) {
                is LoginResultUnited.Success -> {
                    // The partnerId from the Success result scopes the ban-word and both ban-user
                    // queries.
                    val partnerId = it.partnerId
                    // The access token is read back from TwiceLogin after the successful login,
                    // not taken from a response here.
                    val userInfoE = TwiceRetrofitServiceUnited.Account.create()
                        .me(TwiceLogin.accessToken())
                        .compose(twiceRxRetrofitZipping())
                    val queryE = TwiceRetrofitServiceUnited.BanWord.create()
                        .banwords(partnerId)
                        .compose(twiceRxRetrofitZipping())

                    val scheduleInquiryE = TwiceRetrofitServiceUnited.Schedule.create()
                        .summary(scheduleId)
                        .compose(twiceRxRetrofitZipping())

                    val liveBanUserE = TwiceRetrofitServiceUnited.BanUser.create()
                        .liveBanUsers(partnerId)
                        .compose(twiceRxRetrofitZipping())

                    val chatBanUserE = TwiceRetrofitServiceUnited.BanUser.create()
                        .chatBanUsers(partnerId)
                        .compose(twiceRxRetrofitZipping())
                    // Parameter order must match the zip call: user, ban words, summary, live
                    // bans, chat bans.
                    val zipper = object : Function5<UnitedLoginUserData, PageableData<UnitedBanWordData>, SummaryData, PageableData<WownetBanUserData>, PageableData<WownetBanUserData>, TwiceVideoInfo> {
                        override fun apply(
                            t1: UnitedLoginUserData,
                            t2: PageableData<UnitedBanWordData>,
                            t3: SummaryData,
                            t4: PageableData<WownetBanUserData>, t5: PageableData<WownetBanUserData>
                        ): TwiceVideoInfo {
                            // Keeps only enabled ban words for the chat filter list.
                            val queryList = t2.content
                            val queryArr = mutableListOf<String>()
                            queryList.forEach { banWord ->
                                if (banWord.enabled) {
                                    queryArr.add(banWord.word)
                                }
                            }

                            val liveBanUserList = t4.content
                            liveBanUserList.forEach { banUser ->
                                if (id == banUser.username) {
                                    isLiveLogin = false
                                    return TwiceVideoInfo.TwiceLiveBaned
                                }
                            }

                            val chatBanUserList = t5.content
                            var chatBan = false
                            // Sets the chat-ban flag for a matching id; entry is still allowed.
                            chatBanUserList.forEach { banUser ->
                                if (id == banUser.username) {
                                    chatBan = true
                                }
                            }

                            val summaryInfo = t3.data
                            val scheduleStatus = summaryInfo.schedule.scheduleStatus

                            // Only ScheduleStatus.START yields live info; any other status gives
                            // TwiceLiveNotStarted.
                            return when (scheduleStatus) {
                                WownetRetrofitData.ScheduleStatus.START -> {
                                    // Builds the live info from the same inputs as the ticket
                                    // flow: partnerId, summary, user data, ban words and the
                                    // chat-ban flag.
                                    TwiceVideoInfo.setUnitedLiveData(partnerId,t3, t1, queryArr, chatBan)
                                }
                                else -> {
                                    isLiveLogin = false
                                    TwiceVideoInfo.TwiceLiveNotStarted
                                }
                            }

                        }
                    }
                    // Subscribing here starts all five requests; the first failure among them goes
                    // to the error consumer.
                    Observable.zip(userInfoE, queryE, scheduleInquiryE, liveBanUserE, chatBanUserE, zipper)
                        .compose(applySchedulers())
                        .subscribe(
                            object : Consumer<TwiceVideoInfo> {
                                override fun accept(res: TwiceVideoInfo) {
                                    // Opens the live player for a result, under the same request
                                    // code as the other live flows.
                                    if (res is TwiceVideoInfo.TwiceLiveInfo) {
                                        isLiveLogin = false
                                        val liveActivityIntent = Intent(activity, LiveActivity::class.java)
                                        liveActivityIntent.putExtra("TWICE_LIVE_INFO", res)
                                        liveActivityIntent.addFlags(newTwiceFlagTask)
                                        activity.startActivityForResult(liveActivityIntent, VideoStarter.TWICE_LIVE_REQUEST_CODE)
                                    } else if (res is TwiceVideoInfo.TwiceLiveBaned) {
                                        // A ban or a non-started schedule is reported with an
                                        // empty reason string.
                                        failCallback(TwiceLiveResult.BanedUser, "")
                                    } else if (res is TwiceVideoInfo.TwiceLiveNotStarted) {
                                        failCallback(TwiceLiveResult.LiveNotStarted, "")
                                    }
                                }
                            },
                            object : Consumer<Throwable> {
                                override fun accept(e: Throwable) {
                                    // Any request or zipper failure clears the flag and reports
                                    // LiveApiFail.
                                    isLiveLogin = false
                                    failCallback(TwiceLiveResult.LiveApiFail, e.localizedMessage ?: "")
                                }
                            }
                        )
                }

                is LoginResultUnited.Fail -> {
                    // A login Fail is reported as UserAuthFail with the login's own reason.
                    failCallback(TwiceLiveResult.UserAuthFail, it.reason)
                }
                is LoginResultUnited.NotAvailable -> {
                    // A login result of NotAvailable becomes LiveNotAvailable with a fixed
                    // message.
                    failCallback(TwiceLiveResult.LiveNotAvailable, "방송 입장 권한 오류")
                }
                else -> {
                    // Any other login result is reported as UserAuthFail with a fixed message.
                    failCallback(TwiceLiveResult.UserAuthFail, "사용자 인증 오류")
                }
            }
        }
    }


    /**
     * A title and url pair, the input unit of vodWithUrls.
     */
    data class OldVods(val title: String, val url: String)

    /**
     * Old VOD
     * */
    ///기존 트라이스 VOD 포맷의 url을 갖고 TwiceVideoInfo 필요 없이 바로 VOD 플레이어에 바로 열기
    fun vodWithUrls(activity: Activity, urls: List<OldVods>) {
        /**
         * Each pair becomes one entry in input order, through the six-argument constructor with
         * every other text field empty. There is no emptiness check here, so an empty list still
         * opens the player.
         */
        val vodList = urls.map {
            TwiceVodViewData(it.url, "", it.title, "", "", "")
        }
        /**
         * The list info is built directly, not through setUnitedVodData, so no scheduleId is
         * attached.
         */
        val vodInfo = TwiceVideoInfo.TwiceVodListInfo(vodList)
        val intent = Intent(activity, TwiceVodActivity::class.java).apply {
            putExtra("TWICE_VOD_LIST_INFO", vodInfo)
            addFlags(newTwiceFlagTask)
        }
        activity.startActivity(intent)
    }

    ///기존 트라이스 VOD 포맷의 url을 갖고 TwiceVideoInfo 필요 없이 바로 VOD 플레이어에 바로 열기
    fun vodWithUrl(activity: Activity, title: String, url: String) {
        // Single-entry form of vodWithUrls, with the same empty fields and the same direct
        // construction.
        val vodList = listOf(
                TwiceVodViewData(url, "", title, "", "", "")
        )
        // Built directly, with no scheduleId and no emptiness or URL check before the launch.
        val vodInfo = TwiceVideoInfo.TwiceVodListInfo(vodList)
        val intent = Intent(activity, TwiceVodActivity::class.java).apply {
            putExtra("TWICE_VOD_LIST_INFO", vodInfo)
            addFlags(newTwiceFlagTask)
        }
        activity.startActivity(intent)
    }

    //파트너 id와 vodId값으로 VOD Streaming URL 가져오고 바로 VOD 플레이어에서 재생
    fun vodWithVodID(
            activity: Activity,
            companyCode: String,
            vodId: String,
            failCallback: (TwiceVodResult, String) -> Unit
    ) {
        // This endpoint's body is taken as a raw String holding XML, parsed in the consumer below.
        TwiceRetrofitServiceUnited.OldVod.create()
            .oldWithVodId(vodId, companyCode)
            .compose(twiceRxRetrofit())
                .subscribe(object : Consumer<String> {
                        override fun accept(res: String) {
                            // Parser and launch exceptions thrown inside the success consumer are
                            // caught here and reported as VodApiFail, instead of going to the Rx
                            // error consumer.
                            try {
                                val factory = XmlPullParserFactory.newInstance()
                                val xmlPullParser = factory.newPullParser()
                                xmlPullParser.setInput(StringReader(res))

                                // Walks the events until END_DOCUMENT and reads the text of the
                                // vodTitle, Url and AnalNick start tags. nextText moves to the
                                // matching END_TAG, and next() then continues. A repeated tag
                                // overwrites the earlier value, and a missing tag leaves its field
                                // empty.
                                var event = xmlPullParser.eventType
                                var vodTitle = ""
                                var baseUrl = ""
                                var analNick = ""
                                while (event != XmlPullParser.END_DOCUMENT) {
                                    // The name is null for events that are not tags, such as text,
                                    // hence the nullable type.
                                    val name: String? = xmlPullParser.name
                                    when (event) {
                                        XmlPullParser.START_TAG -> when (name) {
                                            "vodTitle" -> vodTitle = xmlPullParser.nextText()
                                            "Url" -> baseUrl = xmlPullParser.nextText()
                                            "AnalNick" -> analNick = xmlPullParser.nextText()
                                        }
                                    }
                                    event = xmlPullParser.next()
                                }
                                val vod_url_list: MutableList<TwiceVodViewData> = ArrayList<TwiceVodViewData>()
                                // Always exactly one entry, even if no Url tag was found.
                                vod_url_list.add(TwiceVodViewData(baseUrl, analNick, vodTitle, "", "", ""))
                                // Built directly rather than through setUnitedVodData, so no
                                // scheduleId is attached.
                                val vodInfo = TwiceVideoInfo.TwiceVodListInfo(vod_url_list)
                                val intent = Intent(activity, TwiceVodActivity::class.java).apply {
                                    putExtra("TWICE_VOD_LIST_INFO", vodInfo)
                                    addFlags(newTwiceFlagTask)
                                }
                                activity.startActivity(intent)
                            } catch (e: Exception) {
                                failCallback(TwiceVodResult.VodApiFail, e.localizedMessage ?: "")
                            }
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(e: Throwable) {
                            // Request or transport failures reach this consumer and are reported
                            // as VodApiFail.
                            failCallback(TwiceVodResult.VodApiFail, e.localizedMessage ?: "")
                        }
                    })
    }

    //기존 트라이스에서 쓰던 vod_room값과 파트너 id값으로 VOD Streaming URL 가져오기
    fun vodWithVodRoom(
            activity: Activity,
            companyCode: String,
            bRoom: String,
            failCallback: (TwiceVodResult, String) -> Unit
    ) {
        // createJson returns a service whose response is decoded into OldVodData, unlike the
        // String-bodied create() used by vodWithVodID.
        TwiceRetrofitServiceUnited.OldVod.createJson()
            .oldWithRoom(bRoom, companyCode)
            .compose(twiceRxRetrofit())
            .subscribe (object : Consumer<OldVodData> {
                    override fun accept(response: OldVodData) {
                        val vod_url_list: MutableList<TwiceVodViewData> =
                                mutableListOf()
                        // Maps each element by index, in order, into the six-argument constructor:
                        // url, analnick, title, rec_date, thumbnail_url, rtmpurl.
                        for (i in response.data.indices) {
                            vod_url_list.add(
                                    TwiceVodViewData(
                                            response.data[i].url, response.data[i].analnick,
                                            response.data[i].title,
                                            response.data[i].rec_date,
                                            response.data[i].thumbnail_url,
                                            response.data[i].rtmpurl
                                    )
                            )
                        }
                        // Uses the setUnitedVodData overload without a scheduleId, and checks for
                        // no empty list, so an empty data array still opens the player.
                        val vodInfo = TwiceVideoInfo.setUnitedVodData(vod_url_list)
                        val intent = Intent(activity, TwiceVodActivity::class.java).apply {
                            putExtra("TWICE_VOD_LIST_INFO", vodInfo)
                            addFlags(newTwiceFlagTask)
                        }
                        activity.startActivity(intent)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        // Any request or decoding failure is reported as VodApiFail, with an empty
                        // reason when the exception has no message.
                        failCallback(TwiceVodResult.VodApiFail, e.localizedMessage ?: "")
                    }
                })
    }
}
