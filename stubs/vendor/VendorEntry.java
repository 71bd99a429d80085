// Stand-in for the video-player SDK's ad-verification vendor entry (missing from the tree).
package vendor;

import java.util.List;

public final class VendorEntry {
    public final String vendor;
    public final String scriptUrl;
    public final String verificationParameters;
    public final List<String> notExecutedTrackers;

    public VendorEntry(String vendor, String scriptUrl, String verificationParameters, List<String> notExecutedTrackers) {
        this.vendor = vendor;
        this.scriptUrl = scriptUrl;
        this.verificationParameters = verificationParameters;
        this.notExecutedTrackers = notExecutedTrackers;
    }
}
