/*
 * Fills DoubtQusetionActivity's doubt list from the server reply: doubts is cleared, refilled on a
 * "Y" flag with id, question and both dates per record, and shown through a new
 * DoubtQuestionAdapter.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;

import com.welbefen.iitsafalta.activity.DoubtQusetionActivity;
import com.welbefen.iitsafalta.adapter.DoubtQuestionAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.DoubtItem;

public final class DoubtListResponse implements ApiCallback {

    private final DoubtQusetionActivity activity;

    public DoubtListResponse(DoubtQusetionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String requestTag, JSONObject response) {
        try {
            // Cleared before the flag check, so a non-"Y" reply leaves the list empty with no new
            // adapter set.
            activity.doubts.clear();

            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray records = response.getJSONArray("records");

                for (int i = 0; i < records.length(); i++) {
                    // A record missing any of the four keys throws JSONException, which is only
                    // printed, leaving earlier records in doubts and no adapter set.
                    JSONObject rec = records.getJSONObject(i);

                    DoubtItem d = new DoubtItem();
                    d.doubtId = rec.getString("doubt_id");
                    d.question = rec.getString("question");
                    d.questionDate = rec.getString("question_date");
                    d.answerDate = rec.getString("answer_date");

                    activity.doubts.add(d);
                }

                DoubtQuestionAdapter mAdapter = new DoubtQuestionAdapter(activity, activity.doubts);
                activity.recycle_view_question.setAdapter(mAdapter);

                activity.logDoubtQuestionListPageView("success");
            } else {
                // The server message is shown but the page view is still logged as "success";
                // network errors log "failure".
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logDoubtQuestionListPageView("success");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String requestTag, VolleyError error) {
        activity.logDoubtQuestionListPageView("failure");
    }
}
