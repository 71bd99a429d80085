/*
 * POST request that carries jsonRequest as its body; postJsonRetry builds it with
 * DialogJsonListener and DialogErrorListener. getHeaders returns a new map with the same two
 * headers as PostJsonRequest: x-api-key and Basic Authorization.
 */
package app.network2;

import android.util.Base64;


import net.norvivia.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class PostLogRequest extends JsonObjectRequest {
    public PostLogRequest(String url, JSONObject jsonRequest,
                              DialogJsonListener jsonListener, DialogErrorListener errorListener) {
        super(Method.POST, url, jsonRequest, jsonListener, errorListener);

    }
    @Override
    public Map<String, String> getHeaders()  {

        Map<String, String> headers = new HashMap<>();
        headers.put("x-api-key", "YOUR_API_KEY");
        headers.put("Authorization", "Basic " + Base64.encodeToString(("USERNAME:PASSWORD").getBytes(), Base64.NO_WRAP));

        return headers;
    }
}
