/*
 * Gson fills these var fields from a JSON object, keyed by the companion constants.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class RandomKeyGson(
    @SerializedName(MESSAGE)
    var message: String,
    @SerializedName(RANDOM_KEY)
    var randomKey: String,
    @SerializedName(RESULT)
    var result: String
) {

    companion object {
        private const val MESSAGE = "MESSAGE"
        /**
         * Changing this string changes which JSON key fills randomKey.
         */
        private const val RANDOM_KEY = "RANDOMKEY"
        private const val RESULT = "RESULT"
    }
}
