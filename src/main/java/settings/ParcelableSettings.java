/*
 * Holds text-track settings (label, sort order, language, default flag and forced flag) in final
 * fields filled from a Builder. It moves them across an Android Parcel as one JSON string:
 * writeToParcel serializes with TextTrackJson.toJson, and CREATOR parses the string back with
 * TextTrackJson.parseTrack. equals and hashCode cover all five fields null-safely, and both treat
 * a sortOrder of 0 as its own case.
 */
package settings;

import android.os.Parcel;
import android.os.Parcelable;

import ad.json.TextTrackJson;

import org.json.JSONException;
import org.json.JSONObject;

import compat.IntCompat;

public final class ParcelableSettings implements Parcelable {

    public static final Creator<ParcelableSettings> CREATOR = new Creator<ParcelableSettings>() {
        @Override
        public ParcelableSettings createFromParcel(Parcel source) {
            // The parcel carries the single string that writeToParcel writes, so this read must
            // mirror that one write.
            String jsonStr = source.readString();

            // A fallback instance with every field null and sortOrder 0, returned when the string
            // is not valid JSON.
            ParcelableSettings track = new ParcelableSettings(new Builder());
            try {
                track = TextTrackJson.parseTrack(new JSONObject(jsonStr));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return track;
        }

        @Override
        public ParcelableSettings[] newArray(int size) {
            return new ParcelableSettings[size];
        }
    };

    public final String label;
    public final int sortOrder;
    public final String language;
    public final Boolean defaultFlag;
    public final Boolean forced;

    public ParcelableSettings(Builder builder) {
        this.label = builder.label;
        this.sortOrder = builder.sortOrder;
        this.language = builder.language;
        this.defaultFlag = builder.defaultFlag;
        this.forced = builder.forced;
    }

    /**
     * A stored sortOrder of 0 is reported as 1, and any other value, negatives included, is
     * returned as stored.
     */
    public final int getSortOrder() {
        return this.sortOrder != 0 ? this.sortOrder : 1;
    }

    /**
     * Compares the raw sortOrder, not getSortOrder, so tracks with sortOrder 0 and 1 are not
     * equal. A null obj fails the instanceof test and returns false.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableSettings)) {
            return false;
        } else {
            ParcelableSettings other = (ParcelableSettings)obj;
            return
                (this.defaultFlag == null ? other.defaultFlag == null : this.defaultFlag.equals(other.defaultFlag)) &&
                (this.language == null ? other.language == null : this.language.equals(other.language)) &&
                (this.label == null ? other.label == null : this.label.equals(other.label)) &&
                (this.sortOrder == 0 ? other.sortOrder == 0 : IntCompat.isEqual(this.sortOrder, other.sortOrder)) &&
                (this.forced == null ? other.forced == null : this.forced.equals(other.forced));
        }
    }

    public final int hashCode() {
        // Example: a track with every field null and sortOrder 0 hashes to 77 × 11^4 = 1127357.
        // The products wrap silently on int overflow.
        return Math.abs(
            ((((
                (77 + (this.label == null ? 0 : this.label.hashCode())) * 11 +
                (this.language == null ? 0 : this.language.hashCode())) * 11 +
               (this.defaultFlag == null ? 0 : this.defaultFlag.hashCode())) * 11 +
              (this.sortOrder == 0 ? 0 : IntCompat.hash(this.sortOrder))) * 11 +
             (this.forced == null ? 0 : this.forced.hashCode()))
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(
            TextTrackJson.toJson(this).toString()
        );
    }

    public static final class Builder {

        public String label;
        public int sortOrder;
        public String language;
        public Boolean defaultFlag;
        public Boolean forced;

        public Builder() {
        }

        public Builder(ParcelableSettings track) {
            this.label = track.label;
            this.sortOrder = track.sortOrder;
            this.language = track.language;
            this.defaultFlag = track.defaultFlag;
            this.forced = track.forced;
        }


        /**
         * Boxes the primitive argument, so once this setter runs defaultFlag is no longer null.
         */
        public final void setDefaultFlag(boolean defaultFlag) {
            this.defaultFlag = Boolean.valueOf(defaultFlag);
        }
    }
}
