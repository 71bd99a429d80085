// Stand-in for the video-player SDK's own player error (missing from the tree), which its error
// reporter tells apart from the library's errors.
package errors;

public class PlayerException extends Exception {
    public PlayerException(String message) {
        super(message);
    }
}
