// Stand-in for the video-player SDK's related-media settings (missing from the tree).
package config;

public final class FeedSettings {
    public final String file;
    public final String onComplete;
    public final String onClick;
    public final String autoplayMessage;
    public final Integer autoplayTimer;

    public FeedSettings(Builder builder) {
        this.file = builder.file;
        this.onComplete = builder.onComplete;
        this.onClick = builder.onClick;
        this.autoplayMessage = builder.autoplayMessage;
        this.autoplayTimer = builder.autoplayTimer;
    }

    public static final class Builder {
        public String file;
        public String onComplete;
        public String onClick;
        public String autoplayMessage;
        public Integer autoplayTimer;
    }
}
