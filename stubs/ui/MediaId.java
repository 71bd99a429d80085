// Stand-in for the video-player SDK's ids of the player's UI parts (missing from the tree).
package ui;

public enum MediaId {
    PLAYER_CONTROLS_CONTAINER,
    OVERLAY,
    CONTROLBAR,
    CENTER_CONTROLS,
    NEXT_UP,
    SIDE_SEEK,
    LOGO_VIEW,
    ERROR,
    PLAYLIST,
    SETTINGS_QUALITY_SUBMENU,
    SETTINGS_CAPTIONS_SUBMENU,
    SETTINGS_PLAYBACK_SUBMENU,
    SETTINGS_AUDIOTRACKS_SUBMENU,
    SETTINGS_MENU,
    CASTING_MENU,
    CHAPTERS,
    ADS_CONTROL
}
