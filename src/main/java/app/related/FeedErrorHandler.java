/*
 * Turns a failed related feed request into numbered warnings sent through the reporter, choosing
 * the code from the error's message, HTTP status and type.
 */
package app.related;

import app.events.PlaybackEventHandler;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public final class FeedErrorHandler {
    public RelatedListener listener;
    public PlaybackEventHandler reporter;

    public FeedErrorHandler(RelatedListener relatedListener, PlaybackEventHandler eventHandler) {
        listener = relatedListener;
        reporter = eventHandler;
    }

    public final void handleError(VolleyError volleyError) {
        // A RuntimeException cause with a "Bad URL" message reports only 302003 and returns, so
        // the status and type checks below are skipped.
        if (volleyError.getCause() instanceof RuntimeException && volleyError.getMessage() != null && volleyError.getMessage().contains("Bad URL")) {
            reporter.reportWarning(302003, "Error code: 302003 Related malformed URL");
            return;
        }
        NetworkResponse networkResponse = volleyError.networkResponse;
        // The checks that follow are independent, so one error can report twice: a NetworkError
        // carrying a 404 response reports 302400 and then 302001.
        if (networkResponse != null) {
            int clientStatus = networkResponse.statusCode;
            if (clientStatus >= 400 && clientStatus <= 499) {
                reporter.reportWarning(302400, "Error code: 302400 Related Feed NetworkError");
            }
            int serverStatus = volleyError.networkResponse.statusCode;
            if (serverStatus >= 500 && serverStatus <= 599) {
                reporter.reportWarning(302599, "Error code: 302599 Related Feed NetworkError");
            }
        }
        // With no response and no NetworkError, nothing is reported.
        if (volleyError instanceof NetworkError) {
            reporter.reportWarning(302001, "Error code: 302001 Related Feed NetworkError");
        }
    }
}
