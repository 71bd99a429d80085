// Stand-in for the video-player SDK's SideSeekView (com.jwplayer.ui.views, missing from the tree):
// the double-tap seek areas at the sides of the player. Only the members the tree's bindings use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SideSeekView extends ConstraintLayout {
    /** The rewind and forward areas. */
    public View I, J;

    public SideSeekView(Context context) {
        this(context, null);
    }

    public SideSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
