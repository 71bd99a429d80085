/*
 * Error listener that only prints the error's stack trace, touching no dialog or callback.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLogListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();

    }
}
