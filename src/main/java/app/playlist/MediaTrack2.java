/*
 * Describes one media track with label, language, default flag, index, raw JSON and parameters,
 * assembled from a Builder and sent through parcels as a JSON string that MediaItemJson produces
 * and parses.
 */
package app.playlist;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ad.json.MediaItemJson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaTrack2 implements Parcelable{
  public static final Creator<MediaTrack2> CREATOR = new Creator<MediaTrack2>() {
    @Override
    public MediaTrack2 createFromParcel(Parcel source) {
      String json = source.readString();
      // This empty-builder track is returned when the JSON cannot be parsed.
      MediaTrack2 mediaTrack2 = new MediaTrack2(new Builder());
      try {
        mediaTrack2 = MediaItemJson.parse(new JSONObject(json));
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return mediaTrack2;
    }

    @Override
    public MediaTrack2[] newArray(int size) {
      return new MediaTrack2[size];
    }
  };

  @NonNull
  public final String label;
  @NonNull
  public final String language;
  public final boolean isDefault;
  public final int trackIndex;

  public final JSONObject json;
  public final Map<String, String> params;

  /**
   * The JSON object and parameter map are stored by reference, so later changes made through the
   * builder's objects show up in the track.
   */
  public MediaTrack2(@NonNull Builder builder) {
    label = builder.label;
    language = builder.language;
    isDefault = builder.isDefault;
    trackIndex = builder.trackIndex;

    json = builder.json;
    params = builder.params;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(MediaItemJson.toJson(this).toString());
  }

  /**
   * Mutable holder whose public fields are set directly before it is passed to the MediaTrack2
   * constructor.
   */
  public static final class Builder {
    @NonNull
    public String label;
    @NonNull
    public String language;
    public boolean isDefault;
    public int trackIndex;
    public JSONObject json;
    public Map<String, String> params;

    public Builder() {}
  }
}
