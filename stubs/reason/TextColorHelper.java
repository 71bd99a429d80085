// Stand-in for the video-player SDK's helper over its int-coded pause reasons (missing from the
// tree). The reasons' names are not in the tree, so the stand-in knows them by code only: a code's
// name is its number, and a name that is no code gives 0.
package reason;

public final class TextColorHelper {
    public static String nameOf(int reason) {
        return String.valueOf(reason);
    }

    public static int valueOf(String name) {
        try {
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
