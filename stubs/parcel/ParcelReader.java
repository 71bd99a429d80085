// Stand-in for Play services' safe-parcel reader bundled with the SDK (package parcel). An object is
// a header int (0xFFFF << 16 | 20293), its size and its fields; a field header holds the id in its
// low 16 bits and the size in its high 16 bits, or 0xFFFF there and the size in the next int.
package parcel;

import android.os.Parcel;

/**
 * Every check here throws IllegalArgumentException, whereas Play services' SafeParcelReader throws
 * its own SafeParcelReader.ParseException, a RuntimeException subclass.
 */
public final class ParcelReader {
    public static int readSize(int header, Parcel parcel) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads an object header and returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static String readString(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static int readInt(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        if (size != 4) {
            throw new IllegalArgumentException("Expected size 4 got " + size);
        }
        return parcel.readInt();
    }

    public static void skipField(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void checkEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }
}
