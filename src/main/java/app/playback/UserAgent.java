/*
 * Builds an HTTP User-Agent string from the app's version name, the Android release, the device
 * model and Build.VERSION.BASE_OS.
 */
package app.playback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class UserAgent {
    public static String buildUserAgent(Context context) {
        // Stays "?" when the package lookup throws. A null versionName is concatenated as the text
        // "null".
        String version = "?";
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            version = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException ignored) {
        }

        String release = Build.VERSION.RELEASE;
        String relFixed = Build.VERSION.BASE_OS;
        String model = Build.MODEL;
        String result = "JW Player SDK for Android/" + version + " (Linux; Android " + release + "; " + model + " Build/" + relFixed + ")" + " ExoPlayerLib/1.4.1";
        return result;
    }
}
