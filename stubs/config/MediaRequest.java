// Stand-in for the video-player SDK's player configuration (missing from the tree): the playlist,
// autostart and the other settings the config mapper writes for the web player.
package config;

import java.util.List;

import advertising.AdvertisingConfig;
import app.playlist.PlaylistItem;
import branding.Logo;
import controls.PlayerControlsState;

public final class MediaRequest {
    public final String playerId;
    public final Boolean mute;
    public final boolean useTextureView;
    public final Boolean autostart;
    public final Integer nextUpOffset;
    public final Integer nextUpOffsetPercent;
    public final Boolean repeat;
    /** Whether a cast session is active when the player attaches; nothing sets it, so unset. */
    public final Boolean castActive = null;
    public final Boolean allowCrossProtocolRedirects;
    public final Boolean displayTitle;
    public final Boolean displayDescription;
    public final String stretching;
    public final Integer trickPlay;
    public final Boolean preload;
    public final String playlistUrl;
    public final List<PlaylistItem> playlist;
    public final Integer playlistIndex;
    public final FeedSettings related;
    public final PlayerControlsState controls;
    public final Logo logoView;
    public final AdvertisingConfig advertising;
    public final double[] playbackRates;
    /** The playback rates offered when the configuration names none. */
    public static final double[] DEFAULT_PLAYBACK_RATES = {0.5, 1.0, 1.25, 1.5, 2.0};

    public MediaRequest(MediaRequestBuilder builder) {
        this.playerId = builder.playerId;
        this.mute = builder.mute;
        this.useTextureView = builder.useTextureView;
        this.autostart = builder.autostart;
        this.nextUpOffset = builder.nextUpOffset;
        this.nextUpOffsetPercent = builder.nextUpOffsetPercent;
        this.repeat = builder.repeat;
        this.allowCrossProtocolRedirects = builder.allowCrossProtocolRedirects;
        this.displayTitle = builder.displayTitle;
        this.displayDescription = builder.displayDescription;
        this.stretching = builder.stretching;
        this.trickPlay = builder.trickPlay;
        this.preload = builder.preload;
        this.playlistUrl = builder.playlistUrl;
        this.playlist = builder.playlist;
        this.playlistIndex = builder.playlistIndex;
        this.related = builder.related;
        this.controls = builder.controls;
        this.logoView = builder.logoView;
        this.advertising = builder.advertising;
        this.playbackRates = builder.playbackRates;
    }

    /** Whether the volume control is offered: always, as the configuration has no such setting. */
    public boolean isVolumeEnabled() {
        return true;
    }

    public static final class MediaRequestBuilder {
        public String playerId;
        public Boolean mute;
        public boolean useTextureView;
        public Boolean autostart;
        public Integer nextUpOffset;
        public Integer nextUpOffsetPercent;
        public Boolean repeat;
        public Boolean allowCrossProtocolRedirects;
        public Boolean displayTitle;
        public Boolean displayDescription;
        public String stretching;
        public Integer trickPlay;
        public Boolean preload;
        public String playlistUrl;
        public List<PlaylistItem> playlist;
        public Integer playlistIndex;
        public FeedSettings related;
        public PlayerControlsState controls;
        public Logo logoView;
        public AdvertisingConfig advertising;
        public double[] playbackRates;

        public MediaRequestBuilder() {}

        public MediaRequestBuilder(MediaRequest request) {
            this.playerId = request.playerId;
            this.mute = request.mute;
            this.useTextureView = request.useTextureView;
            this.autostart = request.autostart;
            this.nextUpOffset = request.nextUpOffset;
            this.nextUpOffsetPercent = request.nextUpOffsetPercent;
            this.repeat = request.repeat;
            this.allowCrossProtocolRedirects = request.allowCrossProtocolRedirects;
            this.displayTitle = request.displayTitle;
            this.displayDescription = request.displayDescription;
            this.stretching = request.stretching;
            this.trickPlay = request.trickPlay;
            this.preload = request.preload;
            this.playlistUrl = request.playlistUrl;
            this.playlist = request.playlist;
            this.playlistIndex = request.playlistIndex;
            this.related = request.related;
            this.controls = request.controls;
            this.logoView = request.logoView;
            this.advertising = request.advertising;
            this.playbackRates = request.playbackRates;
        }

        public MediaRequest build() {
            return new MediaRequest(this);
        }
    }
}
