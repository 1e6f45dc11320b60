/*
 * Declares the form-encoded login request and a factory for its client. The four arguments go out
 * as form fields, with the Int access key written as its decimal text. The answer arrives unparsed
 * as a String through the scalars converter, wrapped in an RxJava 2 Observable. create builds a
 * new Retrofit instance on every call, pointed at the same base address as the live-list service.
 */
package co.kr.bririmex.stockinfoline.model

import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RetrofitService {

    /**
     * Answers XML: status ("1" ok, "0" wrong id or password, "-1" wrong access key), uid,
     * liveexpiredt (yyyyMMdd) and livemcd (5-character product codes).
     */
    @FormUrlEncoded
    @POST("liveservice/mobile/login.asp")
    fun login(
        @Field("id") id: String,
        @Field("pw") pw: String,
        @Field("accesskey") accessKey: Int,
        @Field("partnerid") partnerId: String
    ): Observable<String>

    companion object {
        private const val BASE_URL = "http://web2.broadcast.example/"

        fun create(): RetrofitService {
            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(RetrofitService::class.java)
        }
    }
}
