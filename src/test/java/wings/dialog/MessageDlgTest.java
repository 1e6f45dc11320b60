/*
 * Checks the confirm dialog built by MessageDlg.makeConfirmDlg. Its positive button shows the
 * given text and its negative button a fixed cancel label. Clicking positive reports
 * BUTTON_POSITIVE to the listener and dismisses the dialog.
 */
package wings.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The confirm dialog that login and the exit question show. */
@RunWith(RobolectricTestRunner.class)
public class MessageDlgTest {

    @Test
    public void confirmDialogShowsItsButtonsAndReportsPositive() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda write back the button it was called with.
        int[] which = {0};

        AlertDialog dialog = MessageDlg.makeConfirmDlg(activity, "확인", "종료하시겠습니까?",
                (d, w) -> which[0] = w).show();

        assertTrue(dialog.isShowing());
        assertEquals("확인", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("취소", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's handling is posted to the main looper, so the looper is idled before the
        // listener's result and the dismissal are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);
        assertFalse(dialog.isShowing());
    }
}
