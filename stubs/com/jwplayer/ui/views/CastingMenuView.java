// Stand-in for the video-player SDK's CastingMenuView (com.jwplayer.ui.views, missing from the
// tree): the list of cast devices, bound to the casting view model. Only the members the tree's
// bindings and click listeners use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.player.menu.CastPresenter;
import app.ui.list.DeviceListAdapter;

public class CastingMenuView extends ConstraintLayout {
    public static int K;

    public CastPresenter F;
    public DeviceListAdapter I;

    public CastingMenuView(Context context) {
        this(context, null);
    }

    public CastingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
