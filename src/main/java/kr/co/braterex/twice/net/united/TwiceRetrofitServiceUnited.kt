/*
 * Declares the Retrofit endpoints for the united backend and the legacy VOD service, grouped into
 * nested interfaces that each build their own client through a companion create function. Each
 * create function calls one of the outer companion's private Retrofit factories, and every call
 * builds a new Retrofit, so callers wanting reuse must keep the returned service. Most groups use
 * the JSON client, whose RxJava2 adapter lets methods return Observable and whose Gson converter
 * parses bodies into the data classes. With that adapter no request is sent until the Observable
 * is subscribed, and relative paths resolve against the base URL, so a path starting with a slash
 * would drop the api/v1 segment.
 */
package kr.co.braterex.twice.net.united

import io.reactivex.Observable
import kr.co.braterex.twice.net.data.PageableData
import kr.co.braterex.twice.net.data.UnitedBanWordData
import kr.co.braterex.twice.net.data.account.TwiceRefreshTokenData
import kr.co.braterex.twice.net.data.wownet.SummaryData
import kr.co.braterex.twice.net.data.wownet.WownetBanUserData
import kr.co.braterex.twice.net.data.wownet.WownetRetrofitData
import kr.co.braterex.twice.net.data.wownet.WownetScheduleData
import kr.co.braterex.twice.net.data.wownet.WownetTokenData
import kr.co.braterex.twice.net.wownet.OldVodData
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.mock.MockRetrofit
import retrofit2.mock.NetworkBehavior

interface TwiceRetrofitServiceUnited {
    companion object {
        /**
         * The trailing slash is required because Retrofit rejects a base URL that does not end in
         * one.
         */
        private const val BASE_URL_PUBLIC = "https://api-public.example/api/v1/"
        private const val BASE_URL_TEST = "https://api-test.example/api/v1/"
        private const val API_VERSION = "v1"
        private const val OLD_VOD_URL = "http://legacy-vod.example/Service/flash/"

        /**
         * Header name shared by the methods that send a token; callers pass the whole header
         * value.
         */
        private const val TOKEN = "Authorization"

        /**
         * Observable methods work only on services built from a client that has this RxJava2
         * adapter.
         */
        private fun json(): Retrofit =
            Retrofit.Builder()
                    .baseUrl(BASE_URL_PUBLIC)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

        /**
         * It has no RxJava adapter, so services from it suit suspend methods such as
         * refreshCoroutine rather than the Observable methods.
         */
        private fun coroutine(): Retrofit =
            Retrofit.Builder()
                    .baseUrl(BASE_URL_PUBLIC)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

        /**
         * Wraps a client built against the test base URL so responses can be faked with the delays
         * and failures set on the behavior.
         */
        private fun mock(): MockRetrofit {
            val retrofit: Retrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL_TEST)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            // Created with the library's default delay and failure settings, since nothing here
            // changes them.
            val behavior: NetworkBehavior = NetworkBehavior.create()

            return MockRetrofit.Builder(retrofit)
                    .networkBehavior(behavior)
                    .build()
        }

        /**
         * The scalars converter hands response bodies back as raw strings instead of parsing them.
         */
        private fun oldVodXml(): Retrofit =
            Retrofit.Builder()
                    .baseUrl(OLD_VOD_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()

        /**
         * Same legacy base URL as oldVodXml, but bodies are parsed by Gson into data classes.
         */
        private fun oldVod(): Retrofit =
            Retrofit.Builder()
                    .baseUrl(OLD_VOD_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
    }

    /**
     * Legacy VOD queries; the two create functions differ only in how the response body is
     * converted.
     */
    interface OldVod {
        companion object {
            private const val OLD_VOD_WITH_ROOM = "vod_list_json.asp"
            private const val OLD_VOD_WITH_ID = "vod_info.asp"

            private const val OLD_VOD_ROOM = "bRoom"
            private const val OLD_VOD_ID = "vod_id"
            private const val OLD_VOD_IDX = "idx"

            /**
             * Pairs with oldWithVodId, whose result is the body as a raw String.
             */
            fun create(): OldVod =
                oldVodXml().create(OldVod::class.java)

            /**
             * Pairs with oldWithRoom, whose OldVodData result needs Gson parsing.
             */
            fun createJson(): OldVod =
                oldVod().create(OldVod::class.java)
        }

        /**
         * Both query values go in the URL, so the call becomes vod_list_json.asp?bRoom=…&idx=….
         */
        @GET(OLD_VOD_WITH_ROOM)
        fun oldWithRoom(@Query(OLD_VOD_ROOM) bRoom: String, @Query(OLD_VOD_IDX) idx: String): Observable<OldVodData>

        @GET(OLD_VOD_WITH_ID)
        fun oldWithVodId(@Query(OLD_VOD_ID) vodId: String, @Query(OLD_VOD_IDX) idx: String): Observable<String>
    }

    /**
     * Sign-in checks, current-user lookup and token refresh, offered as both an Rx client and a
     * suspend client.
     */
    interface Account {
        companion object {
            private const val CHECK = "account/check"
            private const val CHECK_PARTNER_ID = "partnerUniqueId"
            private const val CHECK_SCHEDULE_ID = "scheduleId"
            private const val CHECK_USERNAME = "username"
            private const val CHECK_TICKET = "ticket"

            private const val ME = "account/me"

            private const val REFRESH = "account/token/refresh"
            private const val REFRESH_TOKEN = "refreshToken"

            fun create(): Account =
                    json().create(Account::class.java)

            /**
             * Only refreshCoroutine is a suspend method, so it is the one member meant for this
             * client.
             */
            fun createCoroutine(): Account =
                    coroutine().create(Account::class.java)
        }

        /**
         * Sent as a form body; the Long scheduleId is written as its decimal text.
         */
        @FormUrlEncoded
        @POST(CHECK)
        fun check(@Field(CHECK_PARTNER_ID) partnerUniqueId: String,
                  @Field(CHECK_SCHEDULE_ID) scheduleId: Long,
                  @Field(CHECK_TICKET) ticket: String,
                  @Field(CHECK_USERNAME) username: String
        ): Observable<UnitedCheckData>

        /**
         * Reuses the check field names for partner and username, and both sign-in paths return the
         * same UnitedCheckData.
         */
        @FormUrlEncoded
        @POST("account/sign_in")
        fun login(@Field(CHECK_PARTNER_ID) partnerUniqueId: String,
                  @Field(CHECK_USERNAME) username: String,
                  @Field("password") password: String
        ): Observable<UnitedCheckData>

        @GET(ME)
        fun me(@Header(TOKEN) token: String): Observable<UnitedLoginUserData>

        /**
         * A POST whose parameters all travel in the query string, so the request has no body.
         */
        @POST(REFRESH)
        fun refresh(@Query(CHECK_PARTNER_ID) partnerUniqueId: String,
                    @Query(REFRESH_TOKEN) refreshToken: String,
                    @Query(CHECK_SCHEDULE_ID) scheduleId: Long
        ): Observable<WownetTokenData>

        /**
         * Same endpoint as refresh but sends only the refresh token, and the result is returned
         * directly from a suspend call instead of an Observable.
         */
        @POST(REFRESH)
        suspend fun refreshCoroutine(@Query(REFRESH_TOKEN) refreshToken: String): TwiceRefreshTokenData.Wownet
    }

    interface Partner {
        companion object {
            private const val PARTNER_INQUIRY = "partners/join_us/{partnerUniqueId}"

            private const val PARTNER_UNIQUE_ID = "partnerUniqueId"

            fun create(): Partner =
                    json().create(Partner::class.java)
        }

        @GET(PARTNER_INQUIRY)
        fun inquiry(@Path(PARTNER_UNIQUE_ID) partnerUniqueId: String): Observable<UnitedPartnerInquiryData>
    }

    interface BanUser {
        companion object {
            private const val BAN_USERS = "ban_users"
            private const val BAN_USERS_PAGE = "page"
            private const val BAN_USERS_SIZE = "size"
            private const val BAN_USERS_TYPE = "banType"

            private const val BAN_PARTNER_ID = "partnerId"

            fun create(): BanUser =
                    json().create(BanUser::class.java)
        }


        /**
         * Same endpoint as liveBanUsers, differing only in the default banType; Kotlin callers can
         * omit the last three arguments to get one page of up to 999 entries.
         */
        @GET(BAN_USERS)
        fun chatBanUsers(@Query(BAN_PARTNER_ID) partnerId: Int,
                         @Query(BAN_USERS_TYPE) banType: WownetRetrofitData.BanType = WownetRetrofitData.BanType.CHAT,
                         @Query(BAN_USERS_SIZE) size: Int = 999,
                         @Query(BAN_USERS_PAGE) page: Int = 1
        ): Observable<PageableData<WownetBanUserData>>

        /**
         * The banType query value is the enum's toString() result, here LIVE by default.
         */
        @GET(BAN_USERS)
        fun liveBanUsers(@Query(BAN_PARTNER_ID) partnerId: Int,
                         @Query(BAN_USERS_TYPE) banType: WownetRetrofitData.BanType = WownetRetrofitData.BanType.LIVE,
                         @Query(BAN_USERS_SIZE) size: Int = 999,
                         @Query(BAN_USERS_PAGE) page: Int = 1
        ): Observable<PageableData<WownetBanUserData>>
    }

    interface BanWord {
        companion object {
            private const val BAN_WORD = "ban_words"
            private const val BAN_WORD_PAGE = "page"
            private const val BAN_WORD_SIZE = "size"

            private const val BAN_WORD_PARTNER = "partnerId"

            fun create(): BanWord =
                    json().create(BanWord::class.java)
        }

        /**
         * The default size of 9999 asks for the whole list in a single page.
         */
        @GET(BAN_WORD)
        fun banwords(@Query(BAN_WORD_PARTNER) partnerId: Int,
                     @Query(BAN_WORD_SIZE) size: Int = 9999,
                     @Query(BAN_WORD_PAGE) page: Int = 1
        ): Observable<PageableData<UnitedBanWordData>>
    }

    interface Schedule {
        companion object {
            private const val SCHEDULE = "schedules/{scheduleId}"
            private const val SCHEDULE_ID = "scheduleId"
            private const val SUMMARY = "schedules/{scheduleId}/summary"

            fun create(): Schedule =
                    json().create(Schedule::class.java)
        }

        /**
         * The Long id is substituted into the path, giving schedules/{id}.
         */
        @GET(SCHEDULE)
        fun schedule(@Path(SCHEDULE_ID) scheduleId: Long): Observable<WownetScheduleData>

        /**
         * Shares the scheduleId path name with schedule, so both fill the same placeholder.
         */
        @GET(SUMMARY)
        fun summary(@Path(SCHEDULE_ID) scheduleId: Long): Observable<SummaryData>
    }

    interface Video {
        companion object {
            private const val VOD = "vods"
            private const val VOD_PARTNER_ID = "partnerId"
            private const val VOD_SCHEDULE_ID = "scheduleId"
            private const val VOD_PAGE = "page"
            private const val VOD_SIZE = "size"

            fun create(): Video =
                    json().create(Video::class.java)
        }

        /**
         * Sends the token in the Authorization header and, unless overridden, asks for enabled
         * VODs only, 50 per page, page 1.
         */
        @GET(VOD)
        fun vod(@Header(TOKEN) token: String,
                @Query(VOD_PARTNER_ID) partnerId: Int,
                @Query(VOD_SCHEDULE_ID) scheduleId: Long,
                @Query("isEnable") isEnable: Boolean = true,
                @Query(VOD_SIZE) size: Int = 50,
                @Query(VOD_PAGE) page: Int = 1
        ): Observable<PageableData<UnitedVideoData>>
    }
}
