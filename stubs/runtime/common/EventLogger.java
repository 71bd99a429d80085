// Stand-in for the video-player SDK's analytics sender the related feed reports through (missing
// from the tree): an event name and its JSON payload.
package runtime.common;

public interface EventLogger {
    void log(String event, String payload);
}
