package app.keyset;

/** An object that can combine two byte arrays. */
public interface ByteArrayCombiner {
  /**
   * Combines two byte arrays.
   *
   * @return the combined byte array.
   */
  public byte[] combine(final byte[] array1, final byte[] array2);
}
