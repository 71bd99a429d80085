/*
 * Decides when player control layers are shown or hidden, driving a list of VisibilityListener
 * objects from playback, playlist, ad, cast, accessibility and lifecycle events. The constructor
 * subscribes this object to each dispatcher, and onDestroy removes those subscriptions again. Each
 * handler updates shared flags (active, playing, buffering, hovered, locked, casting) and then
 * either calls onShow or onHide directly, or posts a delayed ActionRunnable on the handler,
 * keeping only the latest one in pendingHide. AdPresenter and PlayerViewModel listeners are
 * treated differently in several branches, so which listeners react depends on both the listener's
 * type and the current flags.
 */
package app.controls;

import android.os.Build;
import android.os.Handler;
import android.view.accessibility.AccessibilityManager;


import app.cast.bridge.ActionRunnable;
import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.MetadataEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.events2.AdBreakEndEvent;
import app.events2.AdBreakListener;
import app.events2.AdBreakStartEvent;
import app.events2.BufferListener;
import app.events2.CastEvent;
import app.events2.ErrorEvent;
import app.events2.IdleEvent;
import app.events2.PauseEvent;
import app.lifecycle.DestroyObserver;
import app.lifecycle.LifecycleEvent;
import app.player.menu.AdPresenter;
import app.player.menu.PlayerViewModel;

import ads.AdCode;
import ads.AdCount;
import ads.AdError2;
import ads.AdFlag;

import events.AdEventType;
import events.CastEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import java.util.ArrayList;

public final class AutoHideController implements VisibilityController, DestroyObserver,
    AccessibilityManager.AccessibilityStateChangeListener,
    AdBreakStartEvent, BufferListener, AdBreakListener, AdBreakEndEvent,
    CastEvent, ErrorEvent, IdleEvent, PauseEvent {
  /**
   * Static, so every instance shares it. On Android Q and later the constructor replaces it with
   * the system's recommended timeout for content controls, passing in the current value as the
   * base.
   */
  public static int defaultTimeout = 5000;
  /**
   * Delay used by every scheduled runnable. Accessibility state sets it: defaultTimeout when
   * enabled and 2000 ms otherwise.
   */
  public static int timeout = 2000;
  public boolean isActive;
  public boolean isBuffering = false;
  public boolean isHovered;
  public boolean isLocked;
  public boolean isPlaying;
  public boolean isCasting;
  /**
   * Raw list. Each element is cast to VisibilityListener when notified, so an element of any other
   * type throws ClassCastException.
   */
  public ArrayList listeners = new ArrayList();
  public Handler handler;
  /**
   * Most recently posted delayed runnable. Each scheduling path cancels it before posting a new
   * one, so at most one runnable from this class stays queued.
   */
  public Runnable pendingHide;
  public PlayerEventDispatcher playbackEvents;
  public PlaylistEventDispatcher playlistEvents;
  public AdEventDispatcher adEvents;
  public MetadataEventDispatcher castEvents;
  public AccessibilityManager accessibilityManager;

  public AutoHideController(
      LifecycleEventDispatcher lifecycleEvents,
      Handler handler,
      PlayerEventDispatcher playbackEventDispatcher,
      PlaylistEventDispatcher playlistEventDispatcher,
      AdEventDispatcher adEventDispatcher,
      MetadataEventDispatcher metadataEventDispatcher,
      AccessibilityManager accessibilityManager) {
    this.handler = handler;
    this.playbackEvents = playbackEventDispatcher;
    this.playlistEvents = playlistEventDispatcher;
    this.adEvents = adEventDispatcher;
    this.castEvents = metadataEventDispatcher;
    this.accessibilityManager = accessibilityManager;

    // getRecommendedTimeoutMillis exists only from API 29, so older devices keep the base value.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      defaultTimeout = accessibilityManager.getRecommendedTimeoutMillis(defaultTimeout, AccessibilityManager.FLAG_CONTENT_CONTROLS);
    }
    lifecycleEvents.addObserver(LifecycleEvent.ON_DESTROY, this);
    // Runs after the timeout adjustment, so an enabled service picks up the recommended value. It
    // also runs before registering, so timeout matches the current state from the start.
    onAccessibilityStateChanged(accessibilityManager.isEnabled());
    accessibilityManager.addAccessibilityStateChangeListener(this);
    playbackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
    playbackEventDispatcher.addListener(PlaybackEventType.ERROR, this);
    playbackEventDispatcher.addListener(PlaybackEventType.PAUSE, this);
    playbackEventDispatcher.addListener(PlaybackEventType.IDLE, this);
    playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
    adEventDispatcher.addListener(AdEventType.AD_BREAK_START, this);
    adEventDispatcher.addListener(AdEventType.AD_BREAK_END, this);
    metadataEventDispatcher.addListener(CastEventType.CAST, this);
  }

  /**
   * Calls onShow on each listener only when the controller is active, not hovered and not casting.
   * While locked, PlayerViewModel listeners are skipped, but every element is still cast first.
   */
  public static void notifyIfActive(AutoHideController controller) {
    if (controller.isActive && !controller.isHovered && !controller.isCasting) {
      for (Object listener : controller.listeners) {
        VisibilityListener visibilityListener = (VisibilityListener) listener;
        if (controller.isLocked && listener instanceof PlayerViewModel) {
          continue;
        }

        visibilityListener.onShow();
      }
    }
  }

  @Override
  public final void onAccessibilityStateChanged(boolean enabled) {
    // Example: on Q with a recommended 10000 ms, enabling sets timeout to 10000, and disabling
    // sets it back to 2000.
    if (enabled) {
      timeout = defaultTimeout;
    } else {
      timeout = 2000;
    }
  }

  @Override
  public final void onAdBreakEnd(AdCount adCount) {
    // Marks controls active and not playing, hides every listener except AdPresenter ones, then
    // clears buffering.
    isActive = true;
    isPlaying = false;
    for (Object listener : listeners) {
      if (!(listener instanceof AdPresenter)) {
        ((VisibilityListener) listener).onHide();
      }
    }
    isBuffering = false;
  }

  @Override
  public final void onCast(AdFlag castEvent) {
    // A true flag hides all non-AdPresenter listeners at once. A false flag restarts the delayed
    // runnable instead of showing anything.
    isCasting = castEvent.flag;
    if (isCasting) {
      for (Object listener : listeners) {
        if (!(listener instanceof AdPresenter)) {
          ((VisibilityListener) listener).onHide();
        }
      }
    } else {
      if (pendingHide != null) {
        handler.removeCallbacks(pendingHide);
      }
      Runnable runnable = new ActionRunnable(this, 2);
      pendingHide = runnable;
      handler.postDelayed(runnable, timeout);
    }
  }

  @Override
  public final void onError(AdError2 error) {
    isActive = false;
    // Hiding happens only when locked or casting; otherwise listeners keep their current state.
    if (isLocked || isCasting) {
      for (Object listener : listeners) {
        if (!(listener instanceof AdPresenter)) {
          ((VisibilityListener) listener).onHide();
        }
      }
    }
  }

  @Override
  public final void onIdle() {
    isActive = false;
    if (isLocked || isCasting) {
      for (Object listener : listeners) {
        // When only locked, PlayerViewModel and AdPresenter listeners are left alone. When
        // casting, every listener is hidden, AdPresenter ones included.
        if (!isCasting
            && (listener instanceof PlayerViewModel
                || listener instanceof AdPresenter)) {
          continue;
        }

        ((VisibilityListener) listener).onHide();
      }
    }
  }

  @Override
  public final void onPause() {
    // Follows the same rule as onError: listeners are hidden only while locked or casting.
    isActive = false;
    if (isLocked || isCasting) {
      for (Object listener : listeners) {
        if (!(listener instanceof AdPresenter)) {
          ((VisibilityListener) listener).onHide();
        }
      }
    }
  }

  @Override
  public final void onAdBreak() {
    // Unlike onAdBreakEnd, this schedules the delayed runnable rather than hiding anything
    // immediately.
    isActive = true;
    isPlaying = false;
    if (pendingHide != null) {
      handler.removeCallbacks(pendingHide);
    }
    Runnable runnable = new ActionRunnable(this, 2);
    pendingHide = runnable;
    handler.postDelayed(runnable, timeout);
  }

  @Override
  public final void onAdBreakStart(AdCode adCode) {
    isActive = true;
    // Code 1 means playing, codes 2 and 3 mean buffering, and any other code clears both. For
    // example, code 3 gives isPlaying false and isBuffering true. Every listener is then shown,
    // regardless of hover, lock or cast state.
    isPlaying = adCode.code == 1;
    isBuffering = adCode.code == 2 || adCode.code == 3;
    for (Object listener : listeners) {
      ((VisibilityListener) listener).onShow();
    }
  }

  @Override
  public final void onBuffer() {
    // Also clears isPlaying, which onError and onPause leave untouched.
    isActive = false;
    isPlaying = false;
    if (isLocked || isCasting) {
      for (Object listener : listeners) {
        if (!(listener instanceof AdPresenter)) {
          ((VisibilityListener) listener).onHide();
        }
      }
    }
  }

  public final void setHovered(boolean hovered) {
    isHovered = hovered;
    // Buffering forces the delayed runnable even while hovered. For example, hovered true with
    // isBuffering true takes this branch.
    if (!hovered || isBuffering) {
      if (pendingHide != null) {
        handler.removeCallbacks(pendingHide);
      }
      Runnable runnable = new ActionRunnable(this, 2);
      pendingHide = runnable;
      handler.postDelayed(runnable, timeout);
    } else {
      if (pendingHide != null) {
        handler.removeCallbacks(pendingHide);
      }

      // While playing, only AdPresenter listeners hide. Otherwise every other listener hides and
      // AdPresenter ones stay.
      if (isPlaying) {
        for (Object listener : listeners) {
          if (listener instanceof AdPresenter) {
            ((VisibilityListener) listener).onHide();
          }
        }
      } else {
        for (Object listener : listeners) {
          if (!(listener instanceof AdPresenter)) {
            ((VisibilityListener) listener).onHide();
          }
        }
      }
    }
  }

  /**
   * Cancels any earlier runnable before posting, so repeated calls restart the countdown with the
   * current timeout instead of stacking runnables.
   */
  public final void scheduleHide() {
    if (pendingHide != null) {
      handler.removeCallbacks(pendingHide);
    }
    Runnable runnable = new ActionRunnable(this, 2);
    pendingHide = runnable;
    handler.postDelayed(runnable, timeout);
  }

  public final void setLocked(boolean locked) {
    isLocked = locked;
    if (locked) {
      for (Object listener : listeners) {
        // Locking hides PlayerViewModel listeners, or every listener while casting, but never
        // AdPresenter ones. Unlocking restarts the delayed runnable.
        if ((listener instanceof PlayerViewModel || isCasting)
            && !(listener instanceof AdPresenter)) {
          ((VisibilityListener) listener).onHide();
        }
      }
    } else {
      if (pendingHide != null) {
        handler.removeCallbacks(pendingHide);
      }
      Runnable runnable = new ActionRunnable(this, 2);
      pendingHide = runnable;
      handler.postDelayed(runnable, timeout);
    }
  }

  @Override
  public final void onDestroy() {
    // Undoes each dispatcher and accessibility registration made in the constructor.
    playbackEvents.removeListener(PlaybackEventType.PLAY, this);
    playbackEvents.removeListener(PlaybackEventType.ERROR, this);
    playbackEvents.removeListener(PlaybackEventType.PAUSE, this);
    playbackEvents.removeListener(PlaybackEventType.IDLE, this);
    playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
    adEvents.removeListener(AdEventType.AD_BREAK_START, this);
    adEvents.removeListener(AdEventType.AD_BREAK_END, this);
    castEvents.removeListener(CastEventType.CAST, this);
    accessibilityManager.removeAccessibilityStateChangeListener(this);
  }

  /**
   * Implemented by the objects held in listeners. The controller drives them only through these
   * two calls.
   */
  public interface VisibilityListener {
    void onShow();

    void onHide();
  }
}
