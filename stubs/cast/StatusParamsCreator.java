// Stand-in for the parcel creator of cast.StatusParams: reads its fields 2, 3 and 4 back in the
// layout StatusParams.writeToParcel writes.
package cast;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class StatusParamsCreator implements Parcelable.Creator<StatusParams> {
    @Override
    public StatusParams createFromParcel(Parcel parcel) {
        int level = 0;
        boolean enabled = false;
        boolean active = false;
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    level = ParcelReader.readInt(header, parcel);
                    break;
                case 3:
                    enabled = ParcelReader.readInt(header, parcel) != 0;
                    break;
                case 4:
                    active = ParcelReader.readInt(header, parcel) != 0;
                    break;
                default:
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        ParcelReader.checkEnd(end, parcel);
        return new StatusParams(level, enabled, active);
    }

    @Override
    public StatusParams[] newArray(int size) {
        return new StatusParams[size];
    }
}
