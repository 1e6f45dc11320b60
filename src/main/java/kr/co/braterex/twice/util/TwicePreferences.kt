/*
 * Stores small app settings in one private SharedPreferences file named "Twice". Each save opens
 * an editor, writes one value and calls apply(), which updates memory at once and writes to disk
 * in the background. Each load reads the same file and returns a fixed default when the key is
 * missing. The generic text and string-set helpers take any key and share the file with the fixed
 * keys.
 */
package kr.co.braterex.twice.util

import android.content.Context
import android.content.SharedPreferences

object TwicePreferences {
    private const val PREF_KEY = "Twice"

    /**
     * These strings are the stored key names, so changing one leaves values saved earlier under
     * the old name unread.
     */
    private const val PREF_KEY_ORIENTATION = "portrait"
    private const val PREF_KEY_LANDSCAPE_CHAT_VISIBILITY = "landscapeChatVisibility"
    private const val PREF_KEY_STREAMING_STATUS = "steamingStatus"
    /**
     * Prefix joined with an announcement ID to form one key per announcement.
     */
    private const val PREF_KEY_ANNOUNCE = "announce_"

    fun saveText(context: Context, key: String, value: String) {
        val prefs = sharedPrefs(context)
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun saveData(context: Context, key: String, value: Set<String>) {
        val prefs = sharedPrefs(context)
        val editor = prefs.edit()
        editor.putStringSet(key, value)
        editor.apply()
    }

    fun saveIsPortraitMode(context: Context, isPortraitMode: Boolean) {
        val prefs = sharedPrefs(context)
        val editor = prefs.edit()
        editor.putBoolean(PREF_KEY_ORIENTATION, isPortraitMode)
        editor.apply()
    }

    /**
     * Returns true when nothing has been saved, so portrait is the default.
     */
    fun loadIsPortraitMode(context: Context): Boolean {
        val prefs = sharedPrefs(context)
        return prefs.getBoolean(PREF_KEY_ORIENTATION, true)
    }

    /**
     * A missing key gives "", and orEmpty also turns a null result into "", so callers never get
     * null.
     */
    fun loadText(context: Context, key: String): String = sharedPrefs(context).getString(key, "").orEmpty()

    /**
     * A missing key gives an empty set. The set that SharedPreferences returns should not be
     * modified in place.
     */
    fun loadData(context: Context, key: String): Set<String> = sharedPrefs(context).getStringSet(key, setOf()).orEmpty()


    fun saveLandscapeChatVisibility(context: Context, isChatVisible: Boolean) {
        val prefs = sharedPrefs(context)
        val editor = prefs.edit()
        editor.putBoolean(PREF_KEY_LANDSCAPE_CHAT_VISIBILITY, isChatVisible)
        editor.apply()
    }

    /**
     * Chat defaults to visible in landscape when nothing has been saved.
     */
    fun loadLandscapeChatVisibility(context: Context): Boolean =
        sharedPrefs(context).getBoolean(PREF_KEY_LANDSCAPE_CHAT_VISIBILITY, true)

    fun saveStreamingStatus(context: Context, isStartStreaming: Boolean) {
        val prefs = sharedPrefs(context)
        val editor = prefs.edit()
        editor.putBoolean(PREF_KEY_STREAMING_STATUS, isStartStreaming)
        editor.apply()
    }

    /**
     * Defaults to false, so streaming counts as not started until it is saved.
     */
    fun loadStreamingStatus(context: Context): Boolean = sharedPrefs(context).getBoolean(PREF_KEY_STREAMING_STATUS, false)

    /*
    * 공지 ID별 시간 저장
    * */
    fun saveAnnounceVisibility(context: Context, announceId: Int, timestamp: Long) {
        val prefs = sharedPrefs(context)

        val editor = prefs.edit()
        // The key is the prefix plus the ID, e.g. ID 7 gives "announce_7", so each announcement
        // keeps one timestamp and a later save overwrites it.
        editor.putLong(PREF_KEY_ANNOUNCE + announceId, timestamp)
        editor.apply()
    }

    /**
     * Returns 0L for an ID that has never been saved.
     */
    fun loadAnnounceVisibility(context: Context, announceId: Int): Long =
        sharedPrefs(context).getLong(PREF_KEY_ANNOUNCE + announceId, 0L)


    /**
     * getSharedPreferences returns the same instance for a given name within a process, so every
     * method here works on one shared in-memory copy.
     */
    private fun sharedPrefs(context: Context): SharedPreferences = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE)
}
