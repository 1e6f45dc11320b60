/*
 * Runs library setup from the provider's onCreate. It first enables vector resources on API levels
 * below 21, then checks the vendor, then starts the crash reporter, and returns true.
 */
package kr.co.braterex.twice

import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import kr.co.braterex.twice.reporter.TwiceCrashReporter
import kr.co.braterex.twice.vendor.Vendor

// TEST: Twice 테스트 모드 여부
const val isTwiceTest = false

class TwiceContentProvider : TwiceBaseContentProvider() {
    override fun onCreate(): Boolean {
        val application = context as Application

        if (Build.VERSION.SDK_INT < 21) {
            // Vector 지원
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        // Vendor 유효성 확인
        Vendor.verifyApp(application)

        // Twice 크래시 리포터 초기화
        TwiceCrashReporter.initialize(application)

        return true
    }

    companion object {
    }
}
