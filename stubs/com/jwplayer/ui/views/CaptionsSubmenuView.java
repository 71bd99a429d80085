// Stand-in for the video-player SDK's CaptionsSubmenuView (com.jwplayer.ui.views, missing from the tree): the captions submenu, bound to its view model.
// Only the members the tree's bindings use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import app.controls.ControlsViewMap;
import app.ui.bindings.RadioOptionGroup;
import app.player.menu.CaptionsSubmenuPresenter;
import settings.ParcelableSettings;

public class CaptionsSubmenuView extends RadioOptionGroup<ParcelableSettings> {
    public static int f;

    public CaptionsSubmenuPresenter c;
    public RadioGroup.OnCheckedChangeListener e_3;

    public CaptionsSubmenuView(Context context) {
        this(context, null);
    }

    public CaptionsSubmenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String labelFor(ParcelableSettings item) {
        return String.valueOf(item);
    }

    @Override
    public void attach(ControlsViewMap viewHolder) {
        c = (CaptionsSubmenuPresenter) viewHolder.controllers.get(ui.MediaId.SETTINGS_CAPTIONS_SUBMENU);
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
