// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): R8-merged helpers: the null check of map entries
// and the HPKE algorithm lookups. HPKE is not rebuilt: the lookups give the algorithm ids.
package app.keyset;

public final class CommonSupport {
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static int createKem(HpkeParams params) {
        return params.kem;
    }

    public static int createKdf(HpkeParams params) {
        return params.kdf;
    }

    public static int createAead(HpkeParams params) {
        return params.aead;
    }
}
