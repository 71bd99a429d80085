// Stand-in for the video-player SDK's builder of the default fullscreen handler (missing from the
// tree): the player view moved into the fullscreen dialog and back. The helpers it is built with
// are kept as given.
package request;

import android.app.Activity;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.jwplayer.pub.view.JWPlayerView;

import fullscreen.FullscreenDialog;
import fullscreen2.DialogFullscreen;
import fullscreen2.FullscreenToggle;

public final class RequestBuilder {
    public final Object layout;
    public final Object firstStore;
    public final Object utils;
    public final Object secondStore;

    public RequestBuilder(Object layout, Object firstStore, Object utils, Object secondStore) {
        this.layout = layout;
        this.firstStore = firstStore;
        this.utils = utils;
        this.secondStore = secondStore;
    }

    public FullscreenToggle build(Activity activity, Handler handler, Lifecycle lifecycle, JWPlayerView playerView,
                                  FullscreenDialog dialog) {
        return new DialogFullscreen(playerView, dialog);
    }
}
