/*
 * Renderer factory for streaming playback: it keeps every default renderer and appends one
 * caller-supplied TextRenderer, so cues reach the output the controller chose.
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

public final class TextRenderersFactory extends DefaultRenderersFactory {
    public final TextRenderer textRenderer;

    public TextRenderersFactory(Context context, TextRenderer textRenderer) {
        super(context);
        this.textRenderer = textRenderer;
    }

    @Override
    public final void buildVideoRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener videoRendererEventListener, long allowedVideoJoiningTimeMs, ArrayList<Renderer> arrayList) {
        super.buildVideoRenderers(context, extensionRendererMode, mediaCodecSelector, enableDecoderFallback, eventHandler, videoRendererEventListener, allowedVideoJoiningTimeMs, arrayList);
        // Appended after the superclass's video renderers, so the player gets this text renderer
        // in addition to the default ones.
        arrayList.add(this.textRenderer);
    }
}
