// Stand-in for Play services' safe-parcel writer, bundled with the SDK under androidx.activity: the
// layout parcel.ParcelReader reads. Small fields carry their size in the header's high 16 bits.
package androidx.activity;

import android.os.Parcel;

public final class ParcelWriter {
    /** Writes an object header with a size to be filled in, and returns where the size sits. */
    public static int beginObject(int id, Parcel dest) {
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    public static void endObject(int start, Parcel dest) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    public static void writeInt(Parcel dest, int id, int value) {
        dest.writeInt((4 << 16) | id);
        dest.writeInt(value);
    }

    public static void writeBoolean(Parcel dest, int id, boolean value) {
        dest.writeInt((4 << 16) | id);
        dest.writeInt(value ? 1 : 0);
    }
}
