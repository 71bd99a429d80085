/*
 * Turns a KeyFormatMessage into a KeyPrimitive by loading the key's value bytes with KeyLoader and
 * taking the loaded key's primitive.
 */
package app.keyset;

import java.security.GeneralSecurityException;

/** A {@link PrimitiveFactory} for {@link KeyPrimitive}. */
public final class KeyFactoryImpl extends PrimitiveFactory {

  public KeyFactoryImpl() { super(KeyPrimitive.class); }

  @Override
  public final Object create(MessageValue message) throws GeneralSecurityException {
    // Passing any other message type makes this cast throw ClassCastException.
    KeyFormatMessage format = (KeyFormatMessage) message;
    return KeyLoader.load(format.getKey().getValue()).primitive();
  }
}
