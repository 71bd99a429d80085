/*
 * Volley request that delivers the response body as a String. The text is decoded with the charset
 * from the response headers, or ISO-8859-1 when none is named. An unsupported charset falls back
 * to the platform default, so parsing never yields an error response.
 */
package net.norvivia;

import com.android.volley.toolbox.HttpHeaderParser;
import java.io.UnsupportedEncodingException;

import com.android.volley.NetworkResponse;
import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.Request;

public class StringRequest extends Request {
    public final Object lock;
    public  Response.Listener<String> listener;

    {
        lock = new Object();
    }

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public final void deliverResponse(Object response) {
        String response2 = (String)response;
        Response.Listener<String> listener;
        // listener is read under lock. A null listener simply skips delivery.
        synchronized(lock) {
            listener = this.listener;
        }

        if (listener != null) {
            listener.onResponse(response2);
        }
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            // Platform default charset, used only when the named charset is not supported.
            parsed = new String(response.data);
        }
        Response<String> result;
        // Cache lifetime comes from the response headers.
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        result = Response.success(parsed, cacheEntry);
        return result;
    }
}
