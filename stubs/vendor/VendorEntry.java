// Stand-in for the video-player SDK's ad verification entry (missing from the tree): one
// verification vendor of an ad, as the ad event parser reads it and the OM SDK session uses it.
package vendor;

import java.util.List;

public final class VendorEntry {
    public final String vendorKey;
    public final String resourceUrl;
    public final String parameters;
    /** Tracking URLs to report to when the verification is not executed. */
    public final List<String> trackingUrls;

    public VendorEntry(String vendorKey, String resourceUrl, String parameters, List<String> trackingUrls) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.parameters = parameters;
        this.trackingUrls = trackingUrls;
    }
}
