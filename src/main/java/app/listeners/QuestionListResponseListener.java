/*
 * Builds the question list screen from an exercise response. Header values are copied into
 * activity fields, and empty or "null" texts are replaced with "". The title, select-all control
 * and bottom bar are hidden when attempt_status is "Y". Each question number becomes a
 * QuestionItem2 plus a matching QuestionAnswer, and both are appended to the activity's lists
 * behind a new QuestionAdapter. The lists are appended to without clearing, so a repeated response
 * adds the rows again. A flag other than "Y" hides the submit button and shows the message.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.QuestionListActivity;
import com.welbefen.iitsafalta.adapter.QuestionAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;
import model.QuestionAnswer;
import model.QuestionItem2;

public final class QuestionListResponseListener implements ApiCallback {

    public final QuestionListActivity activity;

    public QuestionListResponseListener(QuestionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requestId, JSONObject response) {
        try {
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                JSONObject ob = response.getJSONObject("records");

                activity.txttitle.setText(ob.getString("exercise_name"));

                // The fields take values from keys with other names: classId holds
                // total_questions, courseId holds attempt_questions, batchId holds attempt_id and
                // categoryId holds attempt_status.
                activity.sessionId = ob.getString("id");
                activity.classId = ob.getString("total_questions");
                activity.totalAttempt = ob.getString("total_attempt");
                activity.courseId = ob.getString("attempt_questions");
                activity.batchId = ob.getString("attempt_id");
                activity.categoryId = ob.getString("attempt_status");

                activity.totalperone.setText("" + activity.classId);

                // A non-numeric count throws NumberFormatException here. The JSONException catch
                // does not handle it, so the callback stops.
                if (activity.classId != null && !activity.classId.isEmpty() && !activity.classId.equals("null")) {

                    Integer.parseInt(activity.classId);

                }

                // On Android, getString returns the text "null" for a JSON null, so that text is
                // treated like an empty value and replaced with "".
                if (activity.batchId == null || activity.batchId.isEmpty() || activity.batchId.equals("null")) {
                    activity.batchId = "";
                }

                if (activity.courseId == null || activity.courseId.isEmpty() || activity.courseId.equals("null")) {
                    activity.courseId = "";
                }

                // When the attempt count is missing, "0" is shown but the field itself becomes "".
                if (activity.totalAttempt != null && !activity.totalAttempt.isEmpty() && !activity.totalAttempt.equals("null")) {
                    activity.attemptperone.setText("" + activity.totalAttempt);
                    Integer.parseInt(activity.totalAttempt);
                } else {
                    activity.attemptperone.setText("0");
                    activity.totalAttempt = "";

                }

                // categoryId cannot be null here, because getString throws for a missing key. The
                // match is case-sensitive, so "y" shows the controls.
                if (activity.categoryId.equals("Y")) {
                    activity.txttitle2.setVisibility(View.GONE);
                    activity.checkallquestion.setVisibility(View.GONE);
                    activity.laybottom.setVisibility(View.GONE);

                } else {
                    activity.txttitle2.setVisibility(View.VISIBLE);
                    activity.checkallquestion.setVisibility(View.VISIBLE);
                    activity.laybottom.setVisibility(View.VISIBLE);
                }

                JSONArray array = ob.getJSONArray("question_numbers");
                for (int i = 0; i < array.length(); i++) {

                    JSONObject ab = array.getJSONObject(i);
                    QuestionItem2 video = new QuestionItem2();

                    video.id = ab.getString("id");
                    video.isAttempt = ab.getString("is_attempt");
                    video.questionNo = ab.getString("question_no");
                    // Only an exact "Y" gives "1"; "y" or "N" gives "0".
                    if (ab.getString("is_attempt").equals("Y")) {
                        video.attemptState = "1";
                    } else {
                        video.attemptState = "0";
                    }
                    activity.questions.add(video);

                    // The answer gets only isAttempt. Adding one answer per question keeps the two
                    // lists index-aligned for the adapter.
                    QuestionAnswer answer = new QuestionAnswer();
                    ab.getString("id");
                    answer.isAttempt = ab.getString("is_attempt");
                    ab.getString("question_no");
                    activity.selectedQuestions.add(answer);

                }

                activity.adapter = new QuestionAdapter(activity, activity.questions, activity.selectedQuestions);
                activity.recycle_module.setAdapter(activity.adapter);

            } else {
                activity.submit_btn.setVisibility(View.GONE);
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A JSON error leaves the rows added so far in the lists but sets no adapter.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requestId, VolleyError error) {
        // A network failure is only printed. The screen stays empty and no message is shown.
        error.printStackTrace();
    }
}
