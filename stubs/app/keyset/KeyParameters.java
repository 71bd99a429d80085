// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): the parameters of an elliptic-curve key: curve
// settings, the template of the data-encapsulation keys and the point format.
package app.keyset;

public class KeyParameters {
    public CurveSettings curveSettings = new CurveSettings();
    public KeyConfigMessage demParameters = KeyConfigMessage.getDefaultInstance();
    public int pointFormat;

    public final CurveSettings getCurveSettings() {
        return curveSettings;
    }

    public final KeyConfigMessage getDemParameters() {
        return demParameters;
    }

    public final int getPointFormat() {
        return pointFormat;
    }
}
