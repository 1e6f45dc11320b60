package wings.preference

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kr.co.braterex.wings.R

class WingsPreference(context: Context) {

    var deviceIdentifier: String by bindSharedPreference(context, context.getString(R.string.preference_device_id), "")
    var token by bindSharedPreference(context, context.getString(R.string.preference_token), "")
    var skipThisVersion by bindSharedPreference(context, context.getString(R.string.preference_do_not_update), DEFAULT_APP_VERSION)
    var randomKey by bindSharedPreference(context, context.getString(R.string.random_key), "")

    companion object {
        const val DEFAULT_APP_VERSION = "0.0.0"
    }
}


// Picks the SharedPreferences accessor pair matching the type of the default value.
fun <T : Any> bindSharedPreference(
    context: Context,
    key: String,
    defaultValue: T
): ReadWriteProperty<Any, T>
        = when (defaultValue) {
        is Boolean -> SharedPreferenceDelegate(context, defaultValue, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean, key) as ReadWriteProperty<Any, T>
        is Int -> SharedPreferenceDelegate(context, defaultValue, SharedPreferences::getInt, SharedPreferences.Editor::putInt, key) as ReadWriteProperty<Any, T>
        is Long -> SharedPreferenceDelegate(context, defaultValue, SharedPreferences::getLong, SharedPreferences.Editor::putLong, key) as ReadWriteProperty<Any, T>
        is Float -> SharedPreferenceDelegate(context, defaultValue, SharedPreferences::getFloat, SharedPreferences.Editor::putFloat, key) as ReadWriteProperty<Any, T>
        is String -> SharedPreferenceDelegate<String>(context, defaultValue, { k, d -> getString(k, d)!! }, SharedPreferences.Editor::putString, key) as ReadWriteProperty<Any, T>
        else -> throw IllegalArgumentException()
    }
