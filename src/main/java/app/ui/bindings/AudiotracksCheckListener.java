/*
 * Handles a check in the audio-tracks radio group. It maps the checked id to its MediaRendition
 * through view.idToItem, resets the submenu presenter's controller, and finds the rendition's
 * position in the presenter's item list. It then sends that position to the player as a
 * setCurrentAudioTrack script call through the controller's a field. The position must also fall
 * inside the track list held by the controller's b field, so the two lists are expected to line up
 * index for index.
 */
package app.ui.bindings;

import android.widget.RadioGroup;

import app.media.track.MediaRendition;

import com.jwplayer.ui.views.AudiotracksSubmenuView;

import java.util.List;

import player.bridge.PlaybackStateTracker;

import app.player.menu.AudioTracksSubmenu;

public final class AudiotracksCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final AudiotracksSubmenuView view;

    public AudiotracksCheckListener(AudiotracksSubmenuView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // RadioGroup reports -1 when its check is cleared; that id is not in the map, so nothing
        // happens.
        if (view.idToItem.containsKey(checkedId)) {
            AudioTracksSubmenu submenuPresenter = view.c;
            MediaRendition mediaRendition = (MediaRendition) view.idToItem.get(checkedId);
            submenuPresenter.resetController();
            List<MediaRendition> menuItems = submenuPresenter.items.getValue();
            Integer tracksIndex = null;
            if ((menuItems != null) && menuItems.contains(mediaRendition)) {
                tracksIndex = Integer.valueOf(menuItems.indexOf(mediaRendition));
            }
            if (tracksIndex != null) {
                androidx.appcompat.widget.m_2 controller = submenuPresenter.anchorView;
                int index = tracksIndex;
                if (index >= 0) {
                    // Only switch to a track the player actually has.
                    List<MediaRendition> tracks = ((PlaybackStateTracker) controller.b).captionTracks;
                    if (tracks != null && index < tracks.size()) {
                        // With index 2 the script becomes
                        // "playerInstance.setCurrentAudioTrack(2);" before the prefix is added.
                        String call = String.format("setCurrentAudioTrack(%s);", Integer.valueOf(index));
                        ((player.bridge.ScriptExecutor) controller.a).e(String.format("playerInstance.%s", call), true, true);
                    }
                }
            }
        }
    }
}
