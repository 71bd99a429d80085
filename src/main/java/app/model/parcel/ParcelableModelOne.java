/*
 * Carries the model through a Parcel as a single JSON string. writeToParcel serializes this object
 * with the shared advertising mapper, and CREATOR reads the string back, parses it with the same
 * mapper and casts the result.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import ad.json.AdvertisingMapper;
import metadata.ExternalMetadataHelper;

import org.json.JSONException;

public final class ParcelableModelOne extends ParcelableBaseModel
        implements Parcelable {

    public static final Creator<ParcelableModelOne> CREATOR =
            new Creator<ParcelableModelOne>() {
                @Override
                public ParcelableModelOne createFromParcel(Parcel source) {
                    AdvertisingMapper mapper = ExternalMetadataHelper.getAdvertisingMapper();
                    ParcelableModelOne model = null;
                    try {
                        // If the JSON cannot be parsed, the stack trace is printed and null is
                        // returned, so createFromParcel can yield null; a mapper result of another
                        // class fails this cast with ClassCastException.
                        model = (ParcelableModelOne) mapper
                                .fromJson(source.readString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return model;
                }

                @Override
                public ParcelableModelOne[] newArray(int size) {
                    return new ParcelableModelOne[size];
                }
            };

    /**
     * Only a string is written, with no file descriptors, so no content flags are reported.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ExternalMetadataHelper.getAdvertisingMapper().toJson(this).toString());
    }
}
