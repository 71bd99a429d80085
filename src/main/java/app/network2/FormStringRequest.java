/*
 * GET request that returns the body as a string; fetchString sends it with ParsedJsonListener and
 * StringErrorListener. getHeaders builds a new map on each call, holding x-api-key, an Accept of
 * application/json, a Content-Type value and a Basic Authorization header.
 */
package app.network2;

import android.util.Base64;

import net.norvivia.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class FormStringRequest extends StringRequest {

    public FormStringRequest(String url, ParsedJsonListener parsedJsonListener, StringErrorListener stringErrorListener) {
        super(Method.GET, url, parsedJsonListener, stringErrorListener);
    }

    @Override
    public Map<String, String> getHeaders()  {

        Map<String, String> headers = new HashMap<>();
        headers.put("x-api-key", "YOUR_API_KEY");
        headers.put("Accept","application/json");
        headers.put("Content-Type","application/x-www-form-urlenco");
        // The Basic value is the Base64 of the fixed credential string's bytes. NO_WRAP keeps a
        // line break out of the header.
        headers.put("Authorization", "Basic " + Base64.encodeToString(("USERNAME:PASSWORD").getBytes(), Base64.NO_WRAP));
        return headers;
    }

}
