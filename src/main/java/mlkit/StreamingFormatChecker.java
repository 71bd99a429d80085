package mlkit;

import i7.h_2;

import java.util.LinkedList;

/**
 * The static block runs once, on first class initialization.
 */
public final class StreamingFormatChecker {
    // The logger is created but not kept
    static {
        new h_2("StreamingFormatChecker", "");
    }

    public StreamingFormatChecker() {
        new LinkedList<Integer>();
    }

}
