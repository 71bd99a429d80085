/*
 * Builds a table from Media3, platform and Java exception classes to ErrorCode values, once when
 * the class initializes. Entries are grouped by data source, renderer setup, DRM, audio,
 * subtitles, HLS, DASH and SmoothStreaming, and general parsing and I/O failures. Keys are Class
 * objects and HashMap compares them with equals, so each entry covers exactly one class and never
 * its subclasses or superclasses. The map is a public static raw HashMap, so values read from it
 * come back typed as Object.
 */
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

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.decoder.DecoderException;
import androidx.media3.extractor.text.SubtitleDecoderException;

public final class PlaybackErrorMapping {

  // Maps exception classes to the error codes that are tracked for them
  public static HashMap exceptionToErrorCode = new HashMap();

  static {
    // InvalidResponseCodeException, CleartextNotPermittedException and InvalidContentTypeException
    // are subclasses of HttpDataSourceException, so each has its own key and keeps a distinct
    // code.
    exceptionToErrorCode.put(HttpDataSource.InvalidResponseCodeException.class, ErrorCode.HttpInvalidResponseCodeException);
    exceptionToErrorCode.put(HttpDataSource.HttpDataSourceException.class, ErrorCode.HttpDataSourceException);
    exceptionToErrorCode.put(HttpDataSource.CleartextNotPermittedException.class, ErrorCode.ClearTextNotPermitted);
    exceptionToErrorCode.put(HttpDataSource.InvalidContentTypeException.class, ErrorCode.InvalidContentTypeException);
    // Local sources: reads from assets, content URIs, files and raw resources each get their own
    // code.
    exceptionToErrorCode.put(AssetDataSource.AssetDataSourceException.class, ErrorCode.AssetDataSourceException);
    exceptionToErrorCode.put(ContentDataSource.ContentDataSourceException.class, ErrorCode.ContentDataSourceException);
    exceptionToErrorCode.put(FileDataSource.FileDataSourceException.class, ErrorCode.FileDataSourceException);
    exceptionToErrorCode.put(RawResourceDataSource.RawResourceDataSourceException.class, ErrorCode.RawResourceDataSourceException);

    // Renderer setup
    exceptionToErrorCode.put(MediaCodecRenderer.DecoderInitializationException.class, ErrorCode.DecoderInitializationException);
    // DecoderQueryException comes from MediaCodecUtil rather than the renderer, but shares the
    // renderer setup group.
    exceptionToErrorCode.put(MediaCodecUtil.DecoderQueryException.class, ErrorCode.DecoderQueryException);

    // DRM
    exceptionToErrorCode.put(MediaCodec.CryptoException.class, ErrorCode.DrmCryptoException);
    exceptionToErrorCode.put(DefaultDrmSessionManager.MissingSchemeDataException.class, ErrorCode.DrmMissingSchemeDataException);
    exceptionToErrorCode.put(DrmSession.DrmSessionException.class, ErrorCode.DrmSessionException);
    exceptionToErrorCode.put(KeysExpiredException.class, ErrorCode.DrmKeysExpiredException);
    exceptionToErrorCode.put(UnsupportedDrmException.class, ErrorCode.UnsupportedDrmException);

    // DecoderException is the general Media3 decoder class, and here it is tagged with the audio
    // decoder code.
    exceptionToErrorCode.put(DecoderException.class, ErrorCode.AudioDecoderException);

    // Renderer
    exceptionToErrorCode.put(AudioProcessor.UnhandledAudioFormatException.class, ErrorCode.AudioProcessorUnhandledFormatException);
    exceptionToErrorCode.put(AudioSink.ConfigurationException.class, ErrorCode.AudioSinkConfigurationException);
    exceptionToErrorCode.put(AudioSink.InitializationException.class, ErrorCode.AudioSinkInitializationException);
    exceptionToErrorCode.put(AudioSink.WriteException.class, ErrorCode.AudioSinkWriteException);
    exceptionToErrorCode.put(DefaultAudioSink.InvalidAudioTrackTimestampException.class, ErrorCode.InvalidAudioTrackTimestampException);

    exceptionToErrorCode.put(SubtitleDecoderException.class, ErrorCode.SubtitleDecoderException);

    // Source (HLS only)
    exceptionToErrorCode.put(SampleQueueMappingException.class, ErrorCode.HlsSampleQueueMappingException);
    exceptionToErrorCode.put(HlsPlaylistTracker.PlaylistResetException.class, ErrorCode.HlsPlaylistResetException);
    exceptionToErrorCode.put(HlsPlaylistTracker.PlaylistStuckException.class, ErrorCode.HlsPlaylistStuckException);

    // Source (DASH/SmoothStreaming)
    exceptionToErrorCode.put(SsManifestParser.MissingFieldException.class, ErrorCode.SsMissingFieldException);
    exceptionToErrorCode.put(DashManifestStaleException.class, ErrorCode.DashManifestStaleException);

    // Position in this block only groups the entries. A HashMap lookup does not depend on
    // insertion order, and each key here is distinct, so no put replaces an earlier one.
    exceptionToErrorCode.put(BehindLiveWindowException.class, ErrorCode.BehindLiveWindowException);
    // UnrecognizedInputFormatException extends ParserException, which extends IOException, yet all
    // three are separate keys, each matching only its own class.
    exceptionToErrorCode.put(UnrecognizedInputFormatException.class, ErrorCode.UnrecognizedInputFormatException);
    exceptionToErrorCode.put(IllegalSeekPositionException.class, ErrorCode.IllegalSeekPositionException);

    exceptionToErrorCode.put(ParserException.class, ErrorCode.ParserException);
    // This key is java.lang.IllegalArgumentException; the enum constant of the same name is
    // reached only through the ErrorCode prefix.
    exceptionToErrorCode.put(IllegalArgumentException.class, ErrorCode.IllegalArgumentException);
    exceptionToErrorCode.put(IOException.class, ErrorCode.IOException);

    // ExoPlaybackException wraps renderer, source and unexpected failures; the key matches the
    // wrapper class itself, not the cause it carries.
    exceptionToErrorCode.put(ExoPlaybackException.class, ErrorCode.ExoPlaybackException);
  }
}
