/*
 * Presents a dialog-style screen that asks for the permissions listed by PermissionManager and
 * reports the outcome through PermissionManager.permissionGranted or permissionDenied. The grant
 * button leads to onPermissionGrant, which succeeds at once below Android 6.0 or when every
 * permission is already held, and otherwise requests them. onRequestPermissionsResult then checks
 * each required permission. A denial opens a dialog offering retry or quit, and a permission the
 * system will no longer prompt for sends the user to app settings while the screen stays open.
 * Each success or quit path finishes the screen before notifying PermissionManager.
 */
package co.kr.bririmex.stockinfoline.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.kr.bririmex.stockinfoline.R;
import co.kr.bririmex.stockinfoline.databinding.ActivityPermissionRequestBinding;
import co.kr.bririmex.stockinfoline.etc.permission.PermissionManager;

public class PermissionRequestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // No title and no dismissal by an outside touch leave the two buttons as the only ways
        // out.
        setFinishOnTouchOutside(false);

        ActivityPermissionRequestBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_permission_request);

        binding.btnPermissionDeny.setOnClickListener(view -> permissionDenied());
        binding.btnPermissionGrant.setOnClickListener(view -> onPermissionGrant());
    }

    /**
     * Back does nothing here, so the user has to make a choice.
     */
    @Override
    public void onBackPressed() {
    }

    public void onPermissionGrant() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = PermissionManager.getPermissions();

            checkPermissionsAlreadyGranted(permissions);
            // Already granted: permissionGranted() has run and finished this screen.
            if (isFinishing()) return;

            // Get permission
            requestPermissions(permissions, 0);

        } else { // Pre-Marshmallow
            permissionGranted();
        }
    }

    /**
     * finish only marks the activity as finishing and returns, so the notification to
     * PermissionManager afterwards still runs.
     */
    private void permissionGranted() {
        finish();
        PermissionManager.permissionGranted();
    }

    private void permissionDenied() {
        // The dialog cannot be cancelled, so the user must pick quit, which reports denial, or
        // approve, which restarts the grant flow with a fresh check and request.
        new AlertDialog.Builder(this)
                .setMessage("필수 권한을 승인하셔야 앱 이용이 가능합니다.")
                .setCancelable(false)
                .setNegativeButton("거부", (dialogInterface, i) -> {
                    finish();
                    PermissionManager.permissionDenied();
                })
                .setPositiveButton("승인", (dialogInterface, i) -> {
                    onPermissionGrant();
                })
                .show();
    }

    //checks that all the permission requested are already granted
    private void checkPermissionsAlreadyGranted(String[] permissions) {
        // Stops at the first missing permission: if the second of two is missing, nothing is
        // reported and the caller goes on to request all of them.
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        permissionGranted();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A cancelled request has no results: nothing is granted, the screen stays for another try.
        if (grantResults.length == 0) return;
        for (int i = 0; i < grantResults.length; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];

            // In case permission being denied
            if (PermissionManager.checkRequiredPermission(permission)) {
                // No rationale while the permission is still denied means the system will not show
                // its prompt again, so only settings can grant it; the screen stays open for
                // another try afterwards.
                if (!shouldShowRequestPermissionRationale(permission) &&
                        checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {

                    new AlertDialog.Builder(this)
                            .setMessage("필수 권한을 승인하셔야 앱 이용이 가능합니다.\n설정페이지에서 권한을 허가하실 수 있습니다.")
                            .setCancelable(false)
                            .setPositiveButton("설정", (dialogInterface, j) -> {
                                try {
                                    Intent intent = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    // If no activity handles the app-details screen, the general
                                    // application settings list opens instead.
                                    startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                                }
                            })
                            .show();
                    return;
                }

                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    permissionDenied();
                    return;
                }
            }
        }

        // Reached only when no required permission was denied.
        permissionGranted();
    }
}
