package androidx.media3.exoplayer.drm;

import android.webkit.WebView;
import android.widget.ImageView;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import app.cast.bridge.CastController;

import com.welbefen.iitsafalta.R;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.common.util.concurrent.SettableFuture;

import fullscreen.FullscreenEventType;

import images.ImageLoader;
import images.ImageRequest;

import tasks.BundleListener;

public final class r_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public r_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // a selects which deferred call this instance runs
        switch (this.a) {
            case 0:
                OfflineLicenseHelper.e((OfflineLicenseHelper) this.b, (SettableFuture) this.c);
                return;
            case 1:
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) this.b, (DecoderCounters) this.c);
                return;
            case 2:
                DownloadHelper.g((DownloadHelper) this.b, (DownloadHelper.Callback) this.c);
                return;
            case 3:
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.d((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.b, (com.google.android.exoplayer2.decoder.DecoderCounters) this.c);
                return;
            case 4:
                FullscreenEventType fullscreenEventType = (FullscreenEventType) this.b;
                BundleListener bundleListener = (BundleListener) this.c;
                fullscreenEventType.getClass();
                // An exception from compute or from setResult goes to setException instead of
                // propagating.
                try {
                    bundleListener.setResult(fullscreenEventType.compute());
                    return;
                } catch (Exception e) {
                    bundleListener.setException(e);
                    return;
                }
            case 5:
                ((CastController) this.b).getClass();
                ((WebView) this.c).addJavascriptInterface(this.b, "NativeCastPlugin");
                return;
            default:
                String str = (String) this.b;
                ImageView imageView = (ImageView) this.c;
                if (str == null) {
                    str = "";
                }
                // With no path, the playlist placeholder drawable serves as both placeholder and
                // error image.
                if (str.isEmpty()) {
                    ImageLoader imageLoader = ImageLoader.get();
                    imageLoader.getClass();
                    ImageRequest placeholderRequest = new ImageRequest(imageLoader, null, R.drawable.bg_jw_playlist_placeholder_image);
                    if (placeholderRequest.placeholderResId != 0) {
                        throw new IllegalStateException("Placeholder resource already set.");
                    }
                    placeholderRequest.setPlaceholder = false;
                    placeholderRequest.error(R.drawable.bg_jw_playlist_placeholder_image);
                    placeholderRequest.into(imageView, null);
                    return;
                }
                // A bare name is read from the app's assets. Absolute paths and URLs with "//" are
                // used as given.
                if (!str.startsWith("/") && !str.contains("//")) {
                    str = "file:///android_asset/".concat(str);
                }
                imageView.setVisibility(0);
                ImageRequest imageRequest = ImageLoader.get().load(str);
                imageRequest.error(R.drawable.bg_jw_playlist_placeholder_image);
                // Throws IllegalStateException if a placeholder resource is already set. Only
                // otherwise is setPlaceholder cleared.
                if (imageRequest.placeholderResId != 0) {
                    throw new IllegalStateException("Placeholder resource already set.");
                }
                imageRequest.setPlaceholder = false;
                imageRequest.into(imageView, null);
                return;
        }
    }
}
