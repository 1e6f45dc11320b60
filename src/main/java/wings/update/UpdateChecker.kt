/*
 * Asks an update service whether the app may start, then either shows a dialog or calls the
 * caller's continuation. check sends the package name with dots turned into underscores and gets
 * an answer. A maintenance flag shows the maintenance fragment. Otherwise, a server version is
 * compared with the installed version name to pick Must, Should or DoNot. Version strings become
 * major, minor and patch numbers, with parts that don't parse read as zero. The skipped version
 * lives in WingsPreference: the recommended dialog writes it, and it is read before that dialog is
 * shown again.
 */
package wings.update

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import wings.preference.WingsPreference
import wings.update.data.DoNot
import wings.update.data.Must
import wings.update.data.Should
import wings.update.data.UpdateData
import wings.update.data.UpdateState
import wings.update.data.VersionData
import wings.update.data.WingsRetrofit

object UpdateChecker {

  /**
   * finish is called whenever the app may proceed. It is not called while a maintenance or forced
   * update dialog is showing, since those end the app, nor once the screen has been left.
   */
  fun check(activity: AppCompatActivity, serviceName: String, finish: () -> Unit) {
    val retrofit = WingsRetrofit.Update.create()

    retrofit.check(serviceName, getPackageName(activity)).enqueue(object : Callback<UpdateData> {
      // A network or parsing failure is logged and treated as leave to proceed, so an unreachable
      // update server does not block startup.
      override fun onFailure(call: Call<UpdateData>, t: Throwable) {
        t.printStackTrace()

        finish()
      }

      override fun onResponse(call: Call<UpdateData>, response: Response<UpdateData>) {
        // Retrofit gives no body for a non-2xx status, so an error answer also lets the app
        // continue.
        val data = response.body() ?: run {
          finish()
          return
        }
        // The user has left the screen: there is nothing to show the answer on.
        if (activity.isFinishing || activity.isDestroyed) return

        if (data.maintenance) {
          showMaintenanceAlert(activity, data.maintenanceUrl)
        } else if (data.version.isNotBlank()) {
          val state = compareVersion(activity, data.version)
          if (state == DoNot) {
            finish()
          } else if (state == Must) {
            // The forced dialog has no path that calls finish; both of its buttons close the app.
            showMustUpdateAlert(activity, data.message)
          } else if (state == Should) {
            // The recommended dialog appears only when the new version is greater than the stored
            // skipped version. Otherwise startup continues without asking.
            if (isNewerThanSkippedVersion(activity, data.version)) {
              showShouldUpdateAlert(activity, data.message, data.version) {
                finish()
              }
            } else {
              finish()
            }
          }
        } else {
          /**
           *  maintenance 값이 false 이고 version 값이 비어있는 경우 여기서 종료함.
           */
          finish()
        }
      }
    })
  }

  internal fun showMaintenanceAlert(activity: AppCompatActivity, maintenanceUrl: String) {
    // Allowing state loss, an answer that comes while the app is in the background still shows.
    activity.supportFragmentManager.beginTransaction().add(MaintenanceDialogFragment(maintenanceUrl), "maintenance").commitAllowingStateLoss()
  }

  internal fun showMustUpdateAlert(activity: AppCompatActivity, message: String) {
    AlertDialog.Builder(activity)
        .setTitle("강제 업데이트")
        .setMessage(if (message.isBlank()) "새 버전이 출시 되었습니다." else message)
        .setPositiveButton("업데이트") { _, _ ->
          gotoGoogleMarket(activity)

          // finishAffinity closes this activity and those below it in the task with the same
          // affinity, so the app exits after the store has been opened.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.finishAffinity()
          } else {
            ActivityCompat.finishAffinity(activity)
          }
        }
        .setNegativeButton("종료") { _, _ ->
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.finishAffinity()
          } else {
            ActivityCompat.finishAffinity(activity)
          }
        }
        .setCancelable(false)
        .show()
  }

  internal fun showShouldUpdateAlert(context: Context, message: String, version: String, result: () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle("권장 업데이트")
        .setMessage(if (message.isBlank()) "새 버전이 출시 되었습니다." else message)
        .setPositiveButton("업데이트") { _, _ ->
          gotoGoogleMarket(context)
          // The caller's continuation runs even after the store is opened, because this update is
          // only recommended.
          result()
        }
        .setNegativeButton("나중에") { _, _ ->
          result()
        }
        .setNeutralButton("이 버전 건너뛰기") { _, _ ->
          val preference = WingsPreference(context)
          // Storing this version means a later check for the same version returns false in
          // isNewerThanSkippedVersion.
          preference.skipThisVersion = version
          result()
        }
        .setCancelable(false)
        .show()
  }

  /**
   * Major or minor increases force the update, and a patch increase alone only recommends it. With
   * 1.2.3 installed, 1.3.0 gives Must, 1.2.4 gives Should, and 1.1.9 gives DoNot at the minor
   * check. An equal version falls through to DoNot.
   */
  internal fun compareVersion(context: Context, newVersionString: String): UpdateState {
    val currentVersion = getAppVersionName(context).toVersion()
    val newVersion = newVersionString.toVersion()

    return when {
      newVersion.major > currentVersion.major -> Must
      newVersion.major < currentVersion.major -> DoNot
      newVersion.minor > currentVersion.minor -> Must
      newVersion.minor < currentVersion.minor -> DoNot
      newVersion.patch > currentVersion.patch -> Should
      else -> DoNot
    }
  }

  internal fun isNewerThanSkippedVersion(context: Context, newVersionString: String): Boolean {
    val preference = WingsPreference(context)
    val skipVersion = preference.skipThisVersion.toVersion()
    val newVersion = newVersionString.toVersion()

    // Fields are compared in order and the first difference decides. With 1.2.4 stored as skipped,
    // a server 1.2.4 gives 0 and so false, while 1.2.5 or 1.3.0 gives true.
    return compareValuesBy(newVersion, skipVersion, { it.major }, { it.minor }, { it.patch }) > 0
  }

  private fun String.toVersion(): VersionData {
    val splitVersion = this.split(".")
    // The third part drops any hyphen suffix, so "1.2.3-beta" yields patch 3. A part such as "x"
    // becomes 0, so "1.x.3" reads as 1.0.3.
    return when (splitVersion.size) {
      0 -> VersionData(0, 0, 0)
      1 -> VersionData(splitVersion[0].toSafeInt(), 0, 0)
      2 -> VersionData(splitVersion[0].toSafeInt(), splitVersion[1].toSafeInt(), 0)
      else -> VersionData(
          splitVersion[0].toSafeInt(),
          splitVersion[1].toSafeInt(),
          splitVersion[2].split("-")[0].toSafeInt()
      )
    }
  }

  private fun String.toSafeInt(): Int {
    return this.toIntOrNull() ?: 0
  }

  /**
   * Anything after the first hyphen in the installed version name is removed, so "2.0.1-debug"
   * compares as 2.0.1.
   */
  private fun getAppVersionName(context: Context): String {
    return context.packageManager
        .getPackageInfo(context.packageName, 0)
        .run { versionName!!.split("-")[0] }
  }

  private fun getPackageName(context: Context): String {
    // For example, "a.b.c" is sent as "a_b_c".
    return context.packageName.replace(".", "_")
  }

  private fun getGoogleMarketIntent(packageName: String): Intent {
    return Intent(Intent.ACTION_VIEW).apply {
      // The market scheme is handled by an installed app store, not a browser.
      data = Uri.parse("market://details?id=$packageName")
    }
  }

  /**
   * By default this opens the store page of the running app itself.
   */
  private fun gotoGoogleMarket(context: Context, packageName: String = context.packageName) {
    // A device with no app store has nothing to open.
    try {
      context.startActivity(getGoogleMarketIntent(packageName))
    } catch (e: ActivityNotFoundException) {
    }
  }
}
