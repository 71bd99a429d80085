// Stand-in for the video-player SDK's ControlbarView (com.jwplayer.ui.views, missing from the
// tree): the bottom control bar with its seek bar, time texts and buttons, bound to the control-bar
// view model. Only the members the tree's bindings use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.player.menu.PlayerViewModel;

public class ControlbarView extends ConstraintLayout {
    public static int m0;

    public PlayerViewModel F;
    public View H, I, M, P, Q, R, S, T, U, c0;
    public CueSeekBar J;
    public TextView K, N, O, a0, b0;
    public CheckBox L;
    public ImageView V;
    /** Seeking is shown on the bar, and the time counts down from the end. */
    public boolean d0 = true;
    public boolean e0;
    public Integer f0;
    public boolean g0, h0, i0, j0, k0;

    public ControlbarView(Context context) {
        this(context, null);
    }

    public ControlbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        J = new CueSeekBar(context);
    }

    /** Switches the bar between live and on-demand layout. */
    public static void q(ControlbarView view, Boolean live) {
    }

    /** Redraws the buttons from the flags. */
    public void r() {
    }

    /** The control bar's seek bar, with ad and chapter cue markers. */
    public static class CueSeekBar extends SeekBar {
        public List adCueMarkers;
        public List chapterCueMarkers;
        public int timeElapsed;
        public int durationTimeRemaining;

        public CueSeekBar(Context context) {
            super(context);
        }

        public void setAdCueMarkers(List markers) {
            adCueMarkers = markers;
        }

        public void setChapterCueMarkers(List markers) {
            chapterCueMarkers = markers;
        }

        public void setTimeElapsed(int seconds) {
            timeElapsed = seconds;
        }

        public void setDurationTimeRemaining(int seconds) {
            durationTimeRemaining = seconds;
        }
    }
}
