package playbackerror;

import android.media.MediaCodec;

import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.dash.DashManifestStaleException;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.KeysExpiredException;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.hls.SampleQueueMappingException;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifestParser;
import androidx.media3.exoplayer.source.BehindLiveWindowException;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;

import java.io.IOException;
import java.util.HashMap;

import r1.d_2;
import r1.p_2;
import r1.q_2;
import r1.r_2;
import r1.s_2;
import r1.t_2;
import r1.w_2;

import r2.j_2;

import t1.e;

/**
 * Static lookup table from exception class to ErrorCode, filled once on class initialization.
 */
public final class PlaybackErrorMapping {

  // Maps exception classes to the error codes that are tracked for them
  public static HashMap exceptionToErrorCode = new HashMap();

  static {
    // HashMap keys match by exact class, so a subclass needs its own entry; IOException's entry
    // does not cover other IOException subclasses listed here.
    exceptionToErrorCode.put(t_2.class, ErrorCode.HttpInvalidResponseCodeException);
    exceptionToErrorCode.put(r_2.class, ErrorCode.HttpDataSourceException);
    exceptionToErrorCode.put(q_2.class, ErrorCode.ClearTextNotPermitted);
    exceptionToErrorCode.put(s_2.class, ErrorCode.InvalidContentTypeException);
    exceptionToErrorCode.put(r1.a_2.a_3.class, ErrorCode.AssetDataSourceException);
    exceptionToErrorCode.put(d_2.a_2.class, ErrorCode.ContentDataSourceException);
    exceptionToErrorCode.put(p_2.c_2.class, ErrorCode.FileDataSourceException);
    // put replaces an earlier value for the same class, so each class should appear only once.
    exceptionToErrorCode.put(w_2.a_2.class, ErrorCode.RawResourceDataSourceException);

    // Renderer setup
    exceptionToErrorCode.put(MediaCodecRenderer.DecoderInitializationException.class, ErrorCode.DecoderInitializationException);
    exceptionToErrorCode.put(MediaCodecUtil.DecoderQueryException.class, ErrorCode.DecoderQueryException);

    // DRM
    exceptionToErrorCode.put(MediaCodec.CryptoException.class, ErrorCode.DrmCryptoException);
    exceptionToErrorCode.put(DefaultDrmSessionManager.MissingSchemeDataException.class, ErrorCode.DrmMissingSchemeDataException);
    exceptionToErrorCode.put(DrmSession.DrmSessionException.class, ErrorCode.DrmSessionException);
    exceptionToErrorCode.put(KeysExpiredException.class, ErrorCode.DrmKeysExpiredException);
    exceptionToErrorCode.put(UnsupportedDrmException.class, ErrorCode.UnsupportedDrmException);

    // The map is public, static and not final, so other code may add entries or replace it.
    exceptionToErrorCode.put(e.class, ErrorCode.AudioDecoderException);

    // Renderer
    exceptionToErrorCode.put(m1.b_2.b_3.class, ErrorCode.AudioProcessorUnhandledFormatException);
    exceptionToErrorCode.put(AudioSink.ConfigurationException.class, ErrorCode.AudioSinkConfigurationException);
    exceptionToErrorCode.put(AudioSink.InitializationException.class, ErrorCode.AudioSinkInitializationException);
    exceptionToErrorCode.put(AudioSink.WriteException.class, ErrorCode.AudioSinkWriteException);
    exceptionToErrorCode.put(DefaultAudioSink.InvalidAudioTrackTimestampException.class, ErrorCode.InvalidAudioTrackTimestampException);

    exceptionToErrorCode.put(j_2.class, ErrorCode.SubtitleDecoderException);

    // Source (HLS only)
    exceptionToErrorCode.put(SampleQueueMappingException.class, ErrorCode.HlsSampleQueueMappingException);
    exceptionToErrorCode.put(HlsPlaylistTracker.PlaylistResetException.class, ErrorCode.HlsPlaylistResetException);
    exceptionToErrorCode.put(HlsPlaylistTracker.PlaylistStuckException.class, ErrorCode.HlsPlaylistStuckException);

    // Source (DASH/SmoothStreaming)
    exceptionToErrorCode.put(SsManifestParser.MissingFieldException.class, ErrorCode.SsMissingFieldException);
    exceptionToErrorCode.put(DashManifestStaleException.class, ErrorCode.DashManifestStaleException);

    exceptionToErrorCode.put(BehindLiveWindowException.class, ErrorCode.BehindLiveWindowException);
    exceptionToErrorCode.put(UnrecognizedInputFormatException.class, ErrorCode.UnrecognizedInputFormatException);
    exceptionToErrorCode.put(IllegalSeekPositionException.class, ErrorCode.IllegalSeekPositionException);

    // Broad classes such as these match only when the thrown class is exactly that type.
    exceptionToErrorCode.put(ParserException.class, ErrorCode.ParserException);
    exceptionToErrorCode.put(IllegalArgumentException.class, ErrorCode.IllegalArgumentException);
    exceptionToErrorCode.put(IOException.class, ErrorCode.IOException);

    // A HashMap keeps no insertion order; the grouping comments here are for reading only.
    exceptionToErrorCode.put(ExoPlaybackException.class, ErrorCode.ExoPlaybackException);
  }
}
