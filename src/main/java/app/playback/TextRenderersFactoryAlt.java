/*
 * Same renderer list as TextRenderersFactory, with the supplied TextRenderer appended during video
 * renderer creation; ExoPlaybackController uses this one for completed downloads.
 */
package app.playback;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.text.TextRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import java.util.ArrayList;

public final class TextRenderersFactoryAlt extends DefaultRenderersFactory {

    public final TextRenderer textRenderer;

    public TextRenderersFactoryAlt(Context context, TextRenderer textRenderer) {
        super(context);
        this.textRenderer = textRenderer;
    }

    @Override
    public final void buildVideoRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCocecSelector, boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener eventListener, long allowedVideoJoiningTimeMs, ArrayList<Renderer> out) {
        super.buildVideoRenderers(context, extensionRendererMode, mediaCocecSelector, enableDecoderFallback, eventHandler, eventListener, allowedVideoJoiningTimeMs, out);
        // Appended after the superclass's video renderers, alongside every default renderer.
        out.add(this.textRenderer);
    }
}
