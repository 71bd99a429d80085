// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): makes a primitive of one class from a key message.
package app.keyset;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory {
    public final Class primitiveClass;

    public PrimitiveFactory(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public abstract Object create(MessageValue message) throws GeneralSecurityException;
}
