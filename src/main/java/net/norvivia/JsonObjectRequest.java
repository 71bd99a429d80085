/*
 * Volley request that sends a JSONObject's text as its body and parses the reply into a
 * JSONObject. The reply is read in the charset named by the response headers, or UTF-8 when none
 * is given. An unknown charset or malformed JSON becomes a ParseError response rather than an
 * exception.
 */
package net.norvivia;

import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.HttpHeaderParser;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.ParseError;

public class JsonObjectRequest extends JsonRequest<JSONObject> {
    @Deprecated
    public JsonObjectRequest(String url, JSONObject request, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Method 1 is POST. request.toString() runs before any check, so a null body throws
        // NullPointerException here, while the other constructor passes a null body through.
        super(1, url, request.toString(), listener, errorListener);
    }

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest != null ? jsonRequest.toString() : null, listener, errorListener);
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject jsonObject = new JSONObject(new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8")));
            // Cache lifetime comes from the response headers.
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            return Response.success(jsonObject, entry);
        } catch (UnsupportedEncodingException e) {
            ParseError uee = new ParseError(e);
            return Response.error(uee);
        } catch (JSONException je) {
            ParseError jee = new ParseError(je);
            return Response.error(jee);
        }
    }
}
