/*
 * Shows toasts of short, long or caller-chosen length through the instance the application object
 * holds. Each method skips the toast when the activity is null or finishing. Otherwise it builds
 * the toast on that activity's application context.
 */
package co.kr.bririmex.stockinfoline.etc.component;

import android.content.Context;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import co.kr.bririmex.stockinfoline.AppApplication;

public class ToastManager {
    
    private Context applicationContext;
    
    public static ToastManager getInstance() {
        return AppApplication.getInstance().toastManager;
    }
    
    public ToastManager(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
    
    public void shortToast(ComponentActivity activity, String message) {
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
    
    public void longToast(ComponentActivity activity, String message) {
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }
    
    public void customToast(ComponentActivity activity, String message, int duration) {
        if (activity != null && !activity.isFinishing()) {
            // duration is passed straight to Toast, which takes LENGTH_SHORT or LENGTH_LONG.
            Toast.makeText(activity.getApplicationContext(), message, duration).show();
        }
    }
    
}
