/*
 * Encodes a String by passing it unchanged to the value context, producing one JSON string value.
 */
package app.json.encoding;

import java.io.IOException;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

/** An Encoder that encodes strings */
public final class StringEncoder implements ValueEncoder<String> {

 @Override
 public void encode(String value, ValueEncoderContext ctx) throws IOException {
    ctx.add(value);
  }
}
