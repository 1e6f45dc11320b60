/*
 * Declares Retrofit endpoint interfaces for one player API, grouped by resource, and builds their
 * implementations. Each nested companion's create() gets a proxy from json(), whose methods return
 * RxJava2 Observables. createCoroutine() uses coroutine(), which has no call adapter, for the
 * suspend methods. Both builders target BASE_URL and decode bodies with Gson, and every create
 * call builds a new Retrofit instance. Authorised calls forward the caller's raw Authorization
 * value unchanged.
 */
package kr.co.braterex.twice.net.kiwoom

import io.reactivex.Observable
import kr.co.braterex.twice.net.data.BanUserData
import kr.co.braterex.twice.net.data.BanWordData
import kr.co.braterex.twice.net.data.KiwoomUserData
import kr.co.braterex.twice.net.data.LoginUserData
import kr.co.braterex.twice.net.data.PageableData
import kr.co.braterex.twice.net.data.PartnersData
import kr.co.braterex.twice.net.data.RefreshTokenData
import kr.co.braterex.twice.net.data.ScheduleData
import kr.co.braterex.twice.net.data.SignInData
import kr.co.braterex.twice.net.data.VideoData
import kr.co.braterex.twice.net.data.account.TwiceRefreshTokenData
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TwiceRetrofitServiceKiwoom {

    interface Account {

        /**
         * The refresh token travels as a URL query parameter on a POST, not in a request body, and
         * the Observable emits one parsed response.
         */
        @POST(REFRESH)
        fun refresh(@Query(REFRESH_TOKEN) refreshToken: String): Observable<RefreshTokenData>

        @POST(SIGN_IN)
        fun signIn(
                @Query(SIGN_IN_USERNAME) userName: String,
                @Query(SIGN_IN_PASSWORD) password: String,
        ): Observable<SignInData>

        @GET(ME)
        fun me(@Header(TOKEN) token: String?): Observable<LoginUserData>

        /**
         * The session cookie is sent verbatim as the Cookie header and the customer id as a query
         * parameter.
         */
        @POST(COOKIE_SIGN_IN)
        fun signInWithCookie(
                @Header(COOKIE) cookie: String,
                @Query(CUSTOMER_ID) customerId: String,
        ): Observable<KiwoomUserData>

        /**
         * Uses the same endpoint as refresh. It returns the parsed body directly and throws on
         * failure instead of emitting an error.
         */
        @POST(REFRESH)
        suspend fun refreshCoroutine(@Query(REFRESH_TOKEN) refreshToken: String): TwiceRefreshTokenData.Kiwoom

        companion object {
            fun create(): Account = json().create(Account::class.java)
            /**
             * Although it calls nothing that suspends, the suspend modifier means it can only be
             * called from a coroutine or another suspend function.
             */
            suspend fun createCoroutine(): Account = coroutine().create(Account::class.java)

            private const val REFRESH = "account/token/refresh"
            private const val REFRESH_TOKEN = "refreshToken"
            private const val SIGN_IN = "account/sign_in"
            private const val SIGN_IN_USERNAME = "username"
            private const val SIGN_IN_PASSWORD = "password"
            private const val ME = "account/me"
            private const val COOKIE_SIGN_IN = "account/check"
            private const val COOKIE = "Cookie"
            private const val CUSTOMER_ID = "customerId"
        }
    }

    interface Partner {

        @GET(PARTNERS)
        fun partners(@Header(TOKEN) token: String?): Observable<List<PartnersData>>

        companion object {
            fun create(): Partner = json().create(Partner::class.java)

            private const val PARTNERS = "partners"
        }
    }

    interface BanWord {

        /**
         * Unless the caller overrides them, this requests page 1 with a page size of 9999. Kotlin
         * defaults apply only to Kotlin callers.
         */
        @GET(BAN_WORD)
        fun banwords(
                @Header(TOKEN) token: String?,
                @Query(BAN_WORD_SIZE) size: Int = 9999,
                @Query(BAN_WORD_PAGE) page: Int = 1,
        ): Observable<PageableData<BanWordData>>

        companion object {

            fun create(): BanWord = json().create(BanWord::class.java)

            private const val BAN_WORD = "ban_words"

            private const val BAN_WORD_SIZE = "size"
            private const val BAN_WORD_PAGE = "page"
        }
    }

    interface Video {

        @GET(VIDEOS)
        fun videos(
                @Header(TOKEN) token: String?,
                @Query(VIDEOS_SCHEDULE_ID) scheduleId: Long,
        ): Observable<List<VideoData>>

        companion object {
            fun create(): Video = json().create(Video::class.java)

            private const val VIDEOS = "videos"
            private const val VIDEOS_SCHEDULE_ID = "scheduleId"
        }
    }

    interface Schedule {

        /**
         * This is the only endpoint in the file sent without an Authorization header.
         */
        @GET(CURRENT)
        fun currentSchedule(): Observable<ScheduleData>

        companion object {
            fun create(): Schedule = json().create(Schedule::class.java)

            private const val SCHEDULES = "schedules"
            // Resolves to schedules/current under the base URL.
            private const val CURRENT = "$SCHEDULES/current"
        }
    }

    interface BanUser {

        @GET(BAN_USERS)
        fun banUsers(
                @Header(TOKEN) token: String?,
                @Query(BAN_USERS_SIZE) size: Int = 999,
                @Query(BAN_USERS_PAGE) page: Int = 1,
        ): Observable<PageableData<BanUserData>>

        /**
         * Coroutine form of banUsers with the same path and defaults of size 999 and page 1. It
         * throws on failure rather than emitting an error.
         */
        @GET(BAN_USERS)
        suspend fun banUsersCoroutine(
                @Header(TOKEN) token: String?,
                @Query(BAN_USERS_SIZE) size: Int = 999,
                @Query(BAN_USERS_PAGE) page: Int = 1,
        ): PageableData<BanUserData>

        companion object {
            fun create(): BanUser = json().create(BanUser::class.java)
            fun createCoroutine(): BanUser = coroutine().create(BanUser::class.java)

            private const val BAN_USERS = "ban_users"
            private const val BAN_USERS_SIZE = "size"
            private const val BAN_USERS_PAGE = "page"
        }
    }

    companion object {
        /** Live server Player API 의 base url. */
        private const val BASE_URL = "https://player.brokerage.example/api/"

        /** 테스트 서버 BASE URL. */
        private const val BASE_URL_TEST = "https://playerdev.brokerage.example/api/"

        /**
         * Every authorised endpoint uses this header name. The value is sent exactly as passed, so
         * any scheme prefix must already be part of the token string.
         */
        private const val TOKEN = "Authorization"

        /**
         * Retrofit resolves the relative annotation paths against this base, which must end in '/'
         * as BASE_URL does, so "partners" lands under api/partners.
         * RxJava2CallAdapterFactory.create() makes Observables that run the request on the
         * subscribing thread.
         */
        private fun json() = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        /**
         * With no call adapter, an instance built here handles suspend methods and plain Call
         * returns. Observable-returning methods on it are rejected when first invoked.
         */
        private fun coroutine() = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }
}
