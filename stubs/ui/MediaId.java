// Stand-in for the video-player SDK's ids of the player's UI parts (missing from the tree), in the
// order the SDK declares them.
package ui;

public enum MediaId {
    OVERLAY,
    CONTROLBAR,
    CENTER_CONTROLS,
    NEXT_UP,
    ERROR,
    PLAYLIST,
    SETTINGS_MENU,
    SETTINGS_QUALITY_SUBMENU,
    SETTINGS_CAPTIONS_SUBMENU,
    SETTINGS_PLAYBACK_SUBMENU,
    SETTINGS_AUDIOTRACKS_SUBMENU,
    PLAYER_CONTROLS_CONTAINER,
    CASTING_MENU,
    SIDE_SEEK,
    CHAPTERS,
    ADS_CONTROL,
    LOGO_VIEW
}
