/*
 * A dialog builder base that keeps the last dialog shown and routes its dismissal through one
 * internal listener. The no-argument show builds and shows the dialog through the platform
 * builder, stores it for getDialog, and installs that listener. The overload that takes a listener
 * also records it, so the internal listener forwards each dismissal to it.
 */
package wings.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * AlertDialog를 사용/생성하기 위한 클래스.
 */
public abstract class AbsDlg extends AlertDialog.Builder {
    private AlertDialog dialog;
    private android.content.DialogInterface.OnDismissListener customOnDismissListener = null;

    /**
     * Forwards a dismissal only when a custom listener has been recorded; until then dismissing
     * does nothing extra.
     */
    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if(customOnDismissListener != null)
                customOnDismissListener.onDismiss(dialog);
        }
    };

    /**
     * AlertDialog의 부모가 될 액티비티.
     */
    private Activity parent;

    /**
     * Constructor.
     * 부모 액티비티를 받아서 부모 액티비티로 설정.
     * @param parent the parent activity
     */
    protected AbsDlg (Activity parent) {
        super (parent);
        this.parent = parent;
    }

    public AlertDialog getDialog() { return this.dialog; }


    public void setIcon(DialogIcons icon) {
        // Converts the enum to a drawable id; NONE passes 0.
        super.setIcon(DialogIcons.valueOf(icon));
    }

    public AlertDialog show() {
        // Must run before getDialog returns anything; until then the stored dialog is null.
        this.dialog = super.show();

        dialog.setOnDismissListener(this.onDismissListener);

        return dialog;
    }

    public AlertDialog show(android.content.DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog dialog = super.show();
        // Recorded in the shared field, so a later call with another listener replaces it for
        // every dialog shown from this builder.
        this.customOnDismissListener = onDismissListener;
        dialog.setOnDismissListener(this.onDismissListener);

        return dialog;
    }
}
