/*
 * Lets a ValueEncoder write exactly one value into the field the writer is currently encoding. The
 * writer reuses one instance, resetting the three mutable fields before each value-encoder call.
 */
package protobuf.encoding;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueEncoderContext;

import java.io.IOException;

public final class ProtobufValueEncoderContext implements ValueEncoderContext {
    public final ProtobufWriter context;
    public boolean alreadyEncoded;
    public FieldDescriptor fieldDescriptor;
    public boolean skipDefault;

    public ProtobufValueEncoderContext(ProtobufWriter context) {
        this.alreadyEncoded = false;
        this.skipDefault = false;
        this.context = context;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        // A second add on the same field throws, so a value encoder cannot emit two values into
        // one field.
        if (this.alreadyEncoded)
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        this.alreadyEncoded = true;
        // Strings go through the writer's length-delimited path, so they are UTF-8 encoded with a
        // byte-length prefix.
        this.context.encodeObject(this.fieldDescriptor, str, this.skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        if (this.alreadyEncoded)
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        this.alreadyEncoded = true;
        this.context.encodeVarintField(this.fieldDescriptor, z ? 1 : 0, this.skipDefault);
        return this;
    }
}
