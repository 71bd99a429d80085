// Stand-in for Play services' safe-parcelable base bundled with the SDK (package parcel): a
// Parcelable with no special contents.
package parcel;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
