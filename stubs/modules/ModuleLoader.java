// Stand-in for the video-player SDK's check for its optional modules (missing from the tree): a
// module is present when its indicator class can be loaded. Minimal version for the player UI
// (owner: sdk-player).
package modules;

public final class ModuleLoader {
    private ModuleLoader() {
    }

    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
