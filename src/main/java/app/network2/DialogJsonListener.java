/*
 * Success listener that casts the response to JSONObject and dismisses the owner's dialog if it is
 * showing. It then hands the object to the owner's callback under the tag POSTCALL.
 */
package app.network2;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class DialogJsonListener implements Response.Listener {
    public final String tag;
    public final ApiClient owner;

    public DialogJsonListener(ApiClient cl_dialog){
        this.owner = cl_dialog;
        this.tag = "POSTCALL";
    }
    @Override
    public void onResponse(Object response) {
        // If the request delivers anything but a JSONObject, this cast throws ClassCastException
        // before the dialog is touched.
        JSONObject jsonObject = (JSONObject) response;
        try {
            if (owner.dialog != null && owner.dialog.isShowing()) {

                owner.dialog.dismiss();

            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }

        if (owner.callback != null) {
            // A JSONException thrown from onSuccess is printed here and never becomes an onFailure
            // call.
            try {
                owner.callback.onSuccess(tag, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
