/*
 * Static factories that preset a MessageDlg's title, message and buttons, then return it without
 * showing it, so the caller shows it. One click listener serves every button of a dialog, so it
 * must tell the buttons apart by its which argument. The single-button, confirm and message forms
 * turn off cancelling by the back key, while the two- and three-button forms leave cancelling at
 * the builder's default.
 */
package wings.dialog;

import android.app.Activity;

/**
 * 메세지를 전달하는 다이알로그.
 */
public class MessageDlg extends AbsDlg
{
    /**
     * Constructor.
     *
     * @param  parent 부모가 되는 액티비티의 Context 객체.
     */
    public MessageDlg (Activity parent) {
        super (parent);
    }

    /**
     * The listener receives BUTTON_POSITIVE as which.
     */
    public static MessageDlg makeSingleButtonDlg (Activity parent, String title, String msg, String firstButtonText, android.content.DialogInterface.OnClickListener onClickListener) {
        MessageDlg dialog = new MessageDlg(parent);

        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setPositiveButton(firstButtonText, onClickListener);
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * The listener sees BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public static MessageDlg makeDoubleButtonDlg (Activity parent, String title, String msg, String firstButtonText, String secondButtonText, android.content.DialogInterface.OnClickListener onClickListener) {
        MessageDlg dialog = new MessageDlg(parent);

        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setPositiveButton(firstButtonText, onClickListener);
        dialog.setNegativeButton(secondButtonText, onClickListener);

        return dialog;
    }

    /**
     * Adds a neutral third button, so the listener may also see BUTTON_NEUTRAL.
     */
    public static MessageDlg makeTripleButtonDlg (Activity parent, String title, String msg, String firstButtonText, String secondButtonText, String thirdButtonText, android.content.DialogInterface.OnClickListener onClickListener) {
        MessageDlg dialog = new MessageDlg(parent);

        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setPositiveButton(firstButtonText, onClickListener);
        dialog.setNegativeButton(secondButtonText, onClickListener);
        dialog.setNeutralButton(thirdButtonText, onClickListener);

        return dialog;
    }

    /**
     * Fixed Korean labels for the confirm and cancel buttons, with the info icon.
     */
    public static MessageDlg makeConfirmDlg (Activity parent, String title, String msg, android.content.DialogInterface.OnClickListener onClickListener) {
        MessageDlg dialog = new MessageDlg(parent);

        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setPositiveButton("확인", onClickListener);
        dialog.setNegativeButton("취소", onClickListener);
        dialog.setIcon(DialogIcons.INFO);
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * One fixed Korean confirm label, with the alert icon.
     */
    public static MessageDlg makeMessageDlg (Activity parent, String title, String msg, android.content.DialogInterface.OnClickListener onClickListener) {
        MessageDlg dialog = new MessageDlg(parent);

        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setPositiveButton("확인", onClickListener);
        dialog.setIcon(DialogIcons.ALERT);
        dialog.setCancelable(false);

        return dialog;
    }

}
