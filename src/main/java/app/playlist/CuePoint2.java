/*
 * Carries one timed cue, an id with start and end times, across Android parcels by flattening it
 * to one JSON string and parsing it back; writeToParcel and CREATOR must agree on the keys id,
 * startTime and endTime.
 */
package app.playlist;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Object containing metadata information for time-based metadata
 */
public final class CuePoint2 implements Parcelable {

  public int cueId;
  public double startTime;
  public double endTime;

  public static final Creator<CuePoint2> CREATOR = new Creator<CuePoint2>() {
    @Override
    public CuePoint2 createFromParcel(Parcel source) {
      String json = source.readString();
      // A null string yields a null cue; otherwise a zeroed cue is kept if parsing below fails.
      CuePoint2 metadata = (json == null) ? null : new CuePoint2(0, 0, 0);
      if (metadata != null) {
        try {
          JSONObject object = new JSONObject(json);
          int cueId = object.getInt("id");
          double startTime = object.getDouble("startTime");
          // optDouble gives NaN when endTime is missing, so {"id":3,"startTime":1.5} reads back as
          // id 3, start 1.5, end NaN; a missing id or startTime throws instead.
          double endTime = object.optDouble("endTime");
          metadata = new CuePoint2(cueId, startTime, endTime);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      return metadata;
    }

    @Override
    public CuePoint2[] newArray(int size) {
      return new CuePoint2[size];
    }
  };

  public CuePoint2(int cueId, double startTime, double endTime) {
    this.cueId = cueId;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.putOpt("startTime", startTime);
      jsonObject.putOpt("id", cueId);
      jsonObject.putOpt("endTime", endTime);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    dest.writeString(jsonObject.toString());
  }
}
