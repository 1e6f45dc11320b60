package wings.preference

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kr.co.braterex.wings.R

internal class SharedPreferenceDelegate<T : Any>(
    private val context: Context,
    private val defaultValue: T,
    private val getter: SharedPreferences.(String, T) -> T,
    private val setter: SharedPreferences.Editor.(key: String, value: T) -> SharedPreferences.Editor,
    private val key: String,
    private val name: String = context.getString(R.string.preference_name)
) : ReadWriteProperty<Any, T> {

    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return sharedPreferences.getter(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        sharedPreferences.edit().setter(key, value).apply()
    }
}
