package wings.retrofit.tls

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

/**
 * OkHttp client for the push server that offers TLS 1.2 and 1.1 only, never SSLv3.
 */
object NoSSLv3OkHttpClient {

    @JvmStatic
    fun getFixTlsVersionsClient(): OkHttpClient {
        val spec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1)
            .build()

        return OkHttpClient.Builder()
            .connectionSpecs(listOf(spec))
            .build()
    }
}
