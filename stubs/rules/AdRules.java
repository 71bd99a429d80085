// Stand-in for the video-player SDK's ad rules (missing from the tree).
package rules;

public final class AdRules {
    public final Integer startOn;
    public final Integer frequency;
    public final Integer timeBetweenAds;
    public final String startOnSeek;

    public AdRules(AdRulesBuilder builder) {
        this.startOn = builder.startOn;
        this.frequency = builder.frequency;
        this.timeBetweenAds = builder.timeBetweenAds;
        this.startOnSeek = builder.startOnSeek;
    }

    public static final class AdRulesBuilder {
        public Integer startOn;
        public Integer frequency;
        public Integer timeBetweenAds;
        public String startOnSeek;
    }
}
