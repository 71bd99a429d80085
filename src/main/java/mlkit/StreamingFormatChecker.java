package mlkit;

import util.Logger;

import java.util.LinkedList;

/**
 * The static block runs once, on first class initialization.
 */
public final class StreamingFormatChecker {
    // The logger is created but not kept
    static {
        new Logger("StreamingFormatChecker", "");
    }

    public StreamingFormatChecker() {
        new LinkedList<Integer>();
    }

}
