/*
 * Accesses memory so that byte and boolean operations go through the aligned int word holding the
 * byte. The byte's shift in that word depends on UnsafeSupport.BIG_ENDIAN. Float and double values
 * travel as their int and long bit patterns through the int and long accessors.
 */
package app.keyset;

import sun.misc.Unsafe;

/**
 * A memory accessor that reads and writes bytes and booleans through word-aligned int access.
 */
public final class UnsafeMemoryAccessor extends app.memory.MemoryAccessor {
  public UnsafeMemoryAccessor(Unsafe unsafe) {
      super(unsafe, 1);
    }

  @Override
  public final double getDouble(Object target, long offset) {
      return Double.longBitsToDouble(getLong(offset, target));
    }

  @Override
  public final float getFloat(Object target, long offset) {
      return Float.intBitsToFloat(getInt(offset, target));
    }

  @Override
  public final void putBoolean(Object target, long offset, boolean value) {
      // Booleans are written as byte 1 for true and 0 for false.
      if (UnsafeSupport.BIG_ENDIAN) {
        UnsafeSupport.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
      } else {
        UnsafeSupport.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
      }
    }

  @Override
  public final void putByte(Object target, long offset, byte value) {
      if (UnsafeSupport.BIG_ENDIAN) {
        UnsafeSupport.putByteBigEndian(target, offset, value);
      } else {
        UnsafeSupport.putByteLittleEndian(target, offset, value);
      }
    }

  @Override
  public final void putDouble(Object target, long offset, double value) {
      putLong(target, offset, Double.doubleToLongBits(value));
    }

  @Override
  public final void putFloat(Object target, long offset, float value) {
      putInt(Float.floatToIntBits(value), offset, target);
    }

  @Override
  public final boolean getBoolean(Object target, long offset) {
      // The aligned word starts at offset & ~3. For offset 6 that is word 4, and the byte sits at
      // shift 8 when big-endian ((~6 & 3) << 3) or shift 16 when little-endian ((6 & 3) << 3). The
      // cast to byte keeps those 8 bits, and any nonzero value reads as true.
      if (UnsafeSupport.BIG_ENDIAN) {
        return (byte) (UnsafeSupport.ACCESSOR.getInt(~3L & offset, target) >>> (int) (((~offset) & 3) << 3)
            ) != 0;
      }
      return (byte) (UnsafeSupport.ACCESSOR.getInt(~3L & offset, target) >>> (int) ((offset & 3) << 3)
          ) != 0;
    }

}
