/*
 * On app start, turns a fixed hex literal into a string, registers it with Shaky under one tag,
 * then publishes itself and shared progress-dialog and toast managers through static fields, which
 * stay null until onCreate finishes.
 */
package co.kr.bririmex.stockinfoline;

import co.kr.bririmex.stockinfoline.etc.component.ProgressDialogManager;
import co.kr.bririmex.stockinfoline.etc.component.ToastManager;

import com.linkedin.android.shaky.Shaky;

import dagger.hilt.android.HiltAndroidApp;

import java.util.ArrayList;
import java.util.List;

@HiltAndroidApp
public class AppApplication extends Hilt_AppApplication {

    private static AppApplication instance = null;
    public static ProgressDialogManager progressDialogManager = null;
    public static ToastManager toastManager = null;

    @Override
    public void onCreate() {
        super.onCreate();

        // Decode the hex string two characters per byte
        byte[] ment = new byte[53];
        String m = new String("786F78622D333236343335323730382D3537323633343232333632302D7876464E62685871396E4437775A666B46366D7748553954");
        // Each pass parses characters k and k+1 as one signed byte: k=0 fills ment[0], k=104 fills
        // ment[52], so 106 characters give the 53 bytes.
        for(int k=0, n=106, i=k; k<n; ment[i++] = Byte.parseByte(m.substring(k,k+2),16), k+=2);
        List<String> tagList = new ArrayList<>();
        tagList.add("#braterex_shaky");
        Shaky.with(this, new ShakyItShakyIt(new String(ment),tagList));
        instance = this;
        progressDialogManager = new ProgressDialogManager(getApplicationContext());
        toastManager = new ToastManager(getApplicationContext());
    }

    public static AppApplication getInstance(){
        return instance;
    }
}
