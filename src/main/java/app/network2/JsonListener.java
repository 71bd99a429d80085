/*
 * Success listener that casts the response to JSONObject and dismisses the owner's dialog if it is
 * showing. It then passes the object to the owner's callback under the tag POSTCALL.
 */
package app.network2;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonListener implements Response.Listener {
    public final ApiClient owner;
    public final String tag;

    public JsonListener(ApiClient cl) {
        this.owner = cl;
        this.tag = "POSTCALL";

    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            if (owner.dialog != null && owner.dialog.isShowing()) {

                owner.dialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        if (owner.callback != null) {
            try {
                // A JSONException from the callback is printed and swallowed, so it never reaches
                // onFailure.
                owner.callback.onSuccess(tag, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
