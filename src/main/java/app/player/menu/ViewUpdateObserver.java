/*
 * Routes LiveData emissions to one of five view updates, chosen by an int fixed at construction.
 * Each branch casts target and the new value to the types it expects, so a mismatched pairing
 * throws ClassCastException. Type 0 copies the value into a PlayerViewModel's isLive, and type 1
 * rebuilds a menu's four entries around a new map. Type 2 toggles an overlay child, type 3
 * switches a playlist's next-up section and footers, and any other type syncs a quality submenu's
 * checked item.
 */
package app.player.menu;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.OverlayView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.QualitySubmenuView;

import media.track.VideoQuality;
import ui.MediaId;
import app.ui.bindings.QualitySelectListener;
import app.listeners.ClickActionHandler;

import java.util.HashMap;

public final class ViewUpdateObserver implements Observer {

    // 表示不同的监听更新场景的类型
    public final int type;

    public final Object target;

    public ViewUpdateObserver(Object target, int observerType) {
        this.type = observerType;
        this.target = target;
    }

    @Override
    public final void onChanged(Object newValue) {
        // Type 2 sits after default but still matches, so only values outside 0 to 3, such as 4 or
        // -1, reach the quality branch.
        switch (type) {
            case 1:
                onQualityMapChanged((MenuView) target, (HashMap) newValue);
                break;
            case 0:
                onLiveModeChanged((PlayerViewModel) target, (Boolean) newValue);
                break;
            case 3:
                onNextUpVisibilityChanged((PlaylistView) target, (Boolean) newValue);
                break;
            default:
                onMenuCloseListenerChanged((QualitySubmenuView) target, (VideoQuality) newValue);
                break;
            case 2:
                onControlbarVisibilityChanged((OverlayView) target, (Boolean) newValue);
                break;
        }
    }

    /**
     * 重建设置菜单项并更新映射
     */
    private void onQualityMapChanged(MenuView settingsMenu, HashMap map) {
        // Clearing first leaves exactly four entries after each emission instead of appending to
        // the old ones.
        settingsMenu.a0.clear();

        MenuView.a_2 qualityItem = new MenuView.a_2(MediaId.SETTINGS_QUALITY_SUBMENU);
        MenuView.a_2 captionsItem = new MenuView.a_2(MediaId.SETTINGS_CAPTIONS_SUBMENU);
        MenuView.a_2 audioTracksItem = new MenuView.a_2(MediaId.SETTINGS_AUDIOTRACKS_SUBMENU);
        MenuView.a_2 playbackRate = new MenuView.a_2(MediaId.SETTINGS_PLAYBACK_SUBMENU);

        // Insertion order is quality, captions, playback rate, then audio tracks, which differs
        // from the creation order above, and h runs only after both a0 and R are set.
        settingsMenu.a0.add(qualityItem);
        settingsMenu.a0.add(captionsItem);
        settingsMenu.a0.add(playbackRate);
        settingsMenu.a0.add(audioTracksItem);

        settingsMenu.R = map;
        settingsMenu.h();
    }

    private void onLiveModeChanged(PlayerViewModel ad, Boolean mute) {
        ad.isLive.setValue(mute);
    }

    private void onNextUpVisibilityChanged(PlaylistView containerView, Boolean isMuted) {
        // isMuted must be non-null, since it is unboxed here and again in the if below.
        int hasNextPlaylistItemVisible = isMuted ? View.VISIBLE : View.GONE;

        containerView.H.setVisibility(hasNextPlaylistItemVisible);
        // M and N get the same footer flag, and each is notified right after its own change.
        containerView.M.hasFooter = isMuted;
        containerView.M.notifyDataSetChanged();

        containerView.N.hasFooter = isMuted;
        containerView.N.notifyDataSetChanged();

        // Show the next-up view only when it is enabled
        if (isMuted && containerView.T) {
            // Each remove/observe pair on owner S runs again on every true emission while T is set.
            containerView.F.titleText.removeObservers(containerView.S);
            containerView.F.titleText.observe(containerView.S,
                    new TextObserver(containerView.Q,5));
            containerView.F.countdownActive.removeObservers(containerView.S);
            containerView.F.countdownActive.observe(containerView.S,
                    new ControlStateObserver(containerView,7));
            containerView.F.labelText.removeObservers(containerView.S);
            containerView.F.labelText.observe(containerView.S,
                    new ListObserver(containerView.Q,6));
            containerView.Q.setOnClickListener(new ClickActionHandler(containerView,4));
            containerView.Q.setVisibility(View.VISIBLE);
        } else {
            // Hides Q, blanks its title, calls r and drops the click listener, so a later true
            // emission relies on the branch above to reattach the observers and the listener.
            containerView.Q.setVisibility(View.GONE);
            containerView.Q.setTitle("");
            containerView.Q.r();
            containerView.Q.setOnClickListener(null);
        }
    }

    /**
     * 同步选中的画质
     */
    private void onMenuCloseListenerChanged(QualitySubmenuView qualitySubmenuView, VideoQuality qualityValue) {
        int unused = QualitySubmenuView.f;
        // The listener is detached while the check changes so that a check driven by data does not
        // fire a selection back, and a new QualitySelectListener is attached at the end.
        qualitySubmenuView.setOnCheckedChangeListener(null);
        // A null quality, or one with no id in itemToId, clears the selection instead.
        if (qualityValue == null || qualitySubmenuView.itemToId.get(qualityValue) == null) {
            qualitySubmenuView.clearCheck();
        } else {
            qualitySubmenuView.check((Integer) qualitySubmenuView.itemToId.get(qualityValue));
        }
        qualitySubmenuView.setOnCheckedChangeListener(new QualitySelectListener(qualitySubmenuView));
    }

    private void onControlbarVisibilityChanged(OverlayView overlayView, Boolean isPlaying) {
        int isPlayingVisible = isPlaying ? View.VISIBLE : View.GONE;
        overlayView.G.setVisibility(isPlayingVisible);
    }
}
