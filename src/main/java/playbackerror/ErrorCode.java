/*
 * One constant for each exception class keyed in PlaybackErrorMapping, which uses all 34 exactly
 * once; most share the exception's simple name, some with a Drm, Hls, Ss or Audio prefix.
 * Declaration order fixes each ordinal, so inserting a constant shifts the ones after it.
 */
package playbackerror;

/**
 * Error codes for the playback exceptions mapped in {@link PlaybackErrorMapping}.
 */
public enum ErrorCode {
  HttpDataSourceException,
  HttpInvalidResponseCodeException,

  /**
   * Stands for CleartextNotPermittedException, spelled here with a capital T.
   */
  ClearTextNotPermitted,
  InvalidContentTypeException,
  AssetDataSourceException,
  ContentDataSourceException,
  FileDataSourceException,
  RawResourceDataSourceException,
  DecoderInitializationException,
  DecoderQueryException,
  DrmCryptoException,

  DrmMissingSchemeDataException,
  DrmSessionException,
  DrmKeysExpiredException,
  UnsupportedDrmException,
  AudioDecoderException,
  AudioProcessorUnhandledFormatException,
  AudioSinkConfigurationException,
  AudioSinkInitializationException,
  AudioSinkWriteException,

  InvalidAudioTrackTimestampException,
  SubtitleDecoderException,

  HlsSampleQueueMappingException,
  HlsPlaylistResetException,
  HlsPlaylistStuckException,

  SsMissingFieldException,

  DashManifestStaleException,

  BehindLiveWindowException,
  UnrecognizedInputFormatException,
  IllegalSeekPositionException,
  ParserException,
  IllegalArgumentException,
  IOException,
  ExoPlaybackException,

}
