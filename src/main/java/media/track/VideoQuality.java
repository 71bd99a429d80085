/*
 * Describes one video quality level (bitrate, size, label, index and playlist position) and is
 * immutable once built. Every instance is made through Builder, whose fields start at -1 with a
 * null label. It crosses a Parcel as a JSON string: writing uses QualityLevelMapper's JSON, and
 * reading parses the keys back into a Builder. Sorting orders by bitrate and places auto entries
 * after the others.
 */
package media.track;

import android.os.Parcel;
import android.os.Parcelable;

import ad.json.QualityLevelMapper;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoQuality implements Parcelable, Comparable {
  public static final Parcelable.Creator<VideoQuality> CREATOR =
      new Parcelable.Creator<VideoQuality>() {
        @Override
        public VideoQuality createFromParcel(Parcel parcel) {
          String s = parcel.readString();
          // Fallback that is returned if the JSON cannot be parsed: every number is -1 and there
          // is no label.
          VideoQuality quality = new Builder().build();
          // A null string gives a null array element rather than the fallback quality.
          if (s == null) {
            return null;
          }
          try {
            JSONObject json = new JSONObject(s);
            // optString returns the null fallback when "label" is absent, so a missing label stays
            // null here.
            String label = json.optString("label", null);
            // Each missing number falls back to -1, matching the Builder defaults.
            int bitrate = json.optInt("bitrate", -1);
            int width = json.optInt("width", -1);
            int height = json.optInt("height", -1);
            int index = json.optInt("index", -1);
            int playlistPosition = json.optInt("playlistPosition", -1);
            Builder builder = new Builder();
            builder.bitrate = bitrate;
            builder.height = height;
            builder.width = width;
            builder.playlistPosition = playlistPosition;
            builder.index = index;
            builder.label = label;
            quality = builder.build();
          } catch (JSONException e) {
            e.printStackTrace();
          }
          return quality;
        }

        @Override
        public VideoQuality[] newArray(int i) {
          return new VideoQuality[i];
        }
      };
  public final int bitrate;
  public final int height;
  public final String label;
  public final int playlistPosition;
  public final int index;
  public final int width;

  public VideoQuality(Builder builder) {
    bitrate = builder.bitrate;
    height = builder.height;
    label = builder.label;
    playlistPosition = builder.playlistPosition;
    index = builder.index;
    width = builder.width;
  }

  /**
   * True for position below zero with index -1, or index 0 with position -1. For example, the
   * defaults (-1, -1) and the pair index 0, position -1 are auto, but index 2, position -1 is not.
   */
  public boolean isAuto() {
    return (playlistPosition < 0 && index == -1) || (index == 0 && playlistPosition == -1);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * An explicit label wins. Otherwise a positive height gives, for example, height 720 and bitrate
   * 2500000 as "720p (2500 kbps)", and no height gives "2500 kbps". Integer division truncates, so
   * a bitrate of 1999 shows as "1 kbps".
   */
  public String getLabel() {
    if (label != null) {
      return label;
    }
    // Auto only when every other property is still at its default of -1
    if (isAuto() && height == -1 && width == -1 && bitrate == -1 && playlistPosition == -1) {
      return "Auto";
    }
    if (height > 0) {
      return height + "p " + "(" + bitrate / 1000 + " kbps)";
    } else {
      return bitrate / 1000 + " kbps";
    }
  }

  @Override
  public int compareTo(Object obj) {
    final VideoQuality other = (VideoQuality) obj;
    // An auto level always compares greater, so it sorts last in ascending order. Two non-auto
    // levels compare by bitrate alone.
    return isAuto() ? 1 : other.isAuto() ? -1 : Integer.compare(bitrate, other.bitrate);
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(QualityLevelMapper.qualityLevelToJson(this).toString());
  }

  public static final class Builder {
    public String label;

    public int playlistPosition = -1;
    public int index = -1;
    public int bitrate = -1;
    public int height = -1;
    public int width = -1;

    public Builder() {}

    /**
     * A null track leaves every field at its default, so the result matches new Builder().
     */
    public Builder(VideoQuality track) {
      if (track == null) {
        return;
      }

      playlistPosition = track.playlistPosition;
      index = track.index;
      bitrate = track.bitrate;
      label = track.label;
      height = track.height;
      width = track.width;
    }

    public VideoQuality build() {
      return new VideoQuality(this);
    }
  }
}
