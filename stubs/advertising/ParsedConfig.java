// Stand-in for the video-player SDK's advertising configuration that carries the ad texts and the
// skip offset (missing from the tree). Minimal version for the ads view model.
package advertising;

public class ParsedConfig extends AdvertisingConfig {
    public String adMessage;
    public String skipMessage;
    public String skipText;
    public String podMessage;
    public Integer skipOffset;

    public ParsedConfig(BaseBuilder builder) {
        super(builder);
    }
}
