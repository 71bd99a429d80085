// Stand-in for the video-player SDK's NextUpView (com.jwplayer.ui.views, missing from the tree): the
// next-up card shown near the end of an item, bound to the next-up view model. Only the members the
// tree's bindings and click listeners use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.player.menu.PlaylistItemPresenter;

public class NextUpView extends ConstraintLayout {
    public static int j;

    public PlaylistItemPresenter f;
    public ImageView b;
    /** The title and the countdown texts. */
    public TextView c, d;
    /** The countdown format (%s seconds) and the related-feed text. */
    public String h = "%s", i = "";
    public String nextUpText = "";

    public NextUpView(Context context) {
        this(context, null);
    }

    public NextUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNextUpText(String text) {
        nextUpText = text;
    }
}
