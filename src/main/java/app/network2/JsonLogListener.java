/*
 * Success listener that casts the response to JSONObject and converts it to a string, passing it
 * nowhere else.
 */
package app.network2;

import com.android.volley.Response;

import org.json.JSONObject;

public final class JsonLogListener implements Response.Listener {


    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        jsonObject.toString();
    }
}
