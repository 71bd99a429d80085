/*
 * Error listener that dismisses the owner's dialog when it is showing and prints any exception
 * from that. It then reports the error to the owner's callback, if one is set, under the fixed tag
 * POSTCALL.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FormErrorListener implements Response.ErrorListener {
    public final ApiClient owner;
    public final String tag;

    public FormErrorListener(ApiClient cl) {
        this.owner = cl;
        this.tag = "POSTCALL";

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            if (owner.dialog != null && owner.dialog.isShowing()) {

                owner.dialog.dismiss();
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
        if (owner.callback != null)
            owner.callback.onFailure(tag, error);
    }
}
