/*
 * Declares Retrofit endpoint interfaces for three hosts, each built through its nested companion's
 * create(). OldVod uses a scalars-only Retrofit and returns the raw body as a Call<String>.
 * TwiceAPIs and TicketAPIs use Gson with the RxJava2 adapter and return Observables of model
 * types. Every create() call builds a new Retrofit instance.
 */
package co.kr.bririmex.stockinfoline.etc.net

import co.kr.bririmex.stockinfoline.etc.net.model.LiveStreamData
import co.kr.bririmex.stockinfoline.etc.net.model.TicketData
import co.kr.bririmex.stockinfoline.etc.net.model.TwiceUserData
import co.kr.bririmex.stockinfoline.etc.net.model.VodStreamData

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AppRetrofitService {

    companion object {
        /**
         * Retrofit requires a base URL that ends in a slash, and the relative paths below resolve
         * against it.
         */
        private const val BASE_URL = "https://player-api.example/api/v1/"
        private const val BASE_URL_TEST = "https://player-api-test.example/api/v1/"
        private const val TICKET_URL = "https://ticket.example/"
        private const val URL_HOST_API_FUNP = "http://vod-host.example/"
        @Suppress("UNUSED")
        private const val API_VERSION = "v1"
        @Suppress("UNUSED")
        private const val TOKEN = "Authorization"

        /** 트윅스 사용되는 json retrofit 생성 */
        private fun json(): Retrofit {
            // The RxJava2 call adapter is what lets TwiceAPIs declare Observable return types.
            return Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
        }

        private fun jsonTicket(): Retrofit {
            return Retrofit.Builder()
                    .baseUrl(TICKET_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
        }

        /** 문자열 응답용 retrofit 생성 */
        private fun xmlFNUP(): Retrofit {
            // This builder adds no call adapter, so its interfaces must return Call, and the
            // scalars converter hands the body back as a String.
            return Retrofit.Builder()
                    .baseUrl(URL_HOST_API_FUNP)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
        }
    }

    interface OldVod {
        /**
         * This path resolves against URL_HOST_API_FUNP, and Kotlin callers can leave out site_id
         * to use its default.
         */
        @GET(API_BROADCAST_LIST)
        fun oldVod(@Query("site_id") siteId: String = "JJLINE"): Call<String>

        companion object {
            const val API_BROADCAST_LIST = "liveservice/mobile/vodmetainfo.asp"
            fun create(): OldVod {
                return xmlFNUP().create(OldVod::class.java)
            }
        }
    }

    interface TwiceAPIs {
        /**
         * Gson must find a JSON array here, because LiveStreamData is an ArrayList of
         * LiveStreamDataItem.
         */
        @GET("schedules/current/onair")
        fun liveList(@Query("partnerId") partnerId: Int = 14): Observable<LiveStreamData>

        /**
         * With the defaults, one request asks for page 1 with up to 999 recorded, paid schedules.
         */
        @GET("schedules")
        fun vodList(
                @Query("isRecorded") isRecorded: Boolean = true,
                @Query("page") page: Int = 1,
                @Query("size") size: Int = 999,
                @Query("partnerId") partnerId: Int = 14,
                @Query("paymentInformation") paymentInformation: String = "PAID"
        ): Observable<VodStreamData>

        @FormUrlEncoded
        @POST("account/check")
        fun userCheck(
                @Field("partnerUniqueId") partnerUniqueId: String = "apple-tree",
                @Field("scheduleId") scheduleId: Long,
                @Field("ticket") ticket: String,
                @Field("username") username: String
        ): Observable<TwiceUserData>


        companion object {
            fun create(): TwiceAPIs {
                return json().create(TwiceAPIs::class.java)
            }
        }
    }

    interface TicketAPIs {
        /**
         * The username fills the {username} path segment and scheduleId goes in the query string,
         * so the POST declares no body parameters.
         */
        @POST("braterex/accounts/{username}")
        fun ticket(
                @Path("username") username: String,
                @Query("scheduleId") scheduleId: Long
        ): Observable<TicketData>

        companion object {
            fun create(): TicketAPIs {
                return jsonTicket().create(TicketAPIs::class.java)
            }
        }
    }

}
