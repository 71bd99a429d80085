// Stand-in for the SDK's listener of fired cue points (missing from the tree), written from its
// caller CuePointScheduler.
package listeners;

public interface CuePointListener {
    void onCuePointFired();
}
