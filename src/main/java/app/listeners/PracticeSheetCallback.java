/*
 * Loads a subject practice sheet into the local database for
 * SubjectPracticeSheetInstructionActivity. On a "Y" flag it walks records.questions and copies
 * each entry whose test_type is "ps" into a QuestionItem, inserting it through dbHelper. It then
 * shows the question count and logs the page view. A non-"Y" reply shows the server message
 * instead. Every outcome except a JSON parse error ends in logPageView.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.SubjectPracticeSheetInstructionActivity;
import app.network2.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.QuestionItem;

public final class PracticeSheetCallback implements ApiCallback {

    public final SubjectPracticeSheetInstructionActivity activity;

    public PracticeSheetCallback(SubjectPracticeSheetInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {

        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {

                JSONObject records = response.getJSONObject("records");
                JSONArray jsonArray = records.getJSONArray("questions");

                // Each question is inserted as soon as it is parsed. A missing key partway through
                // throws, leaves the earlier rows in the database, and skips both the count and
                // the page-view log.
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String test_type = jsonObject.getString("test_type");
                    // Compared case-insensitively; entries with any other test type are skipped.
                    if (test_type.equalsIgnoreCase("ps")) {
                        QuestionItem questionItem = new QuestionItem();
                        questionItem.questionId = jsonObject.getString("question_id");
                        questionItem.testId = jsonObject.getString("test_id");
                        questionItem.testType = jsonObject.getString("test_type");
                        questionItem.questionTitle = jsonObject.getString("question_title");
                        questionItem.questionType = jsonObject.getString("question_type");
                        questionItem.paragraph = jsonObject.getString("paragraph");
                        questionItem.topicId = jsonObject.getString("topic_id");
                        questionItem.pvt = jsonObject.getString("pvt");
                        questionItem.nvt = jsonObject.getString("nvt");
                        questionItem.difficulty = jsonObject.getString("difficulty");

                        // All five option keys must be present, or getString throws.
                        JSONObject options = jsonObject.getJSONObject("options");
                        questionItem.option1 = options.getString("option_1");
                        questionItem.option2 = options.getString("option_2");
                        questionItem.option3 = options.getString("option_3");
                        questionItem.option4 = options.getString("option_4");
                        questionItem.option5 = options.getString("option_5");

                        questionItem.answerOption = jsonObject.getString("answer_option");
                        // An empty optionValue marks the question as not yet answered.
                        questionItem.optionValue = "";
                        questionItem.solution = jsonObject.getString("solution");
                        questionItem.keyTakeaway = jsonObject.getString("key_takeaway");
                        questionItem.linkedVideo = jsonObject.getString("linked_video");
                        questionItem.idealTime = jsonObject.getString("ideal_time");
                        questionItem.isProofReading = jsonObject.getString("is_proof_reading");
                        questionItem.status = jsonObject.getString("status");
                        questionItem.sort = jsonObject.getString("sort");
                        questionItem.createdBy = jsonObject.getString("created_by");
                        questionItem.createdAt = jsonObject.getString("created_at");
                        questionItem.updatedBy = jsonObject.getString("updated_by");
                        questionItem.updatedAt = jsonObject.getString("updated_at");
                        // Numbered by position in the full array, so skipped entries leave gaps.
                        // For example, types ps, mock, ps give numbers "1" and "3".
                        questionItem.questionNumber = "" + (i + 1);
                        activity.dbHelper.insertQuestion(questionItem);
                    }


                }

                // Counts every entry in questions, including skipped ones. For example, three
                // entries of which two are "ps" show 3.
                activity.num_question.setText("" + jsonArray.length());
                activity.logPageView();


            } else {
                // If "message" is missing, getString throws here and logPageView is skipped.
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logPageView();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // A network failure makes the same log call as success and gives no other feedback.
        activity.logPageView();
    }
}
