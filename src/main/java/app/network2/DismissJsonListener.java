/*
 * Success listener that casts the response to JSONObject and dismisses the owner's dialog if it is
 * showing. It then gives the object to the owner's callback under the tag POSTCALL and finally
 * calls dismiss again.
 */
package app.network2;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class DismissJsonListener  implements Response.Listener {
    public final ApiClient owner;
    public final String tag;

    public DismissJsonListener(ApiClient cl_dialog){
        this.owner = cl_dialog;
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
                owner.callback.onSuccess(tag, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This second dismiss runs after the callback whenever the dialog is non-null. It has no
        // isShowing check and sits outside any try, so an exception from it propagates.
        if (owner.dialog != null)
            owner.dialog.dismiss();
    }
}
