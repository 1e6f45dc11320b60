/*
 * Runs Crashlytics on its own Firebase app named TwicePlayer, built from vendor options;
 * initialize must run before getInstance.
 */
package kr.co.braterex.twice.reporter

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.ktx.initialize
import kr.co.braterex.twice.vendor.Vendor

object TwiceCrashReporter {
    fun initialize(context: Context) {
        val options: FirebaseOptions = Vendor.getFirebaseOptions(context)
        // Create the named app only if it does not exist yet
        try {
            // The lookup throws IllegalStateException when the app is absent, which triggers
            // setup; later calls do nothing.
            Firebase.app(name = "TwicePlayer")
        } catch (e: IllegalStateException) {
            Firebase.initialize(context = context, options = options, name = "TwicePlayer")
        }
    }

    fun getInstance(): FirebaseCrashlytics {
        // Throws IllegalStateException if initialize has not run yet.
        return Firebase.app(name = "TwicePlayer").get(FirebaseCrashlytics::class.java)
    }

    /**
     * As a member extension, this is usable only where this object is in scope.
     */
    inline fun <reified T> FirebaseApp.get(): T = this.get(T::class.java)
}
