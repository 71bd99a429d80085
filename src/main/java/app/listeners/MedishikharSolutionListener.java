/*
 * Toasts the server's message for a solution-screen request, whatever the flag says, after logging
 * the request tag and the full reply at error level.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.MedishikharSolutionActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;

/**
 * Shows a toast with the server message — no further UI mutation.
 */
public final class MedishikharSolutionListener implements app.network2.ApiCallback {

    public final MedishikharSolutionActivity activity;

    public MedishikharSolutionListener(MedishikharSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        Log.e("MedishikharSolutionActivity", "Volley requester " + requester);
        Log.e("MedishikharSolutionActivity", "Volley JSON post" + response);
        try {
            // Both branches show the same toast; the flag only decides which branch runs.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A reply without a flag or message is only printed, so no toast appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
    }
}
