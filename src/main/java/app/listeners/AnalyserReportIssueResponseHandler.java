/*
 * ApiCallback for the report-issue request: onSuccess reads the server's flag and either copies
 * the activity's reportFlag and errorDescription onto its currentQuestion or shows the message in
 * a toast; onFailure only logs.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.activity.AnalyserSolutionActivity;

import app.network2.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to a question report sent from the analyser solution screen. Once the server has stored
 * it, the shown question keeps the new flag and description, so they are still there when the
 * student comes back to it; otherwise the server's message is shown.
 */
public final class AnalyserReportIssueResponseHandler implements ApiCallback {
    public final AnalyserSolutionActivity activity;

    public AnalyserReportIssueResponseHandler(AnalyserSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            // The flag is compared ignoring case, so "y" also counts; a reply without "flag"
            // throws JSONException, which is only printed and leaves the question unchanged.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                activity.currentQuestion.setReportAnIssue(activity.reportFlag);
                activity.currentQuestion.setReportDescription(activity.errorDescription);
            } else {
                // A reply whose flag is not Y and that has no message throws at getString, so no
                // toast appears.
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        Log.d("AnalyserSolutionActivity", "Volley requester " + tag + " Volley JSON post That didn't work!");
    }
}
