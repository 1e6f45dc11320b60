/*
 * Reports how the device is connected by reading the active network from the system connectivity
 * service and mapping its type to one of three int codes.
 */
package co.kr.bririmex.stockinfoline.etc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.activity.ComponentActivity;

public class CheckNetwork {
    public static final int NOT_CONNECT = 0;
    public static final int WIFI_CONNECT = 1;
    public static final int MOBILE_CONNECT = 2;

    /**
     * These are overwritten on every call to check, so they hold only the results of the latest
     * lookup.
     */
    private static ConnectivityManager connectivityManager;
    private static NetworkInfo networkInfo;

    public static int check(ComponentActivity activity){
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();

        // A null active network means there is no connection, and any type other than Wi-Fi or
        // mobile, such as Ethernet, also falls through to NOT_CONNECT.
        if(networkInfo != null) {
            if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return WIFI_CONNECT;
            }
            if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return MOBILE_CONNECT;
            }
        }
        return NOT_CONNECT;
    }
}
