// Stand-in for the video-player SDK's quality selector (missing from the tree): selects the quality
// level at an index of the player's levels.
package helpers;

public interface QualityChooser {
    void selectQuality(int index);
}
