/*
 * Immutable snapshot of video and audio track details, built from a mutable Builder. A Builder can
 * be seeded from an earlier snapshot so that one update changes only some fields. Both
 * constructors copy the same fourteen fields one for one. Parceling goes through JSON:
 * writeToParcel stores the TrackInfoJson form as one string, and CREATOR parses it back, falling
 * back to a default-built instance when parsing throws.
 */
package app.playback.meta;

import android.os.Parcel;
import android.os.Parcelable;

import ad.json.TrackInfoJson;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaybackMetadata implements Parcelable {
    public final int videoBitrate;
    public final int droppedFrames;
    public final int channels;
    public final int audioBitrate;
    public final String videoMimeType;
    /**
     * The list is assigned, not copied, so a snapshot shares it with any builder it was built from
     * or seeds, and changes to it show through all of them.
     */
    public final List<Id3Frame> id3Frames;
    public final String audioMimeType;
    public final String audioId;
    public final String language;
    public final int sampleRate;
    public final int width;
    public final double frameRate;
    public final String videoId;
    public final int height;

    /**
     * Defaults: -1 for numeric fields and the frame rate, empty strings, an empty frame list, and 0
     * for audioBitrate.
     */
    public static final class Builder {
        public int videoBitrate = -1;
        public int droppedFrames = -1;
        public int channels = -1;
        public int audioBitrate;
        public String videoMimeType = "";
        public List id3Frames = new ArrayList();
        public String audioMimeType = "";
        public String audioId = "";
        public String language = "";
        public int sampleRate = -1;
        public int width = -1;
        public double frameRate = -1.0d;
        public String videoId = "";
        public int height = -1;

        public Builder() {
        }

        /**
         * Starts from an existing snapshot so callers overwrite only the fields they change. Every
         * other field keeps the snapshot's value.
         */
        public Builder(PlaybackMetadata playbackMetadata) {
            this.videoBitrate = playbackMetadata.videoBitrate;
            this.frameRate = playbackMetadata.frameRate;
            this.height = playbackMetadata.height;
            this.width = playbackMetadata.width;
            this.videoId = playbackMetadata.videoId;
            this.videoMimeType = playbackMetadata.videoMimeType;
            this.droppedFrames = playbackMetadata.droppedFrames;
            this.channels = playbackMetadata.channels;
            this.sampleRate = playbackMetadata.sampleRate;
            this.audioId = playbackMetadata.audioId;
            this.language = playbackMetadata.language;
            this.audioMimeType = playbackMetadata.audioMimeType;
            this.id3Frames = playbackMetadata.id3Frames;
            this.audioBitrate = playbackMetadata.audioBitrate;
        }
    }

    public static final Parcelable.Creator<PlaybackMetadata> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            PlaybackMetadata parse;
            String readString = parcel.readString();
            Builder builder = new Builder();
            // The all-default instance is built up front and returned only if parsing throws.
            PlaybackMetadata playbackMetadata = new PlaybackMetadata(builder);
            try {
                parse = TrackInfoJson.parse(new JSONObject(readString));
            } catch (JSONException e) {
                e.printStackTrace();
                parse = playbackMetadata;
            }
            return parse;
        }

        @Override
        public final Object[] newArray(int i) {
            return new PlaybackMetadata[i];
        }
    };

    public PlaybackMetadata(Builder builder) {
        this.videoBitrate = builder.videoBitrate;
        this.frameRate = builder.frameRate;
        this.height = builder.height;
        this.width = builder.width;
        this.videoId = builder.videoId;
        this.videoMimeType = builder.videoMimeType;
        this.droppedFrames = builder.droppedFrames;
        this.channels = builder.channels;
        this.sampleRate = builder.sampleRate;
        this.audioId = builder.audioId;
        this.language = builder.language;
        this.audioMimeType = builder.audioMimeType;
        this.id3Frames = builder.id3Frames;
        this.audioBitrate = builder.audioBitrate;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The flags argument is not consulted. The whole state travels as a single JSON string, so
        // this method and createFromParcel both depend on TrackInfoJson reading and writing the
        // same format.
        parcel.writeString(TrackInfoJson.toJson(this).toString());
    }
}
