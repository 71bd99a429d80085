// Stand-in for the video-player SDK's QualitySubmenuView (com.jwplayer.ui.views, missing from the tree): the video-quality submenu, bound to its view model.
// Only the members the tree's bindings use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import app.controls.ControlsViewMap;
import app.ui.bindings.RadioOptionGroup;
import app.player.menu.QualitySubmenu;
import media.track.VideoQuality;

public class QualitySubmenuView extends RadioOptionGroup<VideoQuality> {
    public static int f;

    public QualitySubmenu c;
    public RadioGroup.OnCheckedChangeListener e_3;

    /** The checked quality becomes the player's quality. */
    public static void g(QualitySubmenuView view, int checkedId) {
        VideoQuality quality = view.idToItem.get(checkedId);
        if (quality != null && view.c != null) {
            view.c.selectedItem.setValue(quality);
        }
    }

    public QualitySubmenuView(Context context) {
        this(context, null);
    }

    public QualitySubmenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String labelFor(VideoQuality item) {
        return String.valueOf(item);
    }

    @Override
    public void attach(ControlsViewMap viewHolder) {
        c = (QualitySubmenu) viewHolder.controllers.get(ui.MediaId.SETTINGS_QUALITY_SUBMENU);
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
