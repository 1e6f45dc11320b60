/*
 * Declares the call that fetches the list of live rooms and a factory that builds a client for it.
 * create sets up Retrofit with an RxJava 2 call adapter and the scalars converter. As a result,
 * live returns an Observable that emits the response body unparsed as one String for the caller to
 * read, and each call to create builds a new Retrofit instance.
 */
package co.kr.bririmex.stockinfoline.model

import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface RetrofitBraterexService {

    /** The live rooms as XML, for the member type and products of the login. */
    @GET("liveservice/mobile/live_list.asp")
    fun live(
        @Query("member_type") memberType: String,
        @Query("site_id") siteId: String,
        @Query("livemcd") livemcd: String
    ): Observable<String>

    companion object {
        private const val BASE_URL = "http://web2.broadcast.example/"

        fun create(): RetrofitBraterexService {
            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(RetrofitBraterexService::class.java)
        }
    }
}
