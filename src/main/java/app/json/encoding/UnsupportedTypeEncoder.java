/*
 * Serves as the last-resort object encoder: it writes nothing and throws an EncodingException
 * naming the canonical class name of the object it was given.
 */
package app.json.encoding;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

/** An Encoder which throws an exception. */
public final class UnsupportedTypeEncoder
    implements ObjectEncoder<Object> {

  @Override
  public void encode(
      Object obj, ObjectEncoderContext ctx) {
    throw new EncodingException(
        "Couldn't find encoder for type "
            + obj.getClass().getCanonicalName());
  }
}
