/*
 * Asks the user in a two-button dialog whether to reach the customer center, and on the positive
 * button opens the phone dialer with the fixed number filled in.
 */
package co.kr.bririmex.stockinfoline.etc.call;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import wings.dialog.MessageDlg;

public class CallCenter {
	private static final String CENTER_NUMBER = "tel:02-000-0000";

	public static void callServiceCenter(ComponentActivity activity) {
		MessageDlg.makeDoubleButtonDlg(activity, "확인",
				"고객센터로 연결 하시겠습니까?", "연결", "취소",
				(dialog, which) -> {
					// Only the positive button acts here; the cancel button just lets the dialog
					// close.
					if (DialogInterface.BUTTON_POSITIVE == which) {
						Intent intent;
						try {
							// ACTION_DIAL only fills in the dialer and places no call. If no app
							// can handle it, the exception is printed and nothing else happens.
							intent = new Intent(Intent.ACTION_DIAL, Uri
									.parse(CENTER_NUMBER));
							activity.startActivity(intent);

						} catch (ActivityNotFoundException anfe) {
							anfe.printStackTrace();
						}
					}
				}).show();
	}
}
