/*
 * Exposes a PlayerApi to WebView JavaScript. Query methods read straight from the wrapped player
 * on the calling thread. Command methods wrap the call and its arguments in a Runnable and post it
 * to the handler, so they return before the change takes effect, and the changes run in posting
 * order. getWebTickData is the exception: it posts and then blocks until the handler has produced
 * the answer. The constructor posts the registration that makes this bridge visible to page
 * script.
 */
package app.playback.hls;

import android.os.Handler;
import android.webkit.JavascriptInterface;


import app.cast.bridge.ActionRunnable;
import app.playback.MediaLoader;
import app.webview.DisposableWebView;

import init.InitTask;

import java.util.concurrent.CountDownLatch;
import java.util.function.Supplier;

public final class JsPlayerBridge implements PlayerApi {
    public final Handler handler;
    /**
     * Typed as the interface even though the constructor takes a PlayerController. Every posted
     * task reaches the player through this field.
     */
    public final PlayerApi player;

    public JsPlayerBridge(Handler handler, PlayerController controller, int playerId, DisposableWebView webView) {
        this.handler = handler;
        this.player = controller;
        // Registration is posted, not done inline, so it runs on the handler's thread after
        // construction returns. Page script cannot see the bridge until that task has run.
        handler.post(new JsInterfaceRegistrar(this, webView, playerId));
    }

    @Override
    @JavascriptInterface
    public final void destroy() {
        this.handler.post(new ActionRunnable(this, 3));
    }

    @Override
    @JavascriptInterface
    public final String getAudioTracks() {
        // This getter and the others like it read the player directly on whatever thread
        // JavaScript calls from, without going through the handler.
        return this.player.getAudioTracks();
    }

    @Override
    @JavascriptInterface
    public final int getBufferPercentage() {
        return this.player.getBufferPercentage();
    }

    @Override
    @JavascriptInterface
    public final int getCurrentAudioTrack() {
        return this.player.getCurrentAudioTrack();
    }

    @Override
    @JavascriptInterface
    public final float getCurrentPositionJS() {
        return this.player.getCurrentPositionJS();
    }

    @Override
    @JavascriptInterface
    public final float getDurationJS() {
        return this.player.getDurationJS();
    }

    @Override
    @JavascriptInterface
    public final String getProviderId() {
        return this.player.getProviderId();
    }

    @Override
    @JavascriptInterface
    public final String getQualityLevels() {
        return this.player.getQualityLevels();
    }

    @Override
    @JavascriptInterface
    public final float getPositionJS() {
        return this.player.getPositionJS();
    }

    @Override
    @JavascriptInterface
    public final int getTickInterval() {
        return this.player.getTickInterval();
    }

    @Override
    @JavascriptInterface
    public final String getWebTickData() {
        PlayerApi player = this.player;
        Supplier<String> postData = player::getWebTickData;
        String[] array = new String[1];
        // The one-element array lets the lambda hand its result back, because a lambda can only
        // capture effectively final locals. The latch, counting from 1, is released once that
        // result is stored.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // the tick data is read on the handler's thread; wait for it here
        this.handler.post(() -> {
            array[0] = postData.get();
            countDownLatch.countDown();
        });
        try {
            // Blocks until the handler runs the task, so this must not be called on the handler's
            // own thread, where the task could never run. If the wait is interrupted, the trace is
            // printed and array[0] is returned as it stands, which is null if the task has not run
            // yet.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return array[0];
    }

    @Override
    @JavascriptInterface
    public final void init(String str, String str2, int i) {
        this.handler.post(new InitTask(this, str, str2, i));
    }

    @Override
    @JavascriptInterface
    public final boolean isAudioFile() {
        return this.player.isAudioFile();
    }

    @Override
    @JavascriptInterface
    public final void load() {
        // There are no arguments to capture, so a bound method reference serves as the posted
        // task.
        this.handler.post(this.player::load);
    }

    @Override
    @JavascriptInterface
    public final void mute(boolean z) {
        this.handler.post(new MuteTask(this, z));
    }

    @Override
    @JavascriptInterface
    public final void pause() {
        this.handler.post(this.player::pause);
    }

    @Override
    @JavascriptInterface
    public final void play() {
        this.handler.post(this.player::play);
    }

    @Override
    @JavascriptInterface
    public final void seek(float f) {
        this.handler.post(new SeekTask(this, f));
    }

    @Override
    @JavascriptInterface
    public final void setCurrentAudioTrack(int i) {
        this.handler.post(new AudioTrackTask(this, i));
    }

    @Override
    @JavascriptInterface
    public final void setCurrentQuality(int i) {
        this.handler.post(new QualityTask(this, i));
    }

    @Override
    @JavascriptInterface
    public final void setPlaybackRate(float f) {
        this.handler.post(new PlaybackRateTask(this, f));
    }

    @Override
    @JavascriptInterface
    public final void setProviderId(String str) {
        this.handler.post(new androidx.media3.exoplayer.drm.j_2(11, this, str));
    }

    @Override
    @JavascriptInterface
    public final void setSource(String str, String str2, String str3, float f, boolean z, float f2) {
        // All six arguments keep their positions as they pass into SourceTask, which replays them
        // onto the player.
        this.handler.post(new SourceTask(this, str, str2, str3, f, z, f2));
    }

    @Override
    @JavascriptInterface
    public final void setSubtitlesTrack(int i) {
        this.handler.post(new SubtitleTrackTask(this, i));
    }

    @Override
    @JavascriptInterface
    public final void stop() {
        this.handler.post(this.player::stop);
    }

    @Override
    @JavascriptInterface
    public final boolean supports(String str) {
        // Answered synchronously on the calling thread, unlike the setters.
        return this.player.supports(str);
    }

    @Override
    @JavascriptInterface
    public final void volume(float f) {
        // Kind 0 selects the volume branch of VolumeOrDebugTask.
        this.handler.post(new VolumeOrDebugTask(this, f, 0));
    }

    @Override // app.playback.hls.PlayerApi
    public final MediaLoader getVideoSize() {
        // Not annotated for JavaScript, so page script cannot call it. It returns null.
        return null;
    }

    public interface Callback {
    }
}
