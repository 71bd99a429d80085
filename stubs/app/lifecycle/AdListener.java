// Stand-in for the video-player SDK's marker of host-lifecycle observers (missing from the tree).
package app.lifecycle;

public interface AdListener {}
