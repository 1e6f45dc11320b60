/*
 * Checks how NetworkChecker.check turns the active network into a number: 1 for Wi-Fi, 2 for
 * mobile, and 0 for ethernet or for no active network. Each case sets the connectivity shadow's
 * active network and builds a new checker on the application context.
 */
package wings.checker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The network type as the live page's play check reads it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkCheckerTest {

    private int checkWith(NetworkInfo info) {
        Context context = ApplicationProvider.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
        return new NetworkChecker(context).check();
    }

    @Test
    public void tellsWifiMobileAndNone() {
        assertEquals(1, checkWith(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
        assertEquals(2, checkWith(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED)));
        assertEquals(0, checkWith(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED)));
        // A null active network stands for a device with no connection at all.
        assertEquals(0, checkWith(null));
    }
}
