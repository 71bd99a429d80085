// Stand-in for the video-player SDK's advertising settings base (missing from the tree): a kind
// code set by each builder.
package advertising;

public abstract class AdvertisingConfig {
    public final int type;

    public AdvertisingConfig(BaseBuilder builder) {
        this.type = builder != null ? builder.type : 0;
    }

    public abstract static class BaseBuilder {
        public int type;

        public abstract AdvertisingConfig build();
    }
}
