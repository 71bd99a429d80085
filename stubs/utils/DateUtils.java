// Stand-in for the video-player SDK's string helper (missing from the tree) that the related-feed
// event handler builds its script with: appends each part in order.
package utils;

public final class DateUtils {
    private DateUtils() {
    }

    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }
}
