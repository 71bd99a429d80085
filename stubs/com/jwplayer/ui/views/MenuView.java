// Stand-in for the video-player SDK's MenuView (com.jwplayer.ui.views, missing from the tree): the
// settings menu with its quality, captions, audio-track and playback-rate submenus, bound to the
// settings view models. Only the members the tree's bindings and the controls map use.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.player.menu.MainPresenter;
import app.player.menu.PlaybackSubmenu;
import app.player.menu.QualitySubmenu;
import ui.MediaId;

public class MenuView extends ConstraintLayout {
    public static int b0;

    public MainPresenter a;
    public QualitySubmenu b;
    public PlaybackSubmenu e_3;
    /** The submenu title. */
    public TextView C;
    /** The current quality and audio-track labels, and the playback-rate and quality titles. */
    public String P, Q, V, W;
    /** Which submenus are available. */
    public HashMap R;
    /** The entries of the main menu. */
    public ArrayList<a_2> a0 = new ArrayList<>();

    public final QualitySubmenuView qualitySubmenuView;
    public final CaptionsSubmenuView captionsSubmenuView;
    public final PlaybackRatesSubmenuView playbackRatesSubmenuView;
    public final AudiotracksSubmenuView audiotracksSubmenuView;

    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, com.welbefen.iitsafalta.R.layout.ui_menu_view, this);
        C = findViewById(com.welbefen.iitsafalta.R.id.menu_submenu_title_text);
        qualitySubmenuView = findViewById(com.welbefen.iitsafalta.R.id.submenu_quality_view);
        captionsSubmenuView = findViewById(com.welbefen.iitsafalta.R.id.submenu_captions_view);
        playbackRatesSubmenuView = findViewById(com.welbefen.iitsafalta.R.id.submenu_playback_rates_view);
        audiotracksSubmenuView = findViewById(com.welbefen.iitsafalta.R.id.submenu_audiotracks_view);
    }

    public QualitySubmenuView getQualitySubmenuView() {
        return qualitySubmenuView;
    }

    public CaptionsSubmenuView getCaptionsSubmenuView() {
        return captionsSubmenuView;
    }

    public PlaybackRatesSubmenuView getPlaybackRatesSubmenuView() {
        return playbackRatesSubmenuView;
    }

    public AudiotracksSubmenuView getAudiotracksSubmenuView() {
        return audiotracksSubmenuView;
    }

    /** Lays the audio and captions lists out for fullscreen or not. */
    public void d(boolean fullscreen) {
    }

    /** Opens the submenu page. */
    public void e() {
        C.setVisibility(View.VISIBLE);
    }

    /** Goes back to the main menu page. */
    public void f() {
        C.setVisibility(View.GONE);
    }

    /** Opens the audio and captions page. */
    public void g() {
        e();
    }

    /** Rebuilds the main menu from its entries. */
    public void h() {
    }

    /** An entry of the main menu: the submenu it opens. */
    public static final class a_2 {
        public final MediaId id;

        public a_2(MediaId id) {
            this.id = id;
        }
    }
}
