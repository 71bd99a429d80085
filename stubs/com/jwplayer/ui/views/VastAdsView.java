// Stand-in for the video-player SDK's VastAdsView (com.jwplayer.ui.views, missing from the tree):
// the ad controls (skip, progress, pause, learn more) bound to the ad view model. Only the members
// the tree's bindings and click listeners use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.player.menu.AdPresenter;

public class VastAdsView extends ConstraintLayout {
    public static int B;

    public AdPresenter a;
    public View c, d, e_3, f, i, o;
    public TextView g, h;
    public ProgressBar j;
    /** The ad is paused. */
    public boolean p;

    public VastAdsView(Context context) {
        this(context, null);
    }

    public VastAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
