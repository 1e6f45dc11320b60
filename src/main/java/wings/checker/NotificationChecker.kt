/*
 * Checks from an Activity whether the app may post notifications and whether they would be heard,
 * and shows a short toast when the ringer is silent. check first calls isNotificationEnabled,
 * which queries AppOpsManager through reflection and answers true when it cannot tell. Only after
 * that does check look at the default notification sound and the ringer mode. Nothing is kept
 * between calls.
 */
package wings.checker

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import android.view.View
import android.widget.Toast
import java.lang.reflect.InvocationTargetException
import kr.co.braterex.wings.R

/**
 * 노티피케이션 관련 검사 클래스
 */
object NotificationChecker {
    /**
     * 앱의 알림 수신이 허용되어 있는지 확인한다.
     * 확인할 수 없는 경우 true 를 반환한다.
     *
     * @param activity the activity
     * @return 알림 허용 여부
     */
    private fun isNotificationEnabled(activity: Activity): Boolean {
        // Below Lollipop nothing is checked and the method reports notifications as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val opsManager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val appInfo = activity.applicationInfo
            val packageName = activity.applicationContext.packageName

            val uid = appInfo.uid

            try {
                val appOpsClass = Class.forName(AppOpsManager::class.java.name)

                // The method and field names are read from string resources, so reflection looks
                // up whatever those resources hold; a name that does not resolve throws, is
                // caught, and ends in true.
                val checkOpNoThrowMethod = appOpsClass.getMethod(
                        activity.getString(R.string.notification_checker_check_op_no_throw), Integer.TYPE, Integer.TYPE, String::class.java)


                val opPostNotificationValue = appOpsClass.getDeclaredField(activity.getString(R.string.notification_checker_op_post_notification))
                val value = opPostNotificationValue.get(Integer.TYPE) as Int

                // The result is true only when the op check returns MODE_ALLOWED; any other mode
                // gives false.
                return checkOpNoThrowMethod.invoke(opsManager, value, uid, packageName) as Int == AppOpsManager.MODE_ALLOWED

            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }

        // Reached on older platforms and after any caught reflection failure, so an unknown state
        // counts as enabled.
        return true
    }

    /**
     * 두가지 Check.
     * 1. 알림 설정을 받고 있는가
     * 2. 알림 사운드 설정 레벨이 무음이 아닌가
     *
     * @param activity  the action bar activity
     * @param view  the root view
     * @param snackbarColor  the resource color for snackbar background
     */
    @JvmOverloads
    fun check(activity: Activity, view: View, snackbarColor:Int = R.color.snackbarDefault) {
        if (isNotificationEnabled(activity)) {
            try {
                // When no default notification sound is set, the ringer check is skipped and no
                // toast appears.
                if(RingtoneManager.getActualDefaultRingtoneUri(activity.applicationContext, RingtoneManager.TYPE_NOTIFICATION) != null) {

                    val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager


                    // Only RINGER_MODE_SILENT produces the toast; every other ringer mode does
                    // nothing.
                    when (audioManager.ringerMode) {
                        AudioManager.RINGER_MODE_SILENT   -> {
                            Toast.makeText(
                                    activity,
                                    (activity.getString(R.string.notification_checker_push_sound_silent)),
                                    Toast.LENGTH_SHORT).show()
                        }

                        else -> null
                    }
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

        }
    }
}
