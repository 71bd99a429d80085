/*
 * Describes a media stream, HLS or DASH, by URL, with an optional title, subtitle, headers and
 * license URL. It is passed between components as a Parcelable. Parcelling writes the whole object
 * as one JSON string through ImaSourceJson.toJson, and reading parses it back with
 * ImaSourceJson.parse.
 */
package media.stream;

import android.os.Parcel;
import android.os.Parcelable;

import ad.json.ImaSourceJson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaSource2 implements Parcelable {
  public String title;
  public String subtitle;
  public String url;
  public Map<String, String> headers;
  public String licenseUrl;
  public StreamType streamType;

  /**
   * This form leaves licenseUrl and headers null.
   */
  public MediaSource2(String title, String subtitle, StreamType streamType, String url) {
    this.title = title;
    this.subtitle = subtitle;
    this.streamType = streamType;
    this.url = url;
  }

  /**
   * This form leaves title, subtitle and headers null.
   */
  public MediaSource2(String licenseUrl, StreamType streamType, String url) {
    this.licenseUrl = licenseUrl;
    this.streamType = streamType;
    this.url = url;
  }

  public enum StreamType {
    HLS,
    DASH
  }

  public static final Creator<MediaSource2> CREATOR = new Creator<>() {
    @Override
    public MediaSource2 createFromParcel(Parcel in) {
      JSONObject json = null;
      String source = in.readString();
      // If the parcel string is not valid JSON, or parsing throws JSONException, this object with
      // every field null is returned.
      MediaSource2 mediaSource = new MediaSource2(null, null, null);
      try {
        json = new JSONObject(source);
        mediaSource = ImaSourceJson.parse(json);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return mediaSource;
    }

    @Override
    public MediaSource2[] newArray(int size) {
      return new MediaSource2[size];
    }
  };

  @Override public int describeContents() {
    // No special objects such as file descriptors are written, so the flags are 0.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(ImaSourceJson.toJson(this).toString());
  }
}
