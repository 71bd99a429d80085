// Stand-in for the video-player SDK's optional modules (missing from the tree), each remembering
// whether it was found. Minimal version for the player UI (owner: sdk-player).
package modules;

public enum ModuleKind {
    IMA,
    CHROMECAST;

    public boolean available;
}
