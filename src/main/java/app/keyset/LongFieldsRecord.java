/*
 * Holds five Long fields, read from a JSON string through IndexedRecord.parseMap under the integer
 * keys 0 to 4. toMap writes them back under the same keys.
 */
package app.keyset;

import java.util.HashMap;

public final class LongFieldsRecord extends IndexedRecord {

  public Long out1;
  public Long out2;
  public Long qci;
  public Long bpp;
  public Long trackId;

  public LongFieldsRecord(String json) {
    HashMap map = IndexedRecord.parseMap(json);
    // When parsing yields null, all five fields stay null.
    if (map != null) {
      out1 = (Long) map.get(0);
      out2 = (Long) map.get(1);
      qci = (Long) map.get(2);
      bpp = (Long) map.get(3);
      trackId = (Long) map.get(4);
    }
  }

  @Override
  public final HashMap toMap() {
    HashMap map = new HashMap();
    // Null fields are still put, so the map always holds five entries.
    map.put(0, out1);
    map.put(1, out2);
    map.put(2, qci);
    map.put(3, bpp);
    map.put(4, trackId);
    return map;
  }

}
