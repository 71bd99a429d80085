// Stand-in for the video-player SDK's DRM settings of a playlist item (missing from the tree).
package config;

public final class DrmConfig {
    public final String licenseUrl;
    public final byte[] keySetId;

    public DrmConfig(Builder builder) {
        this.licenseUrl = builder.licenseUrl;
        this.keySetId = builder.keySetId;
    }

    public static final class Builder {
        public String licenseUrl;
        public byte[] keySetId;
    }
}
