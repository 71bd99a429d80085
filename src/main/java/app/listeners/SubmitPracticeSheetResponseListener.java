/*
 * Handles the reply to a practice-sheet submission. On flag "Y" it deletes the sheet's local data
 * of type "ps", logs success, requests the sheet details and stores the returned ps_result_id. It
 * then opens the analysis screen, passing the chapter, subject, test and result identifiers as
 * extras. Otherwise it shows the server message and logs failure. The request tag and the reply
 * body, or on failure a short note, are written to the debug log.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.PracticeSheetAnalaysisActivity;
import com.welbefen.iitsafalta.activity.SubmitPracticeSheetActivity;

import app.network2.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;


public final class SubmitPracticeSheetResponseListener implements ApiCallback {
    
    public final SubmitPracticeSheetActivity activity;

    public SubmitPracticeSheetResponseListener(SubmitPracticeSheetActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(String str, JSONObject jSONObject) {
        int i = SubmitPracticeSheetActivity.DEFAULT_VALUE;
        Log.d("SubmitPracticeSheetActivity", "Volley requester " + str);
        Log.d("SubmitPracticeSheetActivity", "Volley JSON post" + jSONObject);
        try {
            if (jSONObject.getString("flag").equalsIgnoreCase("Y")) {
                // Local data is removed only after the server accepts the submission, so a
                // rejected or failed request leaves it in place.
                activity.localDatabase.deleteTestData(activity.psId, "ps");
                activity.logPsStatus("success");
                activity.requestPsDetails();
                // psExtra must be set before the intent is built because it supplies the
                // ps_result_id extra.
                activity.psExtra = jSONObject.getString("ps_result_id");
                activity.startActivity(new Intent(activity, PracticeSheetAnalaysisActivity.class)
                        .putExtra("from", "test")
                        .putExtra("chapterId", activity.chapterId)
                        .putExtra("mainSubjectName", activity.mainSubjectName)
                        .putExtra("mainSubjectId", activity.mainSubjectId)
                        .putExtra("subSubjectId", activity.subSubjectId)
                        .putExtra("subSubjectName", activity.subSubjectName)
                        .putExtra("chapterName", activity.chapterName)
                        .putExtra("testId", activity.psId)
                        .putExtra("type", activity.sectionType)
                        .putExtra("testTime", activity.testTime)
                        .putExtra("testName", activity.psName)
                        .putExtra("ps_result_id", activity.psExtra));
            } else {
                Toast.makeText(activity, "" + jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logPsStatus("failure");
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String str, VolleyError volleyError) {
        int i = SubmitPracticeSheetActivity.DEFAULT_VALUE;
        Log.d("SubmitPracticeSheetActivity", "Volley requester " + str);
        Log.d("SubmitPracticeSheetActivity", "Volley JSON post" + "That didn't work!");
        // A failed request only logs "failure"; local data and the screen stay as they were.
        activity.logPsStatus("failure");
    }
}
