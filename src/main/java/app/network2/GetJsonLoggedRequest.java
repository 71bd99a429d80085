/*
 * JSON object request that getJson sends with listeners that only log, so nothing it returns
 * reaches a dialog or callback. getHeaders returns a new map with x-api-key and a Basic
 * Authorization value built from the NO_WRAP Base64 of a fixed string.
 */
package app.network2;

import android.util.Base64;

import net.norvivia.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class GetJsonLoggedRequest extends JsonObjectRequest {
    public GetJsonLoggedRequest(String url, JSONObject jsonRequest,
                                JsonLogListener listener,
                                ErrorLogListener errorListener) {
        // No HTTP method is passed, so the superclass constructor decides it.
        super(url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders()  {

        Map<String, String> headers = new HashMap<>();
        headers.put("x-api-key", "YOUR_API_KEY");
        headers.put("Authorization", "Basic " + Base64.encodeToString(("USERNAME:PASSWORD").getBytes(), Base64.NO_WRAP));
        return headers;
    }

}
