/*
 * Regex patterns and helpers for reading HLS playlist tag lines. computeSegmentEnd turns the next
 * #EXTINF duration into an end time. parseDate tries a fixed list of UTC date formats in order and
 * returns the first result that parses. TagCallback is how a list of parsed tags is delivered.
 */
package playlist;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HlsTagUtils {
    public static final Pattern dateRangePattern;
    public static String timestampRegex = "";
    public static final TimeZone utcTimeZone;
    public static final Pattern extinfPattern;
    public static final Pattern programDateTimePattern;

    public interface TagCallback<T> {
        void onTagsParsed(List<T> tags);
    }

    static {
        // Group 1 captures the numeric duration, so "#EXTINF:6.006," yields "6.006".
        extinfPattern = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
        // Both tag patterns capture everything after the colon up to the end of the line.
        dateRangePattern = Pattern.compile("#EXT-X-DATERANGE:(.+)");
        programDateTimePattern = Pattern.compile("#EXT-X-PROGRAM-DATE-TIME:(.+)");
        utcTimeZone = TimeZone.getTimeZone("UTC");
    }

    /**
     * The scan takes the first #EXTINF at or after startIndex. With startTime 10.0 and a first
     * match of "#EXTINF:4.5", the result is 14.5. With no #EXTINF, the result is 11.0. With an
     * #EXTINF line that has no number, the result is 10.0.
     */
    public static double computeSegmentEnd(List<String> segments, int startIndex, double startTime) {
        double endTime = startTime + 1.0;

        for (int index = startIndex; index < segments.size(); ++index) {
            String segment = segments.get(index);
            if (segment.startsWith("#EXTINF")) {
                Matcher matcher = extinfPattern.matcher(segment);
                endTime = startTime + (matcher.find() ? Double.parseDouble(matcher.group(1)) : 0.0);
                break;
            }
        }

        return endTime;
    }

    public static Date parseDate(String dateString) {
        dateString = dateString.replaceAll(timestampRegex, ".$1");
        
        // New formatter instances are built on every call, so no SimpleDateFormat is shared
        // between callers.
        ArrayList<DateFormat> dateFormats = new ArrayList<>();
        dateFormats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"));
        dateFormats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX"));
        dateFormats.add(new SimpleDateFormat(""));
        dateFormats.add(new SimpleDateFormat(""));
        dateFormats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
        
        // With UTC set, strings without an offset are read as UTC time, while an offset in the
        // string still takes priority.
        for (DateFormat format : dateFormats) {
            format.setTimeZone(utcTimeZone);
        }
        
        // SimpleDateFormat.parse(String) does not have to consume the whole string. The plain
        // pattern listed last would therefore also accept a string with an offset and ignore the
        // offset, which is why the offset formats are tried first. If no format parses, the result
        // is null.
        for (DateFormat format : dateFormats) {
            try {
                return format.parse(dateString);
            } catch (ParseException e) {
                // Continue to next format
            }
        }
        
        return null;
    }
}
