// Stand-in for the video-player SDK's ControlsContainerView (com.jwplayer.ui.views, missing from
// the tree): the layer over the video that holds every part of the player's UI. It builds its parts
// in code; the tree reads them through the getters.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ControlsContainerView extends ConstraintLayout {
    public static int V;

    /** The controls' background and the layer that catches taps. */
    public View F, P;

    public final OverlayView overlayView;
    public final ControlbarView controlbarView;
    public final CenterControlsView centerControlsView;
    public final NextUpView nextUpView;
    public final ErrorView errorView;
    public final PlaylistView playlistView;
    public final MenuView menuView;
    public final CastingMenuView castingMenuView;
    public final SideSeekView sideSeekView;
    public final ChaptersView chaptersView;
    public final VastAdsView vastView;
    public final LogoView logoView;

    public ControlsContainerView(Context context) {
        this(context, null);
    }

    public ControlsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        F = add(new View(context));
        P = add(new View(context));
        overlayView = add(new OverlayView(context));
        controlbarView = add(new ControlbarView(context));
        centerControlsView = add(new CenterControlsView(context));
        nextUpView = add(new NextUpView(context));
        errorView = add(new ErrorView(context));
        playlistView = add(new PlaylistView(context));
        menuView = add(new MenuView(context));
        castingMenuView = add(new CastingMenuView(context));
        sideSeekView = add(new SideSeekView(context));
        chaptersView = add(new ChaptersView(context));
        vastView = add(new VastAdsView(context));
        logoView = add(new LogoView(context));
    }

    private <T extends View> T add(T view) {
        view.setId(View.generateViewId());
        addView(view);
        return view;
    }

    /** A tap on the player shows or hides the controls; the stand-in has no controls to toggle. */
    public void q() {
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }

    public ControlbarView getControlbarView() {
        return controlbarView;
    }

    public CenterControlsView getCenterControlsView() {
        return centerControlsView;
    }

    public NextUpView getNextUpView() {
        return nextUpView;
    }

    public ErrorView getErrorView() {
        return errorView;
    }

    public PlaylistView getPlaylistView() {
        return playlistView;
    }

    public MenuView getMenuView() {
        return menuView;
    }

    public CastingMenuView getCastingMenuView() {
        return castingMenuView;
    }

    public SideSeekView getSideSeekView() {
        return sideSeekView;
    }

    public ChaptersView getChaptersView() {
        return chaptersView;
    }

    public VastAdsView getVastView() {
        return vastView;
    }

    public LogoView getLogoView() {
        return logoView;
    }
}
