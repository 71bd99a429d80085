/*
 * Runs one of several actions on castPlayer, with kind choosing both the action and the type
 * castPlayer is cast to: removing a CastController's session listener, hiding a WebView's
 * horizontal scrollbar, notifying an AutoHideController, destroying a JsPlayerBridge's player, or
 * releasing a ContextHolder's resource.
 */
package app.cast.bridge;

import android.webkit.WebView;

import app.controls.AutoHideController;
import holders.ContextHolder;
import kotlin.jvm.internal.Intrinsics;
import app.playback.hls.JsPlayerBridge;

public final class ActionRunnable implements Runnable {
    public final Object castPlayer;
    public final int kind;

    public ActionRunnable(Object castPlayer, int kind) {
        this.castPlayer = castPlayer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A kind that does not match castPlayer's runtime type throws ClassCastException when run,
        // and any kind above 3 falls to the release branch.
        switch (kind) {
            case 0:
                CastController controller = (CastController) castPlayer;
                controller.castContext.getSessionManager().removeListener(controller.sessionListener);
                break;
            case 1:
                WebView step1 = (WebView) castPlayer;
                step1.setHorizontalScrollBarEnabled(false);
                break;
            case 2:
                AutoHideController controller1 = (AutoHideController) castPlayer;
                AutoHideController.notifyIfActive(controller1);
                break;
            case 3:
                JsPlayerBridge player = (JsPlayerBridge) castPlayer;
                player.player.destroy();
                break;
            default:
                ContextHolder playerHolder = (ContextHolder) castPlayer;
                Intrinsics.checkNotNull(playerHolder, "this$0");
                playerHolder.resource.release();
                break;
        }
    }
}
