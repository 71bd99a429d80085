/*
 * One click listener class serves four different targets, chosen by mode. Mode 0 drives the
 * select-all checkbox of QuestionListActivity, 1 acts on a MenuView, 2 leaves fullscreen through a
 * PlaylistView's NextUpOverlay, and any other value acts on a VastAdsView. The target is cast to
 * the type its mode expects, so a mismatched pair throws ClassCastException on click.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.welbefen.iitsafalta.activity.QuestionListActivity;
import com.welbefen.iitsafalta.adapter.QuestionAdapter;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.VastAdsView;

import model.QuestionItem2;

import app.player.menu.AdPresenter;
import app.player.menu.NextUpOverlay;
import player.bridge.WebPlayerController;

public final class ViewClickDispatcher implements View.OnClickListener {

    public final int mode;
    public final KeyEvent.Callback target;

    public ViewClickDispatcher(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                QuestionListActivity activity = (QuestionListActivity) target;
                if (activity.adapter != null) {
                    // When checked, every item not answered "Y" gets answer "Y" and status "2".
                    // Unchecking reverts only items with status "2" to answer "N" and status "0".
                    // So an item already answered "Y" before select-all keeps its state after
                    // unchecking.
                    if (activity.checkboxall.isChecked()) {
                        QuestionAdapter adapter = activity.adapter;
                        adapter.reviewMode = true;
                        for (QuestionItem2 item : adapter.questionItems) {
                            if (!"Y".equals(item.answer)) {
                                item.answer = "Y";
                                item.status = "2";
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        QuestionAdapter adapter = activity.adapter;
                        adapter.reviewMode = false;
                        for (QuestionItem2 item : adapter.questionItems) {
                            if ("2".equals(item.status)) {
                                item.answer = "N";
                                item.status = "0";
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Hides the checkbox, since 8 is View.GONE, because there are no questions to
                    // select.
                    activity.checkboxall.setVisibility(8);
                }
                break;
            case 1:
                // Calls e, copies V into C's text and makes e_3 visible, in that order.
                MenuView menu = (MenuView) target;
                menu.e();
                menu.C.setText(menu.V);
                menu.e_3.setVisible(Boolean.TRUE);
                break;
            case 2:
                NextUpOverlay viewModel = ((PlaylistView) target).F;
                // Either the overlay or its player may be null, and then the click does nothing.
                if (viewModel != null) {
                    WebPlayerController player = viewModel.player;
                    if (player != null) {
                        player.setFullscreen(false);
                    }
                }
                break;
            default:
                VastAdsView vastAds = (VastAdsView) target;
                // Fullscreen is set to the opposite of p, then the pauseAd(false) script is sent
                // to the web player.
                boolean paused = vastAds.p;
                AdPresenter adPresenter = vastAds.a;
                adPresenter.playerModel.setFullscreen(!paused);
                adPresenter.playerModel.webScriptSender.e("playerInstance.pauseAd(false);", true, true);
                break;
        }
    }
}
