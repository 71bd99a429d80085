/*
 * Streams objects to an output stream in protobuf wire format. Each field is a varint key (field
 * number shifted left three bits, OR'ed with the wire type) followed by its value. encodeObject
 * picks the wire form from the value's runtime type, then falls back to registered object
 * encoders, value encoders, enum numbers and finally the fallback encoder. Nested messages go
 * through encodeNested, which runs the encoder once against a byte counter to learn the length
 * prefix and then again against the real stream. The output field is swapped and restored around
 * that first pass. Field numbers come from the Protobuf annotation on each FieldDescriptor.
 */
package protobuf.encoding;

import androidx.media3.exoplayer.drm.k_2;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public final class ProtobufWriter implements ObjectEncoderContext {
    /**
     * Not final, because encodeNested temporarily points it at a byte counter.
     */
    public OutputStream output;
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    /**
     * A single instance is reused for every value-encoder call; encodeObject resets it before each
     * use.
     */
    public final ProtobufValueEncoderContext valueContext = new ProtobufValueEncoderContext(this);
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public ProtobufWriter(ByteArrayOutputStream outputStream,
                            Map<Class<?>, ObjectEncoder<?>> objectEncoders,
                            Map<Class<?>, ValueEncoder<?>> valueEncoders,
                            ObjectEncoder<Object> fallbackEncoder) {
        this.output = outputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Throws when the descriptor carries no Protobuf annotation, so every field written must be
     * annotated.
     */
    public static int fieldNumber(FieldDescriptor fieldDescriptor) {
        ProtobufTag config = (ProtobufTag) fieldDescriptor.annotations.get(Protobuf.class);
        if (config != null)
            return config.tag;
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * The key uses wire type 0 (varint); for tag 3 the key byte is 24. A negative value takes five
     * bytes, because the unsigned shift consumes all 32 bits.
     */
    public final void encodeVarintField(FieldDescriptor fieldDescriptor, int value, boolean shouldOmitDefault) throws IOException {
        if (shouldOmitDefault && value == 0)
            return;
        ProtobufTag config = (ProtobufTag) fieldDescriptor.annotations.get(Protobuf.class);
        if (config != null) {
            writeVarint32(config.tag << 3);
            writeVarint32(value);
            return;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final ProtobufWriter encodeObject(FieldDescriptor fieldDescriptor, Object obj, boolean shouldOmitDefault) throws IOException {
        // Null is always skipped, even when defaults are not being omitted.
        if (obj == null)
            return this;
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            // The length prefix counts UTF-8 bytes, not characters: "hé" has length 3.
            if (!shouldOmitDefault || charSequence.length() != 0) {
                writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
                byte[] bytes = charSequence.toString().getBytes(UTF_8);
                writeVarint32(bytes.length);
                this.output.write(bytes);
            }
            return this;
        } else if (obj instanceof Collection) {
            // Elements are written as repeated occurrences of the same field, with omission off so
            // zeros are kept. An empty collection writes nothing.
            for (Object o : (Collection) obj)
                encodeObject(fieldDescriptor, o, false);
            return this;
        } else if (obj instanceof Map) {
            for (Map.Entry orig : ((Map<?, ?>) obj).entrySet())
                encodeNested(MAP_ENTRY_ENCODER, fieldDescriptor, orig, false);
            return this;
        } else if (obj instanceof Double) {
            Double d = (Double) obj;
            // -0.0 compares equal to 0.0, so it is omitted too. Double and Float are tested before
            // Number so they keep their fixed-width forms.
            if (!shouldOmitDefault || d != 0.0) {
                // Wire type 1: eight little-endian bytes.
                writeVarint32((fieldNumber(fieldDescriptor) << 3) | 1);
                byte[] bytes = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array();
                this.output.write(bytes);
            }
            return this;
        } else if (obj instanceof Float) {
            Float f = (Float) obj;
            if (!shouldOmitDefault || f != 0.0f) {
                // Wire type 5: four little-endian bytes.
                writeVarint32((fieldNumber(fieldDescriptor) << 3) | 5);
                byte[] bytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array();
                this.output.write(bytes);
            }
            return this;
        } else if (obj instanceof Number) {
            // Every other Number is widened to long; a negative value such as -1 therefore takes
            // ten bytes.
            long l = ((Number) obj).longValue();
            if (!shouldOmitDefault || l != 0L) {
                ProtobufTag protobuf = (ProtobufTag) fieldDescriptor.annotations.get(Protobuf.class);
                if (protobuf != null) {
                    writeVarint32(protobuf.tag << 3);
                    writeVarint64(l);
                    return this;
                }
                throw new EncodingException("Field has no @Protobuf config");
            }
            return this;
        } else if (obj instanceof Boolean) {
            boolean value = (Boolean) obj;
            encodeVarintField(fieldDescriptor, value ? 1 : 0, shouldOmitDefault);
            return this;
        } else if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            if (!shouldOmitDefault || bArr.length != 0) {
                writeVarint32(fieldNumber(fieldDescriptor) << 3 | 2);
                writeVarint32(bArr.length);
                this.output.write(bArr);
            }
            return this;
        } else {
            // Registered encoders are matched by exact class and take precedence over the enum
            // rules below.
            ObjectEncoder<Object> encoder = (ObjectEncoder<Object>) this.objectEncoders.get(obj.getClass());
            if (encoder != null) {
                encodeNested(encoder, fieldDescriptor, obj, shouldOmitDefault);
                return this;
            }
            ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                ProtobufValueEncoderContext context = this.valueContext;
                context.alreadyEncoded = false;
                context.fieldDescriptor = fieldDescriptor;
                context.skipDefault = shouldOmitDefault;
                valueEncoder.encode(obj, context);
                return this;
            } else if (obj instanceof ProtobufEnum) {
                // Enum fields always omit zero, whatever shouldOmitDefault says.
                encodeVarintField(fieldDescriptor, ((ProtobufEnum) obj).getNumber(), true);
                return this;
            } else if (obj instanceof Enum) {
                encodeVarintField(fieldDescriptor, ((Enum) obj).ordinal(), true);
                return this;
            } else {
                encodeNested(this.fallbackEncoder, fieldDescriptor, obj, shouldOmitDefault);
                return this;
            }
        }
    }

    /**
     * The encoder runs twice, so it must write the same bytes both times or the length prefix will
     * not match the body.
     */
    public final void encodeNested(ObjectEncoder<Object> objectEncoder, FieldDescriptor fieldDescriptor, Object obj, boolean shouldOmitDefault) throws IOException {
        long s;
        // first pass only measures the nested message's length
        try (ByteCounter byteCounter = new ByteCounter()) {
            OutputStream backup = this.output;
            this.output = byteCounter;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                // Restored in finally, so an exception from the encoder does not leave the writer
                // pointed at the counter.
                this.output = backup;
            }
            s = byteCounter.length;
        }
        // An empty nested message is dropped only when omitting defaults; otherwise it is written
        // as a zero-length field.
        if (!shouldOmitDefault || s != 0) {
            writeVarint32(fieldNumber(fieldDescriptor) << 3 | 2);
            writeVarint64(s);
            objectEncoder.encode(obj, this);
        }
    }

    public final void writeVarint64(long value) throws IOException {
        // Emits 7 bits at a time, low bits first, with 0x80 set on every byte except the last.
        // Example: 300 gives 0xAC then 0x02. The mask test is true while any bit above bit 6
        // remains.
        while (((-128) & value) != 0) {
            this.output.write((((int) value) & 0x7f) | 128);
            value >>>= 7;
        }
        this.output.write(((int) value) & 0x7f);
    }

    public final void writeVarint32(int i) throws IOException {
        while (true) {
            // Same scheme for int; the unsigned shift makes negative values terminate after five
            // bytes.
            if ((i & -128) == 0)
                break;
            this.output.write(i & 0x7f | 128);
            i >>>= 7;
        }
        this.output.write(i & 0x7f);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        // Zero is omitted, as with every add overload.
        encodeVarintField(fieldDescriptor, i, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException {
        // Wire type 0, written through the 64-bit varint so values above the int range keep all
        // their bits.
        if (value != 0) {
            ProtobufTag config = (ProtobufTag) fieldDescriptor.annotations.get(Protobuf.class);
            if (config != null) {
                writeVarint32(config.tag << 3);
                writeVarint64(value);
            } else {
                throw new EncodingException("Field has no @Protobuf config");
            }
        }
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        encodeObject(fieldDescriptor, obj, true);
        return this;
    }

    /**
     * Descriptors tagged 1 and 2, used by MapEntryEncoder for each entry's key and value.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR = new FieldDescriptor("key", k_2.h(android.support.v4.media.b_2.e(Protobuf.class, new ProtobufTag(1))));
    public static final FieldDescriptor VALUE_DESCRIPTOR = new FieldDescriptor("value", k_2.h(android.support.v4.media.b_2.e(Protobuf.class, new ProtobufTag(2))));
    public static final MapEntryEncoder MAP_ENTRY_ENCODER = new MapEntryEncoder();
}
