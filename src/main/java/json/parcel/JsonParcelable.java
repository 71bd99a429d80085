/*
 * Makes an advertising config parcelable by writing it as one JSON string through the shared
 * advertising mapper, then rebuilding it from that string with the same mapper.
 */
package json.parcel;

import advertising.AdvertisingConfig;

import android.os.Parcel;
import android.os.Parcelable;

import ad.json.AdvertisingMapper;

import metadata.ExternalMetadataHelper;

import org.json.JSONException;

public final class JsonParcelable extends AdvertisingConfig implements Parcelable {

    public static final Creator<JsonParcelable> CREATOR = new Creator<JsonParcelable>() {
        @Override
        public JsonParcelable createFromParcel(Parcel source) {
            AdvertisingMapper mapper = ExternalMetadataHelper.getAdvertisingMapper();
            String something = source.readString();
            try {
                // The parsed object is cast to JsonParcelable; a JSONException is printed and the
                // creator returns null instead of an instance.
                return (JsonParcelable) mapper.fromJson(something);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public JsonParcelable[] newArray(int size) {
            return new JsonParcelable[size];
        }
    };

    protected JsonParcelable() {
        super(null);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(
                ExternalMetadataHelper.getAdvertisingMapper().toJson(this).toString()
        );
    }
}
