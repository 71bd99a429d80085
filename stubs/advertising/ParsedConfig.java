// Stand-in for the video-player SDK's advertising configuration that carries the ad texts and the
// skip offset (missing from the tree), and the OM SDK settings. Minimal version for the ads view
// model and the OM ad session.
package advertising;

import adconfig.VerificationConfig;

public class ParsedConfig extends AdvertisingConfig {
    public String adMessage;
    public String skipMessage;
    public String skipText;
    public String podMessage;
    public Integer skipOffset;
    public VerificationConfig omidConfig;

    public ParsedConfig(BaseBuilder builder) {
        super(builder);
    }
}
