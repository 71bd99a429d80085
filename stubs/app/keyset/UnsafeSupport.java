// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the shared memory accessor and the byte writes
// done through word-aligned int access, for either byte order.
package app.keyset;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

public final class UnsafeSupport {
    public static final boolean BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    public static final app.memory.MemoryAccessor ACCESSOR = new UnsafeMemoryAccessor(loadUnsafe());

    /**
     * Throws when Unsafe cannot be read; protobuf's UnsafeUtil returns null instead.
     */
    public static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        putByte(target, offset, value, (int) (((~offset) & 3) << 3));
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        putByte(target, offset, value, (int) ((offset & 3) << 3));
    }

    private static void putByte(Object target, long offset, byte value, int shift) {
        long aligned = offset & ~3L;
        int word = ACCESSOR.getInt(aligned, target);
        word = (word & ~(0xFF << shift)) | ((value & 0xFF) << shift);
        ACCESSOR.putInt(word, aligned, target);
    }
}
