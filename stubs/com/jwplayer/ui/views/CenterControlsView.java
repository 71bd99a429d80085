// Stand-in for the video-player SDK's CenterControlsView (com.jwplayer.ui.views, missing from the
// tree): the play/pause, seek, playlist and cast buttons in the middle of the player, bound to the
// center-controls view model. Only the members the tree's bindings use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.player.menu.PlaybackPresenter;
import cast.PlayerState;

public class CenterControlsView extends ConstraintLayout {
    public static int k0;

    public PlaybackPresenter F;
    public TextView H;
    public TextView I;
    public View J, K, L, M, N, O, P, Q, R, S, T, U, V, W, a0;
    /** Cast status texts: connected to, connecting to and failed to connect to a device (%s). */
    public String d0 = "";
    public String e0 = "";
    public String f0 = "";
    /** The cast device name shown in the status texts, and its default. */
    public String g0 = "";
    public String h0 = "";
    public PlayerState i0;
    /** Hides the cast status after an error has been shown. */
    public Runnable j0 = () -> q(0, 8, "", 0, null, 0, 8);

    public CenterControlsView(Context context) {
        this(context, null);
    }

    public CenterControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        H = new TextView(context);
        I = new TextView(context);
    }

    /** Shows the cast status: icon, status visibility, text, colours, click and progress. */
    public void q(int icon, int visibility, String text, int textColor, View.OnClickListener listener,
            int background, int progressVisibility) {
        I.setText(text);
        I.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        I.setOnClickListener(listener);
    }

    /** Keeps the center controls' own state in step with the enabled and visible flags. */
    public void r(boolean enabled, boolean visible) {
        setEnabled(enabled && visible);
    }
}
