/*
 * Callbacks for recording a start mark, opening the setup timer and adding elapsed time to timers.
 */
package app.metrics;

public interface TimingEvents {
    void accumulateElapsed();

    void beginSetup();

    void markStart();
}
