// Stand-in for the parcel helper of the Play services copy bundled with the SDK (package ipc).
package ipc;

public final class ParcelCodec {
    public static final int marker = 0;
}
