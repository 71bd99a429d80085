// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): a repeated field's list over an array; EMPTY is the
// shared empty one.
package app.keyset;

import java.util.ArrayList;

public final class ProtoArrayList extends ArrayList<Object> implements ProtoList {
    /**
     * Stays mutable here, unlike protobuf-lite's shared empty list, which is frozen.
     */
    public static final ProtoArrayList EMPTY = new ProtoArrayList();
}
