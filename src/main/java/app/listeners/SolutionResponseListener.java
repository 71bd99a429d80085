/*
 * Callback for an API request made by JEEShikharSolutionActivity. Both outcomes log the request
 * id. On success the server's "message" is shown as a short toast whatever "flag" holds, because
 * both branches run the same call. On failure nothing is shown to the user.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.JEEShikharSolutionActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;

public final class SolutionResponseListener implements ApiCallback {
    public final JEEShikharSolutionActivity activity;

    public SolutionResponseListener(JEEShikharSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String requestId, JSONObject response) {
        Log.d("JEEShikharSolutionActivity", "Volley requester " + requestId);
        Log.d("JEEShikharSolutionActivity", "Volley JSON post" + response);
        try {
            // getString throws JSONException when "flag" or "message" is missing. The catch then
            // only prints the trace, and no toast appears.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String requestId, VolleyError error) {
        Log.d("JEEShikharSolutionActivity", "Volley requester " + requestId);
        // The VolleyError itself is not logged, only a fixed text.
        Log.d("JEEShikharSolutionActivity", "Volley JSON postThat didn't work!");
    }
}
