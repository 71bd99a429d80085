/*
 * Formats the moment of the call with the caller's SimpleDateFormat, using that format's own
 * pattern and time zone.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The current date and time in the caller's format.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static String formatNow(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
