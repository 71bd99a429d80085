// Stand-in for a request parcel of the Play services copy bundled with the SDK (package client).
package client;

import android.os.Parcelable;

public interface ServiceRequest extends Parcelable {
}
