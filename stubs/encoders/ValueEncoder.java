// Stand-in for the Firebase encoders copy (package encoders): encodes an object as one bare value.
package encoders;

public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {
}
