/*
 * Reports the outcome of a study-topic rating submission. The server message is shown either way,
 * and a page view marked success or failure is sent with storeRatingUrl. A network failure sends
 * only the failure page view, with no toast.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import com.welbefen.iitsafalta.activity.SubjectChapterStudyMaterialActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public final class StudyFeedbackListener implements ApiCallback {
    private final SubjectChapterStudyMaterialActivity activity;

    public StudyFeedbackListener(SubjectChapterStudyMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendPageView("success", "Study Topic Feedback", ApiUrls.storeRatingUrl);
            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendPageView("failure", "Study Topic Feedback", ApiUrls.storeRatingUrl);
            }
        } catch (JSONException e) {
            // A missing flag or message sends no page view at all.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        activity.sendPageView("failure", "Study Topic Feedback", ApiUrls.storeRatingUrl);
    }
}
