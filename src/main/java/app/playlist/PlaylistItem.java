/*
 * Models one playable playlist entry with its media, tracks, captions, ad, DRM and metadata
 * settings. Items are assembled through the mutable Builder, which can also be seeded from an
 * existing item to change some fields and build a new one. For parcels the item becomes a JSON
 * string via the mapper from NetworkUtils, followed by the binary payload as a separate
 * parcelable, and reading reverses both steps in that order.
 */
package app.playlist;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.exoplayer.drm.MediaDrmCallback;

import app.media.model.MediaItem;
import app.payload.BinaryParcelable;
import media.stream.MediaSource2;
import config.DrmConfig;
import settings.ParcelableSettings;

import ad.json.PlaylistItemMapper;

import util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistItem implements Parcelable {
  public static final Creator<PlaylistItem> CREATOR = new Creator<PlaylistItem>() {
    @Override
    public PlaylistItem createFromParcel(Parcel source) {
      // writeToParcel uses the same mapper source, so the JSON it writes is what parseItem reads
      // here.
      PlaylistItemMapper mapper = NetworkUtils.playlistItemMapper();

      String playlistItemJson = source.readString();
      // Read after the string because writeToParcel writes the string first; changing the order on
      // one side only would misread the parcel.
      BinaryParcelable extraParcel = source.readParcelable(BinaryParcelable.class.getClassLoader());
      PlaylistItem playlistItem;
      try {
        playlistItem = mapper.parseItem(new JSONObject(playlistItemJson));
      } catch (JSONException e) {
        e.printStackTrace();
        // Malformed JSON gives the parcel reader a null item rather than an exception.
        return null;
      }

      // The payload travels outside the JSON, so the parsed item is copied into a Builder and
      // rebuilt with the payload attached.
      Builder builder = new Builder(playlistItem);

      builder.extraParcel = extraParcel;
      playlistItem = new PlaylistItem(builder);

      return playlistItem;
    }

    @Override
    public PlaylistItem[] newArray(int size) {
      return new PlaylistItem[size];
    }
  };

  public static final Integer DEFAULT_INDEX = 0;

  @Nullable
  public final String mediaId;
  @Nullable
  public final String title;
  @Nullable
  public final String description;
  /**
   * The only non-final field, so the image can still be replaced on a built item.
   */
  @Nullable
  public String image;
  @Nullable
  public final String link;
  @Nullable
  public final String mediaUrl;
  @Nullable
  public final String author;
  @NonNull
  public final List<MediaTrack2> tracks;
  @Nullable
  public final List<ParcelableSettings> captions;
  @NonNull
  public final List<MediaItem> sources;
  @Nullable
  public final String feedId;
  @Nullable
  public final Double duration;
  @Nullable
  public final Integer index;
  @Nullable
  @SuppressWarnings("unused")
  public final List<CuePoint2> externalMetadata;
  @Nullable
  public final BinaryParcelable extraParcel;
  @Nullable
  public final DrmConfig drmConfig;
  @Nullable
  public final JSONObject rawJson;
  @Nullable
  public final Map<String, String> customParams;
  @Nullable
  public final MediaSource2 adSchedule;
  @Nullable
  public final String adScheduleUrl;
  @Nullable
  public final Map<String, String> httpHeaders;
  @Nullable
  public final String recommendations;
  public final double startTime;
  @Nullable
  public final MediaDrmCallback mediaDrmCallback;

  public PlaylistItem(@NonNull final Builder builder) {
    this.mediaId = builder.mediaId;
    this.title = builder.title;
    this.description = builder.description;
    this.image = builder.image;
    this.link = builder.link;
    this.mediaUrl = builder.mediaUrl;
    this.tracks = builder.tracks;
    this.captions = builder.captions;
    this.sources = builder.sources;
    this.feedId = builder.feedId;
    this.customParams = builder.customParams;
    this.author = builder.author;
    this.adSchedule = builder.adSchedule;
    this.adScheduleUrl = builder.adScheduleUrl;
    this.httpHeaders = builder.httpHeaders;
    this.recommendations = builder.recommendations;
    this.startTime = builder.startTime;
    this.mediaDrmCallback = builder.mediaDrmCallback;
    this.duration = builder.duration;
    this.index = builder.index;
    // Cue lists longer than five are cut to their first five with a warning, so seven cues keep
    // indices 0 to 4; subList returns a view backed by the builder's list rather than a copy.
    if (builder.externalMetadata != null && builder.externalMetadata.size() > 5) {
      Log.w("JWPlayer",
          "Only 5 External Metadata are allowed.  Ignoring any past the limit");
      this.externalMetadata = builder.externalMetadata.subList(0, 5);
    } else {
      this.externalMetadata = builder.externalMetadata;
    }
    this.extraParcel = builder.extraParcel;
    this.drmConfig = builder.drmConfig;
    this.rawJson = builder.rawJson;
  }

  @NonNull
  public List<MediaTrack2> getTracks() {
    // A null tracks list is answered with a fresh empty list so callers can iterate without
    // checks; anything added to that fresh list is not kept.
    return tracks != null ? tracks : new ArrayList<>();
  }

  @NonNull
  public List<ParcelableSettings> getCaptions() {
    // Captions get the same null handling as tracks.
    return captions != null ? captions : new ArrayList<>();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(NetworkUtils.playlistItemMapper().itemToJson(this).toString());
    // Written with the same flags; a null payload is written as a null marker and read back as
    // null.
    dest.writeParcelable(extraParcel, flags);
  }

  /**
   * Mutable staging area whose public fields are set directly; build() makes an item from their
   * current values, and items built from one builder share its list and map objects.
   */
  public static final class Builder {

    @Nullable
    public String mediaId;
    @Nullable
    public String title;
    @Nullable
    public String description;
    @Nullable
    public String image;
    @Nullable
    public String link;
    @Nullable
    public String mediaUrl;
    @Nullable
    public String author;
    @NonNull
    public List<MediaTrack2> tracks;
    @Nullable
    public List<ParcelableSettings> captions;
    @NonNull
    public List<MediaItem> sources;
    @Nullable
    public String feedId;
    /**
     * Primitive here but boxed on the item, so a built item's duration and index are never null.
     */
    public double duration;
    public int index;
    @Nullable
    public List<CuePoint2> externalMetadata;
    @Nullable
    public BinaryParcelable extraParcel;
    @Nullable
    public DrmConfig drmConfig;
    @Nullable
    public JSONObject rawJson;

    @Nullable
    public Map<String, String> customParams;
    @Nullable
    public MediaSource2 adSchedule;
    @Nullable
    public String adScheduleUrl;
    @Nullable
    public Map<String, String> httpHeaders;
    @Nullable
    public String recommendations;
    public double startTime;
    @Nullable
    public MediaDrmCallback mediaDrmCallback;

    public Builder() {}

    /**
     * Seeds every field from an existing item, sharing its lists and maps rather than copying
     * them.
     */
    public Builder(@NonNull PlaylistItem playlistItem) {
      this.mediaId = playlistItem.mediaId;
      this.title = playlistItem.title;
      this.description = playlistItem.description;
      this.image = playlistItem.image;
      this.link = playlistItem.link;
      this.mediaUrl = playlistItem.mediaUrl;
      this.author = playlistItem.author;
      this.tracks = playlistItem.tracks;
      this.captions = playlistItem.captions;
      this.sources = playlistItem.sources;
      this.feedId = playlistItem.feedId;
      this.extraParcel = playlistItem.extraParcel;
      this.duration = playlistItem.duration;
      this.index = playlistItem.index;
      this.drmConfig = playlistItem.drmConfig;
      this.rawJson = playlistItem.rawJson;
      this.customParams = playlistItem.customParams;
      this.adSchedule = playlistItem.adSchedule;
      this.adScheduleUrl = playlistItem.adScheduleUrl;
      this.httpHeaders = playlistItem.httpHeaders;
      this.recommendations = playlistItem.recommendations;
      this.startTime = playlistItem.startTime;
      this.mediaDrmCallback = playlistItem.mediaDrmCallback;
      this.externalMetadata = playlistItem.externalMetadata;
    }

    public PlaylistItem build() {
      return new PlaylistItem(this);
    }
  }
}
