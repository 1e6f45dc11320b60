/*
 * Keeps at most one indeterminate progress dialog on screen, through the instance held by the
 * application object. Every show overload funnels into the five-argument show, which closes any
 * open dialog before it opens a new one. dismiss clears the stored reference, so the next show
 * starts fresh. Overloads that take a cancel listener make the dialog cancelable, and the rest
 * default to not cancelable unless a flag is passed.
 */
package co.kr.bririmex.stockinfoline.etc.component;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import co.kr.bririmex.stockinfoline.AppApplication;

public class ProgressDialogManager {
    
    private Context applicationContext;
    /**
     * This is the only dialog the manager tracks. It is null when nothing is showing and after
     * dismiss.
     */
    private ProgressDialog progressDialog;
    
    private static final boolean MODE_INDETERMINATE_DEFAULT = true;
    private static final boolean MODE_CLICKABLE_DEFAULT = false;
    
    public static ProgressDialogManager getInstance() {
        return AppApplication.getInstance().progressDialogManager;
    }
    
    public ProgressDialogManager(Context applicationContext) {
        this.applicationContext = applicationContext;
        initialize(this.applicationContext);
    }
    
    private void initialize(Context applicationContext) {
    }
    
    public void show(Context context, String message) {
        this.show(context, null, message, MODE_CLICKABLE_DEFAULT, null);
    }
    
    public void show(Context context, String message, DialogInterface.OnCancelListener cancelListener) {
        // Passing a listener turns the cancelable flag on, as the negation of the false default,
        // so the user can cancel, for example with the back key, and cancelListener then fires.
        this.show(context, null, message, !MODE_CLICKABLE_DEFAULT, cancelListener);
    }
    
    public void show(Context context, String message, boolean clickableMode) {
        this.show(context, null, message, clickableMode, null);
    }
    
    public void show(Context context, String title, String message) {
        this.show(context, title, message, MODE_CLICKABLE_DEFAULT, null);
    }
    
    public void show(Context context, String title, String message, DialogInterface.OnCancelListener cancelListener) {
        this.show(context, title, message, !MODE_CLICKABLE_DEFAULT, cancelListener);
    }
    
    public void show(Context context, String title, String message, boolean clickableMode) {
        this.show(context, title, message, clickableMode, null);
    }
    
    public void show(Context context, String title, String message, boolean clickableMode, DialogInterface.OnCancelListener cancelListener) {
        // A null context skips showing and leaves any current dialog in place.
        if (context == null)
            return;
        // Dismissing first keeps a single dialog visible. Without it, a second show would leave
        // the earlier dialog on screen with no reference left to close it.
        dismiss();
        progressDialog = ProgressDialog.show(context, title, message, MODE_INDETERMINATE_DEFAULT, clickableMode, cancelListener);
    }
    
    public void dismiss() {
        // isShowing avoids dismissing a dialog that is already gone, and the reference is cleared
        // either way.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
