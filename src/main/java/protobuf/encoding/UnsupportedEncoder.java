/*
 * Fallback encoder that always throws, naming the canonical class of the value it received.
 */
package protobuf.encoding;

import encoders.EncodingException;
import encoders.ObjectEncoder;

public final class UnsupportedEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
