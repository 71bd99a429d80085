// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the format of an elliptic-curve key: its
// parameters and its key bytes.
package app.keyset;

public class CurveKeyFormat implements MessageValue {
    public ParamsMessage params = ParamsMessage.getDefaultInstance();
    public ByteSequence keyValue = ByteSequence.EMPTY;

    public final ParamsMessage getParams() {
        return params;
    }

    public final ByteSequence getKeyValue() {
        return keyValue;
    }
}
