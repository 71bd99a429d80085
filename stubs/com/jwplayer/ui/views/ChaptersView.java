// Stand-in for the video-player SDK's ChaptersView (com.jwplayer.ui.views, missing from the tree):
// the list of chapters, bound to the chapters view model. Only the members the tree's bindings use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.player.menu.PlaybackViewModel;
import app.ui.list.ChapterListAdapter;

public class ChaptersView extends ConstraintLayout {
    public static int L;

    public PlaybackViewModel F;
    public ChapterListAdapter J;

    public ChaptersView(Context context) {
        this(context, null);
    }

    public ChaptersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
