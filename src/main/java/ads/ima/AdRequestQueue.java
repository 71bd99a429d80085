/*
 * Collects callbacks that wait for a single boolean result and fans that result out to them.
 * AdsController registers itself and starts the EntitlementsTask, whose result arrives in
 * onResult. Each stored listener is then notified through the handler, and the static instance is
 * cleared when the lifecycle reports destruction.
 */
package ads.ima;

import android.os.Handler;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import app.lifecycle.DestroyObserver;
import app.lifecycle.LifecycleEvent;
import session.SessionManager;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AdRequestQueue implements CanPlayAdsCallback, DestroyObserver {
  public static AdRequestQueue instance;
  public final Handler handler;
  public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
  public final String adUrl;
  public int state = 1;
  public boolean paused = false;

  public AdRequestQueue(LifecycleEventDispatcher lifecycleDispatcher, Handler handler, SessionManager sessionManager, String adUrl) {
    this.handler = handler;
    this.adUrl = adUrl;
    lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
  }

  @Override
  public void onDestroy() {
    AdRequestQueue.instance = null;
  }

  @Override
  public void onResult(boolean paused) {
    // The result is stored before posting, and notifyListener reads the field when each post runs,
    // so a newer result replaces one still queued.
    this.paused = paused;
    state = 3;
    Iterator it = listeners.iterator();
    while (it.hasNext()) {
      final CanPlayAdsCallback listener = (CanPlayAdsCallback) it.next();
      handler.post(new Runnable() {
        @Override
        public final void run() {
          AdRequestQueue.this.notifyListener(listener);
        }
      });
    }
  }

  public void notifyListener(CanPlayAdsCallback adListener) {
    adListener.onResult(paused);
  }

}
