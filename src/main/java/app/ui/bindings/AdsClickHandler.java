/*
 * Runs one of two click actions, chosen by the mode fixed at construction. Mode 0 reads the ad
 * state from a VastAdsView. Any other mode reads a ChapterListAdapter and the clicked row's
 * TimedLabel tag. The target is typed Object and is cast only on click, so pairing a mode with the
 * wrong target throws ClassCastException on the first click rather than at construction.
 */
package app.ui.bindings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.labels.TimedLabel;
import app.player.AdStateTracker;
import app.player.PlayerController;
import app.player.PlayerListener;
import app.player.menu.PlaybackViewModel;
import app.ui.list.ChapterListAdapter;
import com.jwplayer.ui.views.VastAdsView;

/**
 * Click listener for the VAST ads view (mode 0) and for chapter list items,
 * which seek to the chapter's time, hide the chapters menu and resume playback.
 */
public final class AdsClickHandler implements View.OnClickListener {

    public final Object target;
    public final int mode;

    public AdsClickHandler(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                VastAdsView vastAdsView = (VastAdsView) target;
                AdStateTracker adState = vastAdsView.a.analytics;
                // The ad's click-through address, kept from its impression, opens in a browser.
                if (adState.adId != null) {
                    try {
                    // FLAG_ACTIVITY_NEW_TASK is required because the tracker's context is not
                    // known to be an Activity. A null address skips the launch. A device with no
                    // handler for the URI only logs the error.
                    adState.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adState.adId))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (ActivityNotFoundException e) {
                        Log.e("JWPlayerSDK", "No activity for URI: " + e.getMessage());
                    }
                }
                break;
            default:
                ChapterListAdapter listAdapter = (ChapterListAdapter) target;
                PlaybackViewModel videoPlayer = listAdapter.player;
                // Each clicked row must carry a TimedLabel tag, because a null tag throws on the
                // startSeconds read.
                TimedLabel tag = (TimedLabel) v.getTag();
                PlayerListener player = videoPlayer.player;
                double time = tag.startSeconds;
                ((PlayerController) player).seekTo(time);
                videoPlayer.setVisible(Boolean.FALSE);
                ((PlayerController) videoPlayer.player).play();
                break;
        }
    }
}
