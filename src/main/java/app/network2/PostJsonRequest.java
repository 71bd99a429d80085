/*
 * POST request that carries jsonRequest as its body; postJson builds it with JsonListener and
 * FormErrorListener. Its headers are a new map with x-api-key and a Basic Authorization value from
 * the NO_WRAP Base64 of a fixed credential string.
 */
package app.network2;

import android.util.Base64;

import net.norvivia.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class PostJsonRequest extends JsonObjectRequest {
    public PostJsonRequest(String url, JSONObject jsonRequest,
                              JsonListener jsonListener, FormErrorListener errorListener) {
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
