/*
 * Loads the replies for one doubt into DoubtQuestionAnswerActivity. chatItems is cleared first,
 * then on a "Y" flag refilled from records; the question box and attachment path are reset, and a
 * new DoubtQuestionAnswerAdapter with the activity's PDF listener is set on the chat list.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;

import com.welbefen.iitsafalta.activity.DoubtQuestionAnswerActivity;
import com.welbefen.iitsafalta.adapter.DoubtQuestionAnswerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.DoubtItem;

public final class DoubtAnswerResponse implements ApiCallback {

    private final DoubtQuestionAnswerActivity activity;

    public DoubtAnswerResponse(DoubtQuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String requestTag, JSONObject response) {
        try {
            // Cleared before the flag check, so any other flag leaves chatItems empty while no new
            // adapter is set on the list.
            activity.chatItems.clear();
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray records = response.getJSONArray("records");
                for (int i = 0; i < records.length(); i++) {
                    JSONObject rec = records.getJSONObject(i);
                    DoubtItem d = new DoubtItem();
                    d.doubtId = rec.getString("doubt_id");
                    d.studentId = rec.getString("student_id");
                    d.facultyId = rec.getString("faculty_id");
                    d.file = rec.getString("file");
                    d.answer = rec.getString("answer");
                    d.answerDate = rec.getString("answer_date");
                    activity.chatItems.add(d);
                }

                // The input is reset only after every record was read; a missing key throws first
                // and the typed text stays.
                activity.question_doubt.setText("");
                activity.attachmentPath = "";

                DoubtQuestionAnswerAdapter mAdapter = new DoubtQuestionAnswerAdapter(
                        activity,
                        activity.chatItems,
                        activity.pdfOpenListener
                );
                activity.recycle_view_chat_question.setAdapter(mAdapter);
                // Scrolls to the position equal to the item count, toward the last entry of the
                // list.
                activity.recycle_view_chat_question.scrollToPosition(activity.chatItems.size());

                activity.logReplyListPageView("success");
            } else {
                // Both flag outcomes log "success"; only onFailure logs "failure".
                activity.logReplyListPageView("success");
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String requestTag, VolleyError error) {
        activity.logReplyListPageView("failure");
    }
}
