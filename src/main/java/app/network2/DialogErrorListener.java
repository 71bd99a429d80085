/*
 * Error listener that dismisses the owner's dialog if it is showing. It then reports the error to
 * the owner's callback, when one is set, under the fixed tag POSTCALL.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DialogErrorListener implements Response.ErrorListener {
    public final String tag;
    public final ApiClient owner;

    public DialogErrorListener(ApiClient cl_dialog){
        this.owner = cl_dialog;
        this.tag = "POSTCALL";

    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // An exception from dismissal is printed and does not block the failure callback.
        try {
            if (owner.dialog != null && owner.dialog.isShowing()) {

                owner.dialog.dismiss();
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }

            if (owner.callback != null) {
                owner.callback.onFailure(tag, error);
            }

    }
}
