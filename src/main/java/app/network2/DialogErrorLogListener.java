/*
 * Error listener that prints the error's stack trace and dismisses the owner's dialog if it is
 * showing. It then passes the error to the owner's callback, if one is set, with the tag POSTCALL.
 */
package app.network2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DialogErrorLogListener implements Response.ErrorListener {

    public final ApiClient owner;
    public final String tag;

    public DialogErrorLogListener(ApiClient context) {
        this.owner = context;
        this.tag = "POSTCALL";
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Exceptions from dismissal are printed, so the callback still runs.
        try {

            if (owner.dialog != null && owner.dialog.isShowing())
                owner.dialog.dismiss();

        } catch (Exception ex) {
            ex.printStackTrace();

        }
        if (owner.callback != null)
            owner.callback.onFailure(tag, error);
    }

}
