/*
 * Downloads the files in each given Firebase Storage folder into the app's files directory and
 * keeps a per-folder list of name and local-path pairs in map. Both the listing and each download
 * run asynchronously, so entries appear after init returns and the lists can be partial. Only
 * successful downloads are added, and every failure is sent to Crashlytics.
 */
package kr.co.braterex.twice

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import java.io.File

object Emoji {
    val map = mutableMapOf<String, MutableList<Pair<String, String>>>()

    fun init(context: Context, vararg emojiPaths: String) {
        val storage = Firebase.storage

        for (path in emojiPaths) {
            val cloud = storage.reference.child(path)

            // Calling init again for the same path replaces its list, dropping earlier entries.
            map[path] = mutableListOf()

            cloud.listAll()
                .addOnSuccessListener { result ->
                    for (item in result.items) {
                        // parts[0] is the text before the first dot, e.g. "smile.png" gives
                        // "smile".
                        val parts = item.name.split(".")
                        val local =
                            File(File(context.filesDir.path + "/" + path), item.name)

                        if (!local.parentFile!!.exists()) {
                            local.parentFile!!.mkdirs()
                        }

                        local.createNewFile()

                        item.getFile(local)
                            .addOnSuccessListener {
                                map[path]?.add(Pair(parts[0], local.absolutePath))
                            }
                            .addOnFailureListener {
                                FirebaseCrashlytics.getInstance().recordException(it)
                            }
                    }
                }
                .addOnFailureListener {
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
        }
    }

    fun findEmoji(emoji: String): String {
        return ""
    }
}
