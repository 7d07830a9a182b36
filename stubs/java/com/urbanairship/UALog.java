// Stand-in for Airship's logger (Airship is not served here): writes to the Android log.
package com.urbanairship;

import android.util.Log;

public class UALog {
    public static void e(Throwable error, String message) {
        Log.e("UALib", message, error);
    }
}
