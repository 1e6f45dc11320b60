/*
 * Declares the Retrofit endpoints of a partner streaming API, grouped by area: account tokens,
 * banned users, banned words, schedules, videos, and a legacy VOD list on its own host. Each
 * nested interface's companion create() asks a private factory in the outer companion for a
 * freshly built Retrofit and returns its generated proxy. Calls that need authorization take the
 * access token as an Authorization header argument. Most methods return RxJava2 Observables, one
 * returns a raw Call<String>, and Account also has a suspend variant backed by a separate
 * adapter-free Retrofit.
 */
package kr.co.braterex.twice.net.wownet

import io.reactivex.Observable

import kr.co.braterex.twice.net.data.BanWordData
import kr.co.braterex.twice.net.data.PageableData
import kr.co.braterex.twice.net.data.account.TwiceRefreshTokenData
import kr.co.braterex.twice.net.data.wownet.WownetBanUserData
import kr.co.braterex.twice.net.data.wownet.WownetLoginUserData
import kr.co.braterex.twice.net.data.wownet.WownetRetrofitData
import kr.co.braterex.twice.net.data.wownet.WownetScheduleData
import kr.co.braterex.twice.net.data.wownet.WownetTokenData
import kr.co.braterex.twice.net.data.wownet.WownetUserData
import kr.co.braterex.twice.net.data.wownet.WownetVideoData

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.mock.MockRetrofit
import retrofit2.mock.NetworkBehavior

interface TwiceRetrofitServiceWownet {

    companion object {
        private const val TOKEN = "Authorization"

        private const val BASE_URL = "https://api.partner.example/api/"

        private const val BASE_URL_TEST = "https://api-test.maker.example/api/"

        private const val OLD_VOD_URL = "http://vod.legacy.example/Service/flash/"

        /**
         * Builds a new Retrofit instance on each call; the Rx adapter lets methods return
         * Observable; a String body comes back raw and Gson parses the others.
         */
        private fun json(): Retrofit {
            // Retrofit asks converter factories in the order they were added, so Scalars must
            // precede Gson for String bodies to stay raw.
            return Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
        }

        /**
         * Has no call adapter, so only suspend methods work through it; invoking an Observable or
         * Call<String> method on its proxy fails when the method is first called. Without Scalars,
         * every body goes through Gson.
         */
        private fun coroutine(): Retrofit {
            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        /**
         * Wraps an Rx/Gson Retrofit in MockRetrofit; the empty apply block leaves the library's
         * default simulated delay and failure behaviour unchanged.
         */
        private fun mock(): MockRetrofit {
            val retrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            val networkBehavior = NetworkBehavior.create().apply {}

            return MockRetrofit.Builder(retrofit)
                    .networkBehavior(networkBehavior)
                    .build()
        }

        /**
         * Uses the legacy host instead of BASE_URL and has no Scalars converter, so OldVod
         * responses are always parsed by Gson.
         */
        private fun oldVod(): Retrofit {
            return Retrofit.Builder()
                    .baseUrl(OLD_VOD_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
        }
    }

    interface Account {
        companion object {
            // Sign In
            private const val SIGN_IN = "account/sign_in"
            private const val SIGN_IN_USERNAME = "username"
            private const val SIGN_IN_PASSWORD = "password"
            private const val CUSTOMER_ID = "customerId"

            // Me
            private const val ME = "account/me"

            private const val COOKIE = "Cookie"

            // Refresh Token
            private const val REFRESH = "account/token/refresh"
            /**
             * Sent as a URL query parameter even on the POST, so the request carries no body.
             */
            private const val REFRESH_TOKEN = "refreshToken"

            // Check
            private const val CHECK = "account/check"
            private const val CHECK_SCHEDULE_ID = "scheduleId"
            private const val CHECK_TICKET = "ticket"
            private const val CHECK_USERNAME = "username"

            /**
             * Each call builds a new Retrofit and proxy, so holding on to the returned instance
             * avoids rebuilding.
             */
            fun create(): Account {
                return json().create(Account::class.java)
            }

            /**
             * Only refreshCoroutine can be used on this proxy, because the other Account methods
             * return Observable.
             */
            fun createCoroutine(): Account {
                return coroutine().create(Account::class.java)
            }
        }

        // Header 에 accessToken 설정해야 함
        @GET(ME)
        fun me(@Header(TOKEN) token: String): Observable<WownetLoginUserData>

        // 헤더 필요 없음
        @POST(REFRESH)
        fun refresh(@Query(REFRESH_TOKEN) refreshToken: String): Observable<WownetTokenData>

        /**
         * Hits the same endpoint as refresh but maps the JSON to a different type; on a non-2xx
         * status, Retrofit throws an HttpException instead of returning.
         */
        @POST(REFRESH)
        suspend fun refreshCoroutine(@Query(REFRESH_TOKEN) refreshToken: String): TwiceRefreshTokenData.Wownet

        // 헤더 필요 없음
        @POST(CHECK)
        fun check(@Query(CHECK_SCHEDULE_ID) scheduleId: Long,
                  @Query(CHECK_TICKET) ticket: String,
                  @Query(CHECK_USERNAME) username: String): Observable<WownetUserData>
    }

    interface BanUser {
        companion object {
            private const val BAN_USERS = "ban_users"

            private const val BAN_USERS_SCHEDULE_ID = "scheduleId"
            private const val BAN_USERS_NICKNAME = "nickname"
            private const val BAN_USERS_TYPE = "banType"
            private const val BAN_USERS_SIZE = "size"
            private const val BAN_USERS_PAGE = "page"

            fun create(): BanUser {
                return json().create(BanUser::class.java)
            }
        }

        /**
         * chatBanUsers and liveBanUsers differ only in the default banType. With no string
         * converter registered, the enum reaches the query through its toString(). Size 999 with
         * page 1 asks for the whole list in a single page.
         */
        @GET(BAN_USERS)
        fun chatBanUsers(@Header(TOKEN) token: String,
                         @Query(BAN_USERS_SCHEDULE_ID) scheduleId: Long,
                         @Query(BAN_USERS_NICKNAME) nickname: String,
                         @Query(BAN_USERS_TYPE) banType: WownetRetrofitData.BanType = WownetRetrofitData.BanType.CHAT,
                         @Query(BAN_USERS_SIZE) size: Int = 999,
                         @Query(BAN_USERS_PAGE) page: Int = 1
        ): Observable<PageableData<WownetBanUserData>>

        @GET(BAN_USERS)
        fun liveBanUsers(@Header(TOKEN) token: String,
                         @Query(BAN_USERS_SCHEDULE_ID) scheduleId: Long,
                         @Query(BAN_USERS_NICKNAME) nickname: String,
                         @Query(BAN_USERS_TYPE) banType: WownetRetrofitData.BanType = WownetRetrofitData.BanType.LIVE,
                         @Query(BAN_USERS_SIZE) size: Int = 999,
                         @Query(BAN_USERS_PAGE) page: Int = 1
        ): Observable<PageableData<WownetBanUserData>>
    }

    interface BanWord {
        companion object {
            private const val BAN_WORD = "ban_words"

            private const val BAN_WORD_SIZE = "size"
            private const val BAN_WORD_PAGE = "page"

            fun create(): BanWord {
                return json().create(BanWord::class.java)
            }
        }

        /**
         * Requests up to 9999 words on page 1, intended to fetch the entire list in one call.
         */
        @GET(BAN_WORD)
        fun banwords(@Header(TOKEN) token: String,
                     @Query(BAN_WORD_SIZE) size: Int = 9999,
                     @Query(BAN_WORD_PAGE) page: Int = 1): Observable<PageableData<BanWordData>>
    }

    interface Schedule {
        companion object {
            private const val SCHEDULE = "schedules/{scheduleId}"
            private const val SCHEDULE_ID = "scheduleId"

            fun create(): Schedule {
                return json().create(Schedule::class.java)
            }
        }

        /**
         * Returns the unparsed body as a String through the Scalars converter; nothing is sent
         * until the caller runs execute() or enqueue().
         */
        @GET(SCHEDULE)
        fun current(@Header(TOKEN) token: String,
                    @Path(SCHEDULE_ID) scheduleId: Long): Call<String>

        /**
         * Same URL as current, but Gson parses the body into WownetScheduleData and the Observable
         * sends the request on subscription.
         */
        @GET(SCHEDULE)
        fun schedule(@Header(TOKEN) token: String,
                     @Path(SCHEDULE_ID) scheduleId: Long): Observable<WownetScheduleData>
    }

    interface Video {
        companion object {
            /**
             * The {id} segment is filled by the vodId argument, so vodId 7 requests vods/7 under
             * BASE_URL.
             */
            private const val VOD = "vods/{id}"
            private const val VOD_ID = "id"

            fun create(): Video {
                return json().create(Video::class.java)
            }
        }

        // vod 데이터 요청
        @GET(VOD)
        fun vod(@Header(TOKEN) token: String,
                @Path(VOD_ID) vodId: Long): Observable<WownetVideoData>
    }

    /**
     * Talks to the legacy host through oldVod(); bRoom is required, while idx defaults to "1" when
     * omitted.
     */
    interface OldVod {
        companion object {
            private const val OLD_VOD = "vod_list_json.asp"

            private const val OLD_VOD_ROOM = "bRoom"
            private const val OLD_VOD_IDX = "idx"

            fun create(): OldVod {
                return oldVod().create(OldVod::class.java)
            }
        }

        // 헤더 필요 없음
        @GET(OLD_VOD)
        fun oldVod(@Query(OLD_VOD_ROOM) bRoom: String,
                   @Query(OLD_VOD_IDX) idx: String = "1"): Observable<OldVodData>
    }
}
