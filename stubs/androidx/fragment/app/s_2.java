// Stand-in for the video-player SDK's int-coded text-track kinds (an R8 holder, missing from the
// tree): code 1..3 to its name and back.
package androidx.fragment.app;

public final class s_2 {
    private static final String[] NAMES = {"CAPTIONS", "CHAPTERS", "THUMBNAILS"};

    public static String d(int kind) {
        return NAMES[kind - 1];
    }

    public static int e(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException(name);
    }
}
