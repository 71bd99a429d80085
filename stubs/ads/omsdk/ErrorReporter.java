// Stand-in for the video-player SDK's verification error reporter (missing from the tree): the OM
// SDK session hands it each tracking URL of a verification that was not executed, with the reason
// code. Ad tracking is not rebuilt, so nothing here contacts those URLs.
package ads.omsdk;

public interface ErrorReporter {
    void report(int reasonCode, String trackingUrl);
}
