// Stand-in for the Cast framework's notification options (not served; obfuscated as y6.g_2) and its
// builder a_2: the notification's actions, the positions of those shown in compact view, and the
// activity a tap opens.
package y6;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public final List<String> actions;
    public final int[] compatActionIndices;
    public final String targetActivityClassName;

    public g_2(List<String> actions, int[] compatActionIndices, String targetActivityClassName) {
        this.actions = actions;
        this.compatActionIndices = compatActionIndices;
        this.targetActivityClassName = targetActivityClassName;
    }

    /**
     * Starts with no actions here, unlike the Cast framework's builder, whose defaults are
     * toggling playback and stopping casting.
     */
    public static final class a_2 {
        /** The class name of the activity a tap on the notification opens. */
        public String a;
        /** The actions. */
        public List<String> b = new ArrayList<>();
        /** Positions in b of the actions shown in compact view. */
        public int[] c = new int[0];

        /** Builds the options. */
        public final g_2 a() {
            return new g_2(new ArrayList<>(b), c.clone(), a);
        }
    }
}
