/*
 * Defines a Retrofit client for version_check.json. create() builds a Retrofit instance with a
 * Gson converter and returns an Update proxy. Calling check() on that proxy fills in the service
 * and package path segments and yields an unexecuted Call of UpdateData.
 */
package wings.update.data

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

internal interface WingsRetrofit {

    interface Update {

        companion object {

            fun create(): Update {
                val retrofit = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(BASE_URL)
                    .build()

                // The base URL ends in a slash because Retrofit rejects a base URL without one.
                return retrofit.create(Update::class.java)
            }

            private const val BASE_URL = "https://update-host.example/"

            private const val SERVICE_NAME = "SERVICE_NAME"
            private const val PACKAGE_NAME = "PACKAGE_NAME"

            // Keeps the braces so Retrofit sees them as path placeholders
            private const val VERSION_CHECK = "mobile/{$SERVICE_NAME}/{$PACKAGE_NAME}/version_check.json"
        }

        @GET(VERSION_CHECK)
        fun check(
            @Path(SERVICE_NAME) serviceName: String,
            @Path(PACKAGE_NAME) packageName: String
        ): Call<UpdateData>
    }
}
