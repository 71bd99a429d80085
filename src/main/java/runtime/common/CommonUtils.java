/*
 * Reads the app's versionCode from the package manager and returns it as a string. When the
 * package is not found, it logs the error and returns "" instead.
 */
package runtime.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import util.Logger;

public final class CommonUtils {
    public static final Logger logger = new Logger("CommonUtils", "");

    public static String getAppVersion(Context appContext) {
        try {
            return String.valueOf(appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String message = "Exception thrown when trying to get app version ".concat(e.toString());
            if (Log.isLoggable(logger.tag, 6)) {
                String prefix = logger.prefix;
                // With a null prefix the message is logged on its own.
                Log.e("CommonUtils", prefix != null ? prefix.concat(message) : message);
            }
            return "";
        }
    }
}
