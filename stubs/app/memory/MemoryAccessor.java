// Stand-in for the protobuf-lite copy bundled with the SDK (package app.memory): raw reads and writes
// of object fields and array elements by offset, through sun.misc.Unsafe.
package app.memory;

import sun.misc.Unsafe;

/**
 * Int and long accessors call sun.misc.Unsafe directly with target and offset reordered; boolean,
 * byte, float and double access is left to subclasses.
 */
public abstract class MemoryAccessor {
    public final Unsafe unsafe;
    public final int variant;

    public MemoryAccessor(Unsafe unsafe, int variant) {
        this.unsafe = unsafe;
        this.variant = variant;
    }

    public final int getInt(long offset, Object target) {
        return unsafe.getInt(target, offset);
    }

    public final void putInt(int value, long offset, Object target) {
        unsafe.putInt(target, offset, value);
    }

    public final long getLong(long offset, Object target) {
        return unsafe.getLong(target, offset);
    }

    public final void putLong(Object target, long offset, long value) {
        unsafe.putLong(target, offset, value);
    }

    public abstract boolean getBoolean(Object target, long offset);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract float getFloat(Object target, long offset);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract double getDouble(Object target, long offset);

    public abstract void putDouble(Object target, long offset, double value);
}
