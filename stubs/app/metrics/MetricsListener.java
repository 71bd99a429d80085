// Stand-in for the video-player SDK's interface of its metrics reporter (missing from the tree); the
// tree calls the reporter through its class only.
package app.metrics;

public interface MetricsListener {
}
