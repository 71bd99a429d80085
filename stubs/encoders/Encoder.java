// Stand-in for the encoder base of the Firebase encoders copy bundled with the SDK (package renamed
// to encoders): one value written into one context.
package encoders;

import java.io.IOException;

public interface Encoder<TValue, TContext> {
    void encode(TValue value, TContext context) throws IOException;
}
