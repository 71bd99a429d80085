/*
 * Packs one of thirteen deferred calls into a Runnable, selected by a, with b and c cast to each
 * case's types only inside run. The cases are unrelated: DRM and renderer event forwarding,
 * delayed profile installation, a lazily resolved provider collection, web view setup, image
 * loading into an ImageView and an audio track retry. Cases 3 and 6 make the same enabled call
 * against the media3 and the older exoplayer2 dispatcher types, so the case number must match the
 * library that b comes from.
 */
package androidx.media3.exoplayer.drm;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.core.os.HandlerCompat;
import androidx.profileinstaller.ProfileInstaller;
import androidx.profileinstaller.ProfileInstallerInitializer;

import player.bridge2.LicenseBridge;

import com.welbefen.iitsafalta.R;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;

import app.playback.hls.JsPlayerBridge;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import inject.Provider;

import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;

import lazy.LazyCollection;

import app.playback.TrackSelectionManager;

import app.webview.PlayerWebViewClient;

public final class j_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public j_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // a selects which deferred call this instance runs
        switch (this.a) {
            case 0:
                ((DrmSessionEventListener) this.c).onDrmSessionReleased(((DrmSessionEventListener.EventDispatcher) this.b).windowIndex, ((DrmSessionEventListener.EventDispatcher) this.b).mediaPeriodId);
                return;
            case 1:
                LibraryLambda.run(DownloadHelper.class, "lambda$onMediaPreparationFailed$5", this.b, this.c);
                return;
            case 2:
                LibraryLambda.run(PreloadMediaSource.class, "lambda$onChildSourceInfoRefreshed$2", this.b, (Timeline) this.c);
                return;
            case 3:
                ((VideoRendererEventListener.EventDispatcher) this.b).enabled((DecoderCounters) this.c);
                return;
            case 4:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.b;
                Context context = (Context) this.c;
                profileInstallerInitializer.getClass();
                // From API 28 the main-thread handler is an asynchronous one. Older versions use a
                // plain main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is always 1000, so nextInt returns 0 to 999 and the delay
                // falls between 5000 and 5999 ms.
                long delayMillis = 5000 + new Random().nextInt(Math.max(1000, 1));
                // The profile is then written on a background thread.
                handler.postDelayed(() -> Executors.newSingleThreadExecutor().execute(() -> ProfileInstaller.writeProfile(context)), delayMillis);
                return;
            case 5:
                ((AudioRendererEventListener.EventDispatcher) this.b).decoderReleased((String) this.c);
                return;
            case 6:
                ((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.b).enabled((com.google.android.exoplayer2.decoder.DecoderCounters) this.c);
                return;
            case 7:
                LazyCollection lazyCollection = (LazyCollection) this.b;
                Provider provider = (Provider) this.c;
                // Holding the collection's lock keeps the null check and the add atomic with
                // respect to code that fills resolved.
                synchronized (lazyCollection) {
                    if (lazyCollection.resolved == null) {
                        // Before resolution the provider is queued as it is; after resolution it
                        // is called at once and only its result is stored.
                        lazyCollection.pending.add(provider);
                    } else {
                        lazyCollection.resolved.add(provider.get());
                    }
                }
                return;
            case 8:
                ((WebView) this.b).setWebViewClient((PlayerWebViewClient) this.c);
                return;
            case 9:
                String str = (String) this.b;
                ImageView imageView = (ImageView) this.c;
                // Null is treated the same as an empty path, so both fall back to the no-image
                // drawable.
                if (str == null) {
                    str = "";
                }
                if (str.isEmpty()) {
                    Picasso imageLoader = Picasso.get();
                    imageLoader.getClass();
                    imageLoader.load(R.drawable.bg_jw_no_image).into(imageView, null);
                    return;
                }
                if (!str.startsWith("/") && !str.contains("//")) {
                    str = "file:///android_asset/".concat(str);
                }
                // 0 is View.VISIBLE, so a hidden image view is shown again before loading.
                imageView.setVisibility(0);
                RequestCreator imageRequest = Picasso.get().load(str);
                // The drawable used for an empty path also stands in when loading fails.
                imageRequest.error(R.drawable.bg_jw_no_image);
                // Throws IllegalStateException if a placeholder resource is already set. Only
                // otherwise is the placeholder turned off.
                imageRequest.noPlaceholder();
                imageRequest.into(imageView, null);
                return;
            case 10:
                ((LicenseBridge) this.b).getClass();
                ((WebView) this.c).addJavascriptInterface(this.b, "InitializationHandler");
                return;
            case 11:
                JsPlayerBridge jsPlayerBridge = (JsPlayerBridge) this.b;
                String str2 = (String) this.c;
                // Hands the provider id string from c to the bridge's player.
                jsPlayerBridge.player.setProviderId(str2);
                return;
            default:
                TrackSelectionManager trackSelectionManager = (TrackSelectionManager) this.b;
                List list = (List) this.c;
                // The retry count goes up before the update, so updateAudioTracks already sees the
                // new attempt number.
                trackSelectionManager.audioFormatRetries++;
                trackSelectionManager.updateAudioTracks(list);
                return;
        }
    }
}
