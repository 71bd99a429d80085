// Stand-in for the video-player SDK's AudiotracksSubmenuView (com.jwplayer.ui.views, missing from the tree): the audio-track submenu, bound to its view model.
// Only the members the tree's bindings use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import app.controls.ControlsViewMap;
import app.ui.bindings.RadioOptionGroup;
import app.media.track.MediaRendition;
import app.player.menu.AudioTracksSubmenu;

public class AudiotracksSubmenuView extends RadioOptionGroup<MediaRendition> {
    public static int f;

    public AudioTracksSubmenu c;
    public RadioGroup.OnCheckedChangeListener e_3;

    public AudiotracksSubmenuView(Context context) {
        this(context, null);
    }

    public AudiotracksSubmenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String labelFor(MediaRendition item) {
        return String.valueOf(item);
    }

    @Override
    public void attach(ControlsViewMap viewHolder) {
        c = (AudioTracksSubmenu) viewHolder.controllers.get(ui.MediaId.SETTINGS_AUDIOTRACKS_SUBMENU);
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }
}
