// Stand-in for the Firebase encoders copy (package encoders): the named fields of one encoded object.
package encoders;

import java.io.IOException;

/**
 * Firebase's context also takes double, float, boolean and nested-object fields.
 */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
