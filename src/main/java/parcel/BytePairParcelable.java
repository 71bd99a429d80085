/*
 * Parcelable contract that exposes two byte arrays and targets API level 18.
 */
package parcel;

import android.annotation.TargetApi;
import android.os.Parcelable;

@TargetApi(18)
public interface BytePairParcelable extends Parcelable {
    byte[] firstBytes();

    byte[] secondBytes();
}
