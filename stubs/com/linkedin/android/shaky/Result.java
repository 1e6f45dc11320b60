// Stands in for Shaky's Result (com.linkedin.android.shaky, not served): one shake report; see
// Shaky.java for the API.
package com.linkedin.android.shaky;

import android.net.Uri;

import androidx.annotation.Nullable;

public class Result {

    private final String message;
    @Nullable
    private final Uri screenshotUri;

    Result(String message, @Nullable Uri screenshotUri) {
        this.message = message;
        this.screenshotUri = screenshotUri;
    }

    public String getMessage() {
        return message;
    }

    @Nullable
    public Uri getScreenshotUri() {
        return screenshotUri;
    }
}
