// Stand-in for the video-player SDK's binder of its optional modules to the web player (missing from
// the tree). No module is in this build, so there is nothing to bind.
package modules;

import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;
import app.player.PlayerController;
import app.webview.DisposableWebView;
import player.bridge.WebPlayerController;

public final class ModuleBinder {
    public ModuleBinder(DisposableWebView webView, WebPlayerController playerManager, PlayerController playerController,
                        AdEventDispatcher adEvents, SetupEventDispatcher setupEvents) {
    }
}
