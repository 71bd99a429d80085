// Stand-in for the video-player SDK's PlaylistView (com.jwplayer.ui.views, missing from the tree):
// the playlist and related-feed screen with its next-up header, bound to the playlist view model.
// Only the members the tree's bindings use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.player.menu.NextUpOverlay;
import app.ui.list.EpisodeListAdapter;

public class PlaylistView extends ConstraintLayout {
    public static int b0;

    public NextUpOverlay F;
    public View H, O, U;
    public RecyclerView I;
    public RecyclerView.OnScrollListener K;
    /** The playlist and the related-feed lists. */
    public EpisodeListAdapter M, N;
    public PlaylistFullscreenNextUpView Q;
    public TextView R;
    public LifecycleOwner S;
    /** The related feed is shown instead of the playlist. */
    public boolean T;
    /** The playlist and related-feed titles. */
    public String W, a0;

    public PlaylistView(Context context) {
        this(context, null);
    }

    public PlaylistView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scrolls the list back to the current item. */
    public void q() {
    }
}
