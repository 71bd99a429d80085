/*
 * Encodes a Boolean by passing it to the value context's add, so it becomes one JSON value rather
 * than an object.
 */
package app.json.encoding;

import java.io.IOException;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

/** An Encoder that encodes booleans */
public final class BooleanEncoder implements ValueEncoder<Boolean> {

 @Override
 public void encode(Boolean value, ValueEncoderContext ctx) throws IOException {
    ctx.add(value);
  }
}
