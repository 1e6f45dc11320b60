/*
 * Lists the dialog icon choices; valueOf maps each one to a platform drawable id, with NONE giving
 * 0.
 */
package wings.dialog;

public enum DialogIcons {
    NONE,
    ALERT,
    INFO
    ;

    public static int valueOf(DialogIcons enumValue) {
        switch (enumValue) {
            default:
            case NONE:
                return 0;

            case ALERT:
                return android.R.drawable.ic_dialog_alert;

            case INFO:
                return android.R.drawable.ic_dialog_info;
        }
    }
}
