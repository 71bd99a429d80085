// Stand-in for the video-player SDK's number helper the control bar writes the playback rate with
// (missing from the tree): a rate without a fraction loses its ".0", so 2.0 reads "2" and 1.5 "1.5".
package app.format;

public final class AdScheduleParser {
    private AdScheduleParser() {
    }

    public static String format(double value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }
}
