// Stand-in for the video-player SDK's type of a view state a posted task refreshes (missing from
// the tree).
package app.ui;

public interface StateUpdater {
    void update(boolean animate);
}
