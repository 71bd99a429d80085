// Stand-in for the video-player SDK's set of shown UI parts (missing from the tree).
package controls;

public final class PlayerControlsState {
    public final boolean overlay;
    public final boolean controlbar;
    public final boolean centerControls;
    public final boolean nextUp;
    public final boolean sideSeek;
    public final boolean logoView;
    public final boolean error;
    public final boolean playlist;
    public final boolean qualitySubmenu;
    public final boolean captionsSubmenu;
    public final boolean playbackRatesSubmenu;
    public final boolean audiotracksSubmenu;
    public final boolean menu;
    public final boolean playerControlsContainer;
    public final boolean castingMenu;
    public final boolean chapters;
    public final boolean ads;
    /**
     * The control bar's flags read with the set (show the controls on start, hide them when idle,
     * an ad playing); the UI config JSON carries none of them, so they stay false.
     */
    public boolean showOnStart, hideWhenIdle, adPlaying;

    public PlayerControlsState(PlayerControlsStateBuilder builder) {
        this.overlay = builder.overlay;
        this.controlbar = builder.controlbar;
        this.centerControls = builder.centerControls;
        this.nextUp = builder.nextUp;
        this.sideSeek = builder.sideSeek;
        this.logoView = builder.logoView;
        this.error = builder.error;
        this.playlist = builder.playlist;
        this.qualitySubmenu = builder.qualitySubmenu;
        this.captionsSubmenu = builder.captionsSubmenu;
        this.playbackRatesSubmenu = builder.playbackRatesSubmenu;
        this.audiotracksSubmenu = builder.audiotracksSubmenu;
        this.menu = builder.menu;
        this.playerControlsContainer = builder.playerControlsContainer;
        this.castingMenu = builder.castingMenu;
        this.chapters = builder.chapters;
        this.ads = builder.ads;
    }

    public static final class PlayerControlsStateBuilder {
        public boolean overlay;
        public boolean controlbar;
        public boolean centerControls;
        public boolean nextUp;
        public boolean sideSeek;
        public boolean logoView;
        public boolean error;
        public boolean playlist;
        public boolean qualitySubmenu;
        public boolean captionsSubmenu;
        public boolean playbackRatesSubmenu;
        public boolean audiotracksSubmenu;
        public boolean menu;
        public boolean playerControlsContainer;
        public boolean castingMenu;
        public boolean chapters;
        public boolean ads;
    }
}
