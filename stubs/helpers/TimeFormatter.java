// Stand-in for the video-player SDK's time text helper (missing from the tree): seconds as m:ss, or
// h:mm:ss from one hour on.
package helpers;

import java.util.Locale;

public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(double seconds) {
        long total = (long) seconds;
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long secs = total % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }
}
