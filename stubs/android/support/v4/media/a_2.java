// Stand-in for the R8 holder android.support.v4.media.a_2 (merged static helpers); only the members
// the SDK calls: the name of a player state number (1 idle, 2 buffering, 3 playing, 4 paused,
// 5 complete, 6 error) and back, and two texts joined (as a String or a StringBuilder).
package android.support.v4.media;

public final class a_2 {
    public static String m(int state) {
        switch (state) {
            case 1:
                return "IDLE";
            case 2:
                return "BUFFERING";
            case 3:
                return "PLAYING";
            case 4:
                return "PAUSED";
            case 5:
                return "COMPLETE";
            case 6:
                return "ERROR";
            default:
                throw new IllegalArgumentException("player state " + state);
        }
    }

    public static int p(String name) {
        for (int state = 1; state <= 6; state++) {
            if (m(state).equals(name)) {
                return state;
            }
        }
        throw new IllegalArgumentException("player state " + name);
    }

    public static String d(String first, String second) {
        return first + second;
    }

    public static StringBuilder g(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
