/*
 * Shows the server's message from a study-material response as a short toast, whatever its flag.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;

import com.welbefen.iitsafalta.activity.SubjectChapterOnlyStudyMaterialActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;


public final class SubjectMaterialResponseHandler implements ApiCallback{
    private final SubjectChapterOnlyStudyMaterialActivity activity;

    public SubjectMaterialResponseHandler(SubjectChapterOnlyStudyMaterialActivity subjectChapterOnlyStudyMaterialActivity) {
        this.activity = subjectChapterOnlyStudyMaterialActivity;
    }

    @Override
    public void onSuccess(String requestTag, JSONObject response) {
        try {
            // Both branches do the same thing, so the flag value does not change what the user
            // sees.
            if (response.getString("flag").equalsIgnoreCase("Y")) {

                Toast.makeText(this.activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();

            } else {

                Toast.makeText(this.activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            // A missing flag or message key only prints a stack trace; no toast appears.
            e.printStackTrace();
        }
    }

    /**
     * Network errors are ignored, so the user gets no feedback for them.
     */
    @Override
    public void onFailure(String requestTag, VolleyError error) {

    }

}
