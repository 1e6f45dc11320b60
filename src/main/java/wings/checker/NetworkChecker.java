package wings.checker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 클라이언트의 네트웍 연결 상태 및 종류를 검사하기 위한 클래스
 */
public class NetworkChecker {
    private ConnectivityManager connectivityManager;
    private NetworkInfo networkInfo;

    /**
     * constructor
     *
     * @param context 클라이언트의 자원(서비스 또는 액티비티)
     */
    public NetworkChecker (Context context) {
        this.connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.networkInfo = this.connectivityManager.getActiveNetworkInfo();
    } // constructor

    /**
     * 클라이언트의 네트웍 연결 상태 및 종류를 검사.
     *
     * @return 0 네트웍 연결 안되었음.
     * 1 WIFI 연결.
     * 2 3G(모바일) 연결.
     * */
    public int check () {
        // A null active network means there is no connection.
        if (this.networkInfo == null)
            return 0;

        if (this.networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        else if (this.networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        else {
            return 0;
        }
    } // check
}
