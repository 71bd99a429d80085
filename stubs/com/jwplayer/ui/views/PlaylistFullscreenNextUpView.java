// Stand-in for the video-player SDK's PlaylistFullscreenNextUpView (com.jwplayer.ui.views, missing
// from the tree): the next-up header of the fullscreen playlist. Only the members the tree's
// bindings use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class PlaylistFullscreenNextUpView extends ConstraintLayout {
    public String title = "";
    public String nextUpText = "";
    /** The countdown shown, in seconds, and its length; null while no countdown runs. */
    public Integer countdown;
    public Integer countdownLength;

    public PlaylistFullscreenNextUpView(Context context) {
        this(context, null);
    }

    public PlaylistFullscreenNextUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNextUpText(String text) {
        this.nextUpText = text;
    }

    /** Starts the countdown. */
    public void q(Integer seconds, Integer length) {
        countdown = seconds;
        countdownLength = length;
    }

    /** Stops the countdown. */
    public void r() {
        countdown = null;
        countdownLength = null;
    }
}
