/*
 * Converts between a JSON object of "has..." boolean flags and a PlayerControlsState that records
 * which player UI components are present. fromJson reads seventeen flags and keys them by MediaId
 * in a map. It then walks the true entries through a switch that sets the matching fields on a
 * PlayerControlsStateBuilder, and builds the state from it. The captions, playback-rate,
 * audio-track and main-menu entries also turn the controls-container field on. toJson writes the
 * same seventeen keys back from the state's fields, so its output uses the names fromJson reads.
 */
package ad.json;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ui.MediaId;
import controls.PlayerControlsState;

public final class ControlVisibilityJson {

    /**
     * Builds a PlayerControlsState from the flag object, and a null argument throws
     * NullPointerException at the first optBoolean call. Example:
     * {"hasOverlay":true,"hasMenu":true} sets overlay, menu and playerControlsContainer, and every
     * other flag keeps the builder's initial value.
     */
    public static PlayerControlsState fromJson(JSONObject jsonObject) {
        // With a fallback of false, a missing key reads as false instead of throwing, and so does
        // a value that is neither a boolean nor the string "true" or "false".
        boolean hasOverlay = jsonObject.optBoolean("hasOverlay", false);
        boolean hasControlbar = jsonObject.optBoolean("hasControlbar", false);
        boolean hasCenterControls = jsonObject.optBoolean("hasCenterControls", false);
        boolean hasNextUp = jsonObject.optBoolean("hasNextUp", false);
        boolean hasSideSeek = jsonObject.optBoolean("hasSideSeek", false);
        boolean hasLogoView = jsonObject.optBoolean("hasLogoView", false);
        boolean hasError = jsonObject.optBoolean("hasError", false);
        boolean hasPlaylist = jsonObject.optBoolean("hasPlaylist", false);
        boolean hasQualitySubMenu = jsonObject.optBoolean("hasQualitySubMenu", false);
        boolean hasCaptionsSubMenu = jsonObject.optBoolean("hasCaptionsSubMenu", false);
        boolean hasPlaybackRatesSubMenu = jsonObject.optBoolean("hasPlaybackRatesSubMenu", false);
        boolean hasAudiotracksSubMenu = jsonObject.optBoolean("hasAudiotracksSubMenu", false);
        boolean hasMenu = jsonObject.optBoolean("hasMenu", false);
        boolean hasPlayerControlsContainer = jsonObject.optBoolean("hasPlayerControlsContainer", false);
        boolean hasCastingMenu = jsonObject.optBoolean("hasCastingMenu", false);
        boolean hasChapters = jsonObject.optBoolean("hasChapters", false);
        boolean hasAds = jsonObject.optBoolean("hasAds", false);

        // Each MediaId key is put once, and every value is a boxed primitive boolean, so get(key)
        // in the loop never returns null and unboxing cannot fail.
        Map<MediaId, Boolean> allNeededComponents = new HashMap<>();
        allNeededComponents.put(MediaId.PLAYER_CONTROLS_CONTAINER, hasPlayerControlsContainer);
        allNeededComponents.put(MediaId.OVERLAY, hasOverlay);
        allNeededComponents.put(MediaId.CONTROLBAR, hasControlbar);
        allNeededComponents.put(MediaId.CENTER_CONTROLS, hasCenterControls);
        allNeededComponents.put(MediaId.NEXT_UP, hasNextUp);
        allNeededComponents.put(MediaId.SIDE_SEEK, hasSideSeek);
        allNeededComponents.put(MediaId.LOGO_VIEW, hasLogoView);
        allNeededComponents.put(MediaId.ERROR, hasError);
        allNeededComponents.put(MediaId.PLAYLIST, hasPlaylist);
        allNeededComponents.put(MediaId.SETTINGS_QUALITY_SUBMENU, hasQualitySubMenu);
        allNeededComponents.put(MediaId.SETTINGS_CAPTIONS_SUBMENU, hasCaptionsSubMenu);
        allNeededComponents.put(MediaId.SETTINGS_PLAYBACK_SUBMENU, hasPlaybackRatesSubMenu);
        allNeededComponents.put(MediaId.SETTINGS_AUDIOTRACKS_SUBMENU, hasAudiotracksSubMenu);
        allNeededComponents.put(MediaId.SETTINGS_MENU, hasMenu);
        allNeededComponents.put(MediaId.CASTING_MENU, hasCastingMenu);
        allNeededComponents.put(MediaId.CHAPTERS, hasChapters);
        allNeededComponents.put(MediaId.ADS_CONTROL, hasAds);

        PlayerControlsState.PlayerControlsStateBuilder stateBuilder = new PlayerControlsState.PlayerControlsStateBuilder();

        // Only true entries reach the switch, so a false flag never touches the builder.
        for (MediaId key : allNeededComponents.keySet()) {
            if (allNeededComponents.get(key)) {

                switch (key) {
                    // This assigns rather than sets true. The container flag becomes the OR of the
                    // captions, playback-rate, audio-track and menu fields as they stand when this
                    // key is visited, so hasPlayerControlsContainer alone does not decide the
                    // result.
                    case PLAYER_CONTROLS_CONTAINER:
                        // The container is only kept when one of the settings menus needs it
                        stateBuilder.playerControlsContainer = stateBuilder.captionsSubmenu || stateBuilder.playbackRatesSubmenu || stateBuilder.audiotracksSubmenu || stateBuilder.menu;
                        break;
                    case OVERLAY:
                        stateBuilder.overlay = true;
                        break;
                    case CONTROLBAR:
                        stateBuilder.controlbar = true;
                        break;
                    case CENTER_CONTROLS:
                        stateBuilder.centerControls = true;
                        break;
                    case NEXT_UP:
                        stateBuilder.nextUp = true;
                        break;
                    case SIDE_SEEK:
                        stateBuilder.sideSeek = true;
                        break;
                    case LOGO_VIEW:
                        stateBuilder.logoView = true;
                        break;
                    case ERROR:
                        stateBuilder.error = true;
                        break;
                    case PLAYLIST:
                        stateBuilder.playlist = true;
                        break;
                    case CASTING_MENU:
                        stateBuilder.castingMenu = true;
                        break;
                    case CHAPTERS:
                        stateBuilder.chapters = true;
                        break;
                    case ADS_CONTROL:
                        stateBuilder.ads = true;
                        break;
                    // The quality submenu sets only its own field and leaves
                    // playerControlsContainer unchanged, unlike the four settings cases below.
                    case SETTINGS_QUALITY_SUBMENU:
                        stateBuilder.qualitySubmenu = true;
                        break;
                    // These settings menus are shown inside the controls container
                    case SETTINGS_CAPTIONS_SUBMENU:
                        stateBuilder.captionsSubmenu = true;
                        stateBuilder.playerControlsContainer = true;
                        break;
                    case SETTINGS_PLAYBACK_SUBMENU:
                        stateBuilder.playbackRatesSubmenu = true;
                        stateBuilder.playerControlsContainer = true;
                        break;
                    case SETTINGS_AUDIOTRACKS_SUBMENU:
                        stateBuilder.audiotracksSubmenu = true;
                        stateBuilder.playerControlsContainer = true;
                        break;
                    case SETTINGS_MENU:
                        stateBuilder.menu = true;
                        stateBuilder.playerControlsContainer = true;
                        break;
                    // Every key put into the map has its own case above, so fromJson's entries
                    // never reach this branch. Any other MediaId value would land here and set
                    // nothing.
                    default:
                        break;
                }
            }
        }

        return new PlayerControlsState(stateBuilder);
    }

    /**
     * Writes each of the seventeen state fields under the key fromJson reads for it, false values
     * included, so every key is present in the output. A null state throws NullPointerException,
     * which the catch below does not handle.
     */
    public static JSONObject toJson(PlayerControlsState componentsState) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("hasOverlay", componentsState.overlay);
            jsonObject.put("hasControlbar", componentsState.controlbar);
            jsonObject.put("hasCenterControls", componentsState.centerControls);
            jsonObject.put("hasNextUp", componentsState.nextUp);
            jsonObject.put("hasSideSeek", componentsState.sideSeek);
            jsonObject.put("hasLogoView", componentsState.logoView);
            jsonObject.put("hasError", componentsState.error);
            jsonObject.put("hasPlaylist", componentsState.playlist);
            jsonObject.put("hasQualitySubMenu", componentsState.qualitySubmenu);
            jsonObject.put("hasCaptionsSubMenu", componentsState.captionsSubmenu);
            jsonObject.put("hasPlaybackRatesSubMenu", componentsState.playbackRatesSubmenu);
            jsonObject.put("hasAudiotracksSubMenu", componentsState.audiotracksSubmenu);
            jsonObject.put("hasMenu", componentsState.menu);
            jsonObject.put("hasPlayerControlsContainer", componentsState.playerControlsContainer);
            jsonObject.put("hasCastingMenu", componentsState.castingMenu);
            jsonObject.put("hasChapters", componentsState.chapters);
            jsonObject.put("hasAds", componentsState.ads);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }
}
