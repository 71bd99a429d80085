// Stand-in for the video-player SDK's OverlayView (com.jwplayer.ui.views, missing from the tree):
// the title, description and poster shown over the player, bound to the overlay view model. Only
// the members the tree's bindings use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.player.menu.ControlsPresenter;
import callbacks.EpisodeCallbacksImpl;

public class OverlayView extends ConstraintLayout {
    public ControlsPresenter I;
    /** The title and the description. */
    public TextView F, G;
    /** The poster. */
    public ImageView H;
    public EpisodeCallbacksImpl K;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the overlay when it is enabled and visible. */
    public void q(Boolean enabled, Boolean visible) {
        boolean show = (enabled == null || enabled) && visible != null && visible;
        setVisibility(show ? VISIBLE : GONE);
    }
}
