/*
 * Decides whether the app may go past its permission step, and if not, opens a separate permission
 * request screen. init must run first, because every other method reads the context and preference
 * file it stores. checkGrantedWithCallback saves the callback, then either reports success at once
 * or launches the request screen. The saved callback is reached later through the public
 * permissionGranted or permissionDenied. Passing needs both a saved consent flag and every
 * required permission granted.
 */
package co.kr.bririmex.stockinfoline.etc.permission;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import co.kr.bririmex.stockinfoline.view.LoginActivity;
import co.kr.bririmex.stockinfoline.view.PermissionRequestActivity;

import java.util.Arrays;

public class PermissionManager {

    /**
     * This is used as the preference file name in init, so changing it would lose the saved
     * consent flag.
     */
    private final static String TAG = LoginActivity.class.getSimpleName();
    /**
     * The list is empty, so the required-permission loop always passes and getPermissions returns
     * only the optional entries.
     */
    public static final String[] requiredPermissions = {
    };

    public static final String[] optionalPermissions = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CALL_PHONE
    };

    private final static String PERMISSION_GRANTED = "permissionGranted";
	/**
	 * All state is static, so only one callback is held at a time and each
	 * checkGrantedWithCallback call replaces it.
	 */
	private static PermissionGrantedCallback callback;
	private static Context context;
	private static SharedPreferences preference;
	
	public interface PermissionGrantedCallback {
		void onPermissionGranted();
		void onPermissionDenied();
    }

	public static void init(Context context) {
		PermissionManager.context = context;
		preference = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
	}

	public static void checkGrantedWithCallback(PermissionGrantedCallback callback) {
    	PermissionManager.callback = callback;

    	if (checkGranted()) {
    	    permissionGranted();
        } else {
            popupPermissionRequestActivity();
		}
	}

	public static boolean checkGranted() {
		// The flag reads false until permissionGranted has written it once.
		boolean permissionGranted = preference.getBoolean(PERMISSION_GRANTED, false);
		if (!permissionGranted) { // 동의한 적이 없으면
            return false;
		}

		boolean requiredPermissionGranted = checkRequiredPermissionsIsGranted();
		if (!requiredPermissionGranted) { // 필수 권한 부여가 안되어 있으면
            return false;
        }

        return true;
    }


    /**
     * Tells whether the name is in the required list, not whether it is granted. With the current
     * empty list it always returns false.
     */
    public static boolean checkRequiredPermission(String permission) {
		if (Arrays.asList(requiredPermissions).contains(permission)) {
			return true;
		}

		return false;
	}

	public static boolean checkRequiredPermissionsIsGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // 마시멜로 미만이면 권한 부여가 없으므로 무조건 true
			return true;
		}

        for (String permission : requiredPermissions) {
            // Context.checkSelfPermission exists only from API 23, which the version check above
            // ensures.
            int state = context.checkSelfPermission(permission);
            if (state == PackageManager.PERMISSION_DENIED) { // 하나라도 필수 항목이 부여가 안되어 있으면 false
                return false;
            }
        }

        return true;
    }

	public static String[] getPermissions() {
        // Required names come first, then optional ones. With the current lists the result is the
        // three optional permissions in declared order.
        String[] totals = new String[requiredPermissions.length + optionalPermissions.length];

        int index = 0;
        for (String permission : requiredPermissions) {
            totals[index++] = permission;
        }

        for (String permission : optionalPermissions) {
            totals[index++] = permission;
        }

        return totals;
    }

    /**
     * Saves consent before notifying, so later checkGranted calls pass without the request screen
     * as long as required permissions stay granted. The callback must already have been set by
     * checkGrantedWithCallback.
     */
    public static void permissionGranted() {
        SharedPreferences.Editor editor = preference.edit();
        editor.putBoolean(PERMISSION_GRANTED, true);
        editor.apply();

        callback.onPermissionGranted();
    }

    /**
     * The saved flag is not cleared, so an earlier consent still counts in checkGranted.
     */
    public static void permissionDenied() {
        callback.onPermissionDenied();
    }

    private static void popupPermissionRequestActivity() {
    	Intent intent = new Intent(context, PermissionRequestActivity.class);
        // NEW_TASK is needed when starting an activity from a context that is not an activity,
        // such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
	}

}
