/*
 * Static calls into Android APIs that callers must only reach on versions that provide them.
 */
package app.platform;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;
import android.util.CloseGuard;

import java.util.List;

/**
 * Thin wrappers around platform APIs that are only available on newer Android versions.
 */
public abstract class PlatformApis {
    public static int getSdkExtensionVersion() {
        // 30 is the Android R SDK level whose extension version is asked for.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package means the caller's own package, pid 0 means any process, and at most 10
        // records are returned.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 10);
    }

    public static void openCloseGuard(CloseGuard closeGuard) {
        // The string names the close call that the CloseGuard warning reports if the object leaks.
        closeGuard.open("response.body().close()");
    }
}
