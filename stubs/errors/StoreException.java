// Stand-in for the synchronization exception of Google's data transport runtime, copied into the
// SDK under this name (no registry serves the copy).
package errors;

public final class StoreException extends RuntimeException {
    public StoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
