package co.kr.bririmex.stockinfoline;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.linkedin.android.shaky.Result;
import com.linkedin.android.shaky.ShakeDelegate;

import java.io.File;
import java.util.List;

import co.kr.bririmex.stockinfoline.model.ProjectCommon;
import co.kr.bririmex.stockinfoline.view.SettingActivity;

/**
 * Shake to report: while the shake-report setting is on, a shake hands the report (its text and
 * screenshot, with the tags) to Android's share sheet. The code names no report service, so the
 * credential it is given has nothing to sign in to.
 */
public class ShakyItShakyIt extends ShakeDelegate {

    /**
     * Added to the end of every report's text, joined by single spaces.
     */
    private final List<String> tags;

    /**
     * The list is stored as given, so later changes to it show up in later reports.
     */
    public ShakyItShakyIt(String credential, List<String> tags) {
        this.tags = tags;
    }

    @Override
    public boolean isEnabled() {
        // A null instance switches shake reporting off instead of throwing.
        AppApplication application = AppApplication.getInstance();
        return application != null && ProjectCommon.getBooleanInfoWithTagInPref(application, SettingActivity.PREF_SHAKY);
    }

    @Override
    public void submit(Activity activity, Result result) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // For example, message "crash" with tags [a, b] gives "crash\na b"; an empty list leaves a
        // trailing newline.
        intent.putExtra(Intent.EXTRA_TEXT, result.getMessage() + "\n" + TextUtils.join(" ", tags));
        Uri screenshot = result.getScreenshotUri();
        if (screenshot != null) {
            // The screenshot is shared through the app's FileProvider; a file Uri may not leave the app.
            intent.setType("image/png");
            // The authority is the package name plus ".shaky"; getUriForFile throws if no
            // FileProvider in the manifest has that authority and covers the file's path.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".shaky", new File(screenshot.getPath())));
            // Lets the app picked in the chooser read the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        // The chooser is shown every time, even when a default share target is set.
        activity.startActivity(Intent.createChooser(intent, "신고하기"));
    }
}
