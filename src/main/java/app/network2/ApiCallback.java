/*
 * Receives a request's outcome, with its tag, as parsed JSON on success or as a Volley error on
 * failure.
 */
package app.network2;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public interface ApiCallback {
    public void onSuccess(String tag, JSONObject json) throws JSONException;
    public void onFailure(String tag, VolleyError error);
}
