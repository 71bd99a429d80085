// Stand-in for the Cast framework's MediaInfo (not served), made through its full constructor in
// argument order. The SDK reads d (the metadata), e (the stream duration in ms) and tracks; the
// arguments it passes as null are not kept.
package com.google.android.gms.cast;

import java.util.List;

import castmedia.MetadataBuilder;

public final class MediaInfo {
    public final String contentId;
    public final int streamType;
    public final String contentType;
    public final MetadataBuilder d;
    public final long e;
    public final List<MediaTrack> tracks;
    public final String customDataJson;
    public final long startAbsoluteTime;

    public MediaInfo(String contentId, int streamType, String contentType, MetadataBuilder metadata, long streamDuration,
                     List<MediaTrack> tracks, Object arg6, String customDataJson, Object arg8, Object arg9,
                     Object arg10, Object arg11, long startAbsoluteTime, Object arg13, Object arg14, Object arg15,
                     Object arg16) {
        this.contentId = contentId;
        this.streamType = streamType;
        this.contentType = contentType;
        this.d = metadata;
        this.e = streamDuration;
        this.tracks = tracks;
        this.customDataJson = customDataJson;
        this.startAbsoluteTime = startAbsoluteTime;
    }
}
