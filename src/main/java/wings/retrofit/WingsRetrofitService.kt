/*
 * Declares the Retrofit interface for the push server's device endpoints and the factory that
 * builds it. Callers get an instance from create() and call a method; each returns an RxJava2
 * Observable, and the HTTP request runs when that Observable is subscribed. Gson writes the
 * request bodies (string lists or string-keyed maps) as JSON and parses replies into the model
 * classes, except where ResponseBody hands back the raw body. All paths resolve against one base
 * URL, and the HTTP client depends on the Android API level.
 */
package wings.retrofit

import android.os.Build
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import wings.retrofit.model.ChannelGson
import wings.retrofit.model.CheckDeviceGson
import wings.retrofit.model.ClearChannelGson
import wings.retrofit.model.ClearMetadataGson
import wings.retrofit.model.DeviceIDGson
import wings.retrofit.model.MetadataGson
import wings.retrofit.model.PutMetadataGson
import wings.retrofit.model.RandomKeyGson
import wings.retrofit.model.RemoveMetadataGson
import wings.retrofit.model.SubscribeChannelGson
import wings.retrofit.model.UnSubscribeChannelGson
import wings.retrofit.model.UpdateGson
import wings.retrofit.tls.NoSSLv3OkHttpClient

/**
 * Each method pairs an HTTP verb and a relative path from the companion constants with a body or
 * query type; list bodies become JSON arrays and maps become JSON objects.
 */
interface WingsRetrofitService {

    @POST(UPDATE_CHECK)
    fun updateCheck(@Body raw : MutableList<String?>) : Observable<UpdateGson>

    @POST(CHECK_DEVICE)
    fun checkDevice(@Body raw : MutableList<String?>) : Observable<CheckDeviceGson>

    @POST(REGISTER_DEVICE)
    fun registerDevice(@Body raw : MutableList<String?>) : Observable<DeviceIDGson>

    @POST(UPDATE_DEVICE)
    fun updateDevice(@Body raw : MutableList<String?>) : Observable<DeviceIDGson>

    /**
     * The only GET endpoint: its four strings travel as query parameters, so randomKey("a", "b",
     * "c", "d") requests device/randomKey?os=a&service=b&app=c&version=d.
     */
    @GET(RANDOM_KEY)
    fun randomKey(
        @Query(RANDOM_KEY_QUERY1) os: String
        , @Query(RANDOM_KEY_QUERY2) service: String
        , @Query(RANDOM_KEY_QUERY3) app: String
        , @Query(RANDOM_KEY_QUERY4) version: String
    ) : Observable<RandomKeyGson>

    /**
     * Returns the raw ResponseBody, so no Gson model is applied; the caller must read and close
     * the body.
     */
    @POST(UNREGISTER_DEVICE)
    fun unregisterDevice(@Body raw : MutableList<String?>) : Observable<ResponseBody>

    /**
     * Takes a map rather than a list, so Gson writes a JSON object; the reply is parsed as a JSON
     * array of entries.
     */
    @POST(SUBSCRIBE_CHANNEL)
    fun subscribeChannel(@Body raw : HashMap<String, Any?>) : Observable<MutableList<SubscribeChannelGson>>

    @POST(UNSUBSCRIBE_CHANNEL)
    fun unsubscribeChannel(@Body raw : ArrayList<String?>) : Observable<UnSubscribeChannelGson>

    /**
     * Like unregisterDevice, this hands back the unparsed body for the caller to decode.
     */
    @POST(GET_ALL_METADATA)
    fun getAllMetadata(@Body raw : MutableList<String?>) : Observable<ResponseBody>

    @POST(GET_METADATA)
    fun getMetadata(@Body raw : MutableList<String?>) : Observable<MetadataGson>

    @POST(PUT_METADATA)
    fun putMetadata(@Body raw : HashMap<String, Any?>) : Observable<MutableList<PutMetadataGson>>

    @POST(REMOVE_METADATA)
    fun removeMetadata(@Body raw : MutableList<String?>) : Observable<RemoveMetadataGson>

    @POST(CLEAR_METADATA)
    fun clearMetadata(@Body raw : MutableList<String?>) : Observable<ClearMetadataGson>

    @POST(GET_CHANNEL_LIST)
    fun getChannelList(@Body raw : MutableList<String?>) : Observable<ChannelGson>

    @POST(CLEAR_CHANNELS)
    fun clearChannels(@Body raw : MutableList<String?>) : Observable<ClearChannelGson>

    companion object {

        private const val RANDOM_KEY = "device/randomKey"
        private const val RANDOM_KEY_QUERY1 = "os"
        private const val RANDOM_KEY_QUERY2 = "service"
        private const val RANDOM_KEY_QUERY3 = "app"
        private const val RANDOM_KEY_QUERY4 = "version"

        private const val UPDATE_DEVICE = "device/updateDevice"

        private const val CHECK_DEVICE = "device/checkDeviceIdentifier"

        private const val REGISTER_DEVICE = "device/registerDeviceEx"

        private const val UNREGISTER_DEVICE = "device/unregisterDevice"

        private const val SUBSCRIBE_CHANNEL = "device/subscribeChannels"

        private const val UNSUBSCRIBE_CHANNEL = "device/unsubscribeChannel"

        private const val GET_ALL_METADATA = "device/getAllMetadataEx"
        private const val GET_METADATA = "device/getMetadata"
        private const val PUT_METADATA = "device/putMetadatas"
        private const val REMOVE_METADATA = "device/removeMetadata"
        private const val CLEAR_METADATA = "device/clearMetadatas"

        private const val GET_CHANNEL_LIST = "device/getChannelList"

        private const val CLEAR_CHANNELS = "device/clearChannels"

        private const val UPDATE_CHECK = "device/checkVersion"

        // Base URL for every path above; Retrofit rejects a base URL whose path does not end in a
        // slash, so the trailing slash must stay.
        private const val SMART_PUSH_SERVER = "https://push.vendor.example/"

        // Builds a new Retrofit instance and service proxy on every call, so callers that want one
        // shared client must keep the result. Both branches register the same RxJava2 adapter and
        // Gson converter and differ only in whether a custom OkHttpClient is supplied.
        fun create() : WingsRetrofitService {
            // API 21-22 talk to the HTTPS endpoint without the TLS-fixing client
            return if(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                // There is no client() call here, so Retrofit creates its own default
                // OkHttpClient.
                Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(SMART_PUSH_SERVER)
                    .build()
                    .create(WingsRetrofitService::class.java)
            } else {
                // Every other API level, including any below 21, gets the OkHttpClient from
                // NoSSLv3OkHttpClient.
                Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(NoSSLv3OkHttpClient.getFixTlsVersionsClient())
                    .baseUrl(SMART_PUSH_SERVER)
                    .build()
                    .create(WingsRetrofitService::class.java)
            }
        }
    }
}
