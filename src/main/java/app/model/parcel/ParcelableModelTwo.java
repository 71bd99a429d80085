/*
 * Sends the model through a Parcel as one JSON string. writeToParcel turns this object into JSON
 * with the shared advertising mapper, and CREATOR parses that string back with the same mapper
 * before casting it.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import ad.json.AdvertisingMapper;
import metadata.ExternalMetadataHelper;

import org.json.JSONException;

public final class ParcelableModelTwo extends ParcelableBaseModel
        implements Parcelable {

    public static final Creator<ParcelableModelTwo> CREATOR =
            new Creator<ParcelableModelTwo>() {
                @Override
                public ParcelableModelTwo createFromParcel(Parcel source) {
                    AdvertisingMapper mapper = ExternalMetadataHelper.getAdvertisingMapper();
                    ParcelableModelTwo model = null;
                    try {
                        // On JSONException the trace is printed and null comes back from
                        // createFromParcel; a result of another model class fails this cast with
                        // ClassCastException.
                        model = (ParcelableModelTwo) mapper
                                .fromJson(source.readString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return model;
                }

                @Override
                public ParcelableModelTwo[] newArray(int size) {
                    return new ParcelableModelTwo[size];
                }
            };

    /**
     * Only a string goes into the parcel, with no file descriptors, so 0 is returned.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ExternalMetadataHelper.getAdvertisingMapper().toJson(this).toString());
    }
}
