/*
 * Entry point that encodes a top-level object into a byte stream. It holds the class-to-encoder
 * maps and the fallback encoder, and hands all three to a fresh ProtobufWriter on each call. That
 * writer does the field-level work.
 */
package protobuf.encoding;

import config.EncoderConfig;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufEncoder {
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;

    public static final class Builder implements EncoderConfig<Builder> {
        /**
         * One shared fallback encoder instance, which throws for any value it receives.
         */
        public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();
    }

    public ProtobufEncoder(HashMap objectEncodingMap,
                           HashMap valueEncodingMap,
                           UnsupportedEncoder unsupportedEncoder) {
        this.objectEncoders = objectEncodingMap;
        this.valueEncoders = valueEncodingMap;
        this.fallbackEncoder = unsupportedEncoder;
    }

    /**
     * The top-level object is written without a tag or length prefix. Its encoder is looked up by
     * exact runtime class, so a subclass needs its own entry; if none is registered, this throws.
     * A null object writes nothing.
     */
    public final void encode(Object obj, ByteArrayOutputStream stream) throws IOException {
        ProtobufWriter writer = new ProtobufWriter(stream, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
        if (obj != null) {
            ObjectEncoder<Object> encoder = (ObjectEncoder<Object>) this.objectEncoders.get(obj.getClass());
            if (encoder != null)
                encoder.encode(obj, writer);
            else
                throw new EncodingException("No encoder for " + obj.getClass());
        }
    }
}
