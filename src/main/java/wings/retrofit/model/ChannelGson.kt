/*
 * Gson model for getChannelList's table-shaped reply: a list of column names plus records, each of
 * which is a list of strings.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class ChannelGson(
    @SerializedName("Columns")
    val columns: List<String>
    , @SerializedName("Records")
    val records: List<List<String>>
){
    companion object {
        private const val COLUMNS = "Columns"
        private const val RECORDS = "Records"
    }
}
