// Stand-in for the video-player SDK's LogoView (com.jwplayer.ui.views, missing from the tree): the
// player's logo, bound to the logo view model. Only the members the tree's bindings use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.player.menu.AdBreakController;

public class LogoView extends ConstraintLayout {
    public AdBreakController G;
    public ImageView F;

    public LogoView(Context context) {
        this(context, null);
    }

    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
