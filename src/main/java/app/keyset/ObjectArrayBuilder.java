/*
 * Builds an ArrayBackedMap from key/value pairs stored alternately in one array, with pair i in
 * slots 2i and 2i+1. put and putAll grow the array as needed, and build passes count, the array
 * and this builder to ArrayBackedMap.create.
 */
package app.keyset;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** Collects key/value pairs in a flat array and builds a map from them. */
public final class ObjectArrayBuilder {
  public ObjectArrayBuilder() {}

  public Object[] entries = new Object[8];
  public int count = 0;
  public DuplicateKey pendingError;

  public final void put(Object key, Object value) {
    // The argument is a pair count, which ensureCapacity doubles into a slot count.
    ensureCapacity(count + 1);
    CommonSupport.checkEntryNotNull(key, value);
    entries[2 * count] = key;
    entries[2 * count + 1] = value;
    count++;
  }

  public final void putAll(Map map) {
    Set entries = map.entrySet();
    if (entries instanceof Collection) {
      // Reserving room for all incoming pairs at once avoids a resize on every put.
      ensureCapacity(this.count + entries.size());
    }
    for (Object entry : entries) {
      put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
    }
  }

  public final ArrayBackedMap build() {
    if (pendingError != null) {
      throw pendingError.toException();
    }
    // create receives this builder, so pendingError is checked again after it returns.
    ArrayBackedMap result = ArrayBackedMap.create(count, entries, this);
    if (pendingError != null) {
      throw pendingError.toException();
    }
    return result;
  }

  public final void ensureCapacity(int n) {
    int requiredLength = (n + n);
    if (requiredLength > entries.length) {
      // Growth is about 1.5 times plus one. If that is not enough, the size jumps to a power of
      // two: with length 8 and 10 pairs, 13 is less than 20, so highestOneBit(19) = 16 doubles to
      // 32.
      int newLength = entries.length + (entries.length >> 1) + 1;
      if (newLength < requiredLength) {
        int highestOneBit = Integer.highestOneBit(requiredLength - 1);
        newLength = highestOneBit + highestOneBit;
      }
      // If the doubling overflows to a negative number, the length is capped at Integer.MAX_VALUE.
      if (newLength < 0) {
        newLength = Integer.MAX_VALUE;
      }
      entries = Arrays.copyOf(entries, newLength);
    }
  }
}
