// Stand-in for the video-player SDK's logo settings (missing from the tree).
package branding;

/**
 * Copies its builder's five fields once, when constructed.
 */
public final class Logo {
    public final String imageFile;
    public final boolean fades;
    public final Integer margin;
    public final String position;
    public final String webLink;

    public Logo(LogoBuilder builder) {
        this.imageFile = builder.imageFile;
        this.fades = builder.fades;
        this.margin = builder.margin;
        this.position = builder.position;
        this.webLink = builder.webLink;
    }

    public static final class LogoBuilder {
        public String imageFile;
        public boolean fades;
        public Integer margin;
        public String position;
        public String webLink;
    }
}
