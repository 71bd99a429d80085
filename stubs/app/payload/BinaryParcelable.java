// Stand-in for the video-player SDK's extra parcel a playlist item carries (missing from the tree).
package app.payload;

import android.os.Parcelable;

public interface BinaryParcelable extends Parcelable {}
