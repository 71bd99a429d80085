// Stand-in for the SDK's error sink of its cast code (missing from the tree; package errors): takes
// a cast error's code and message.
package errors;

public interface ErrorReporter {
    void reportError(int code, String message);
}
