// Stand-in for the video-player SDK's ErrorView (com.jwplayer.ui.views, missing from the tree): the
// error message and code, bound to the error view model. Only the members the tree's bindings use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.player.menu.ErrorStateViewModel;

public class ErrorView extends ConstraintLayout {
    public static int K;

    public ErrorStateViewModel I;
    /** The message and the code texts. */
    public TextView F, G;
    /** The code format (%d). */
    public String H = "%d";

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
