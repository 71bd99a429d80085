/*
 * Writes one map entry as a nested message, with the key under tag 1 and the value under tag 2,
 * using the writer's shared descriptors.
 */
package protobuf.encoding;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Map.Entry entry = (Map.Entry) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(ProtobufWriter.KEY_DESCRIPTOR, entry.getKey());
        objectEncoderContext.add(ProtobufWriter.VALUE_DESCRIPTOR, entry.getValue());
    }
}
