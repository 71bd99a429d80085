/*
 * Packs one of seven deferred calls into a Runnable, chosen by a, with b and c cast to each case's
 * types only when run executes. Cases 1 and 3 make the same disabled call against the media3 and
 * the older exoplayer2 dispatcher types, so the case number must match the library that b comes
 * from. The last case loads a playlist thumbnail with Picasso and falls back to a placeholder
 * drawable.
 */
package androidx.media3.exoplayer.drm;

import android.webkit.WebView;
import android.widget.ImageView;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import app.cast.bridge.CastController;

import com.welbefen.iitsafalta.R;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.common.util.concurrent.SettableFuture;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import tasks.BundleListener;

import java.util.concurrent.Callable;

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
                LibraryLambda.run(OfflineLicenseHelper.class, "lambda$releaseManagerOnHandlerThread$4", this.b, this.c);
                return;
            case 1:
                ((VideoRendererEventListener.EventDispatcher) this.b).disabled((DecoderCounters) this.c);
                return;
            case 2:
                ((DownloadHelper.Callback) this.c).onPrepared((DownloadHelper) this.b);
                return;
            case 3:
                ((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.b).disabled((com.google.android.exoplayer2.decoder.DecoderCounters) this.c);
                return;
            case 4:
                Callable fullscreenEventType = (Callable) this.b;
                BundleListener bundleListener = (BundleListener) this.c;
                fullscreenEventType.getClass();
                // An exception from call or from setResult goes to setException instead of
                // propagating.
                try {
                    // The callable's result, which may be null, is passed to setResult as it is.
                    bundleListener.setResult(fullscreenEventType.call());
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
                // Null is treated the same as an empty path; both load the placeholder drawable
                // itself.
                if (str == null) {
                    str = "";
                }
                if (str.isEmpty()) {
                    Picasso imageLoader = Picasso.get();
                    imageLoader.getClass();
                    RequestCreator placeholderRequest = imageLoader.load(R.drawable.bg_jw_playlist_placeholder_image);
                    // On this fresh request noPlaceholder runs before error is set, and the same
                    // drawable also covers a failed load.
                    placeholderRequest.noPlaceholder();
                    placeholderRequest.error(R.drawable.bg_jw_playlist_placeholder_image);
                    placeholderRequest.into(imageView, null);
                    return;
                }
                if (!str.startsWith("/") && !str.contains("//")) {
                    str = "file:///android_asset/".concat(str);
                }
                // 0 is View.VISIBLE, so the view is shown before loading even if it was hidden.
                imageView.setVisibility(0);
                RequestCreator imageRequest = Picasso.get().load(str);
                imageRequest.error(R.drawable.bg_jw_playlist_placeholder_image);
                // Throws IllegalStateException if a placeholder resource is already set. Only
                // otherwise is the placeholder turned off.
                imageRequest.noPlaceholder();
                imageRequest.into(imageView, null);
                return;
        }
    }
}
