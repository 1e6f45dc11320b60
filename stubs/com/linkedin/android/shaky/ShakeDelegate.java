// Stands in for Shaky's ShakeDelegate (com.linkedin.android.shaky, not served): the app's side of
// shake-to-report; see Shaky.java for the API.
package com.linkedin.android.shaky;

import android.app.Activity;

public abstract class ShakeDelegate {

    /** Shakes are reported only while this answers true. */
    public boolean isEnabled() {
        return true;
    }

    /** Called on the main thread with the shaken activity and its report. */
    public abstract void submit(Activity activity, Result result);
}
