// Stand-in for the video-player SDK's captions selector (missing from the tree): selects the
// caption track at an index of the captions list.
package captions;

public interface CaptionsProvider {
    void select(int index);
}
