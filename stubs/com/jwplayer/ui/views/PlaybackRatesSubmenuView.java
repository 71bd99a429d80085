// Stand-in for the video-player SDK's PlaybackRatesSubmenuView (com.jwplayer.ui.views, missing from the tree): the playback-rate submenu, bound to its view model.
// Only the members the tree's bindings use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import app.controls.ControlsViewMap;
import app.ui.bindings.RadioOptionGroup;
import app.player.menu.PlaybackSubmenu;

public class PlaybackRatesSubmenuView extends RadioOptionGroup<String> {
    public static int g;

    public PlaybackSubmenu d;
    public RadioGroup.OnCheckedChangeListener f;

    public PlaybackRatesSubmenuView(Context context) {
        this(context, null);
    }

    public PlaybackRatesSubmenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String labelFor(String item) {
        return String.valueOf(item);
    }

    @Override
    public void attach(ControlsViewMap viewHolder) {
        d = (PlaybackSubmenu) viewHolder.controllers.get(ui.MediaId.SETTINGS_PLAYBACK_SUBMENU);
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
