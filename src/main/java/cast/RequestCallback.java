/*
 * Receives the two outcomes of a request watched by RequestTracker.
 */
package cast;

public interface RequestCallback
{
    void onRequestReplaced(final long requestId);
    
    void onRequestFinished(final int code, final long requestId, final RequestResult result);
}
