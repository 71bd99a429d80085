// Stand-in for the Firebase encoders copy (package encoders): the one bare value of an encoding.
package encoders;

import java.io.IOException;

public interface ValueEncoderContext {
    /**
     * Firebase's context also takes numbers and byte arrays.
     */
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
