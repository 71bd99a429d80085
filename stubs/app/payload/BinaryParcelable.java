// Stand-in for the video-player SDK's extra parcel a playlist item carries (missing from the tree):
// its DRM data. DrmRequestHandler answers key requests with its signature bytes and provisioning
// requests with its payload bytes.
package app.payload;

import android.os.Parcelable;

public interface BinaryParcelable extends Parcelable {
    byte[] getSignature();

    byte[] getPayload();
}
