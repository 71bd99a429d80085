// Stand-in for the SDK's DRM data carried by a playlist item (missing from the tree), written from
// its callers: DrmRequestHandler answers key requests with its signature bytes and provisioning
// requests with its payload bytes.
package app.payload;

import android.os.Parcelable;

public interface BinaryParcelable extends Parcelable {
    byte[] getSignature();

    byte[] getPayload();
}
