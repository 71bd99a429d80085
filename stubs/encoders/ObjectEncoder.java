// Stand-in for the Firebase encoders copy (package encoders): encodes an object as named fields.
package encoders;

public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}
