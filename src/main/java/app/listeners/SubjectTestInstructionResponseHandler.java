/*
 * Fills the test instruction screen from the response and stores its questions. On flag "Y" it
 * writes the instructions, duration, name and question count into the activity's views. It keeps
 * time_duration in testTime, then walks the questions array. Each entry whose test_type is "test"
 * is copied into a QuestionItem and inserted through the activity's dbHelper. The page visit is
 * logged with the questions URL in every outcome except a parsing error.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.activity.SubjectTestInstructionActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.QuestionItem;


public final class SubjectTestInstructionResponseHandler implements ApiCallback {
    private final SubjectTestInstructionActivity activity;

    public SubjectTestInstructionResponseHandler(SubjectTestInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // The test details sit under records.test and the questions under
                // records.questions. Both must be present or a JSONException ends the handler.
                JSONObject records = response.getJSONObject("records");
                JSONObject test = records.getJSONObject("test");
                this.activity.instruction_text.setText(test.getString("instructions"));
                this.activity.total_time.setText(test.getString("time_duration"));
                this.activity.test_name.setText(test.getString("test_name"));
                this.activity.num_question.setText(test.getString("total_questions"));
                // The duration is kept as the raw string, the same value shown in total_time.
                this.activity.testTime = test.getString("time_duration");
                JSONArray question = records.getJSONArray("questions");

                for (int index = 0; index < question.length(); ++index) {
                    JSONObject questionJson = question.getJSONObject(index);
                    // Entries with any other test_type are skipped but still use up an index.
                    if (questionJson.getString("test_type").equalsIgnoreCase("test")) {
                        QuestionItem questionItem = new QuestionItem();
                        // The number comes from the position in the full array, not from the count
                        // of questions kept. Example: if the entry at index 1 is skipped, the
                        // entry at index 2 is stored as question "3".
                        questionItem.questionNumber = "" + (index + 1);
                        questionItem.questionId = questionJson.getString("question_id");
                        questionItem.testId = questionJson.getString("test_id");
                        questionItem.testType = questionJson.getString("test_type");
                        questionItem.questionTitle = questionJson.getString("question_title");
                        questionItem.questionType = questionJson.getString("question_type");
                        questionItem.paragraph = questionJson.getString("paragraph");
                        questionItem.topicId = questionJson.getString("topic_id");
                        questionItem.pvt = questionJson.getString("pvt");
                        questionItem.nvt = questionJson.getString("nvt");
                        questionItem.difficulty = questionJson.getString("difficulty");
                        // Exactly five option keys are read. A missing option_5 or any other
                        // missing field throws and stops the loop.
                        JSONObject options = questionJson.getJSONObject("options");
                        questionItem.option1 = options.getString("option_1");
                        questionItem.option2 = options.getString("option_2");
                        questionItem.option3 = options.getString("option_3");
                        questionItem.option4 = options.getString("option_4");
                        questionItem.option5 = options.getString("option_5");
                        questionItem.answerOption = questionJson.getString("answer_option");
                        questionItem.solution = questionJson.getString("solution");
                        questionItem.keyTakeaway = questionJson.getString("key_takeaway");
                        questionItem.linkedVideo = questionJson.getString("linked_video");
                        questionItem.idealTime = questionJson.getString("ideal_time");
                        questionItem.isProofReading = questionJson.getString("is_proof_reading");
                        questionItem.status = questionJson.getString("status");
                        questionItem.sort = questionJson.getString("sort");
                        questionItem.createdBy = questionJson.getString("created_by");
                        questionItem.createdAt = questionJson.getString("created_at");
                        questionItem.updatedBy = questionJson.getString("updated_by");
                        questionItem.updatedAt = questionJson.getString("updated_at");
                        // Each question is inserted as soon as it is built, so a later failure
                        // leaves the earlier ones stored.
                        this.activity.dbHelper.insertQuestion(questionItem);
                    }
                }

                this.activity.logPageVisit(ApiUrls.testQuestionsUrl, "succcess");
            } else {
                // A flag other than "Y" toasts the server's message, changes no views and stores
                // no questions.
                Toast.makeText(this.activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                this.activity.logPageVisit(ApiUrls.testQuestionsUrl, "failure");
            }
        } catch (JSONException e) {
            // A parsing error stops all further work, including the page-visit log.
            e.printStackTrace();
        }

    }

    @Override
    public final void onFailure(String tag, VolleyError error) {
        // A network error changes no views and only logs the visit as failed.
        this.activity.logPageVisit(ApiUrls.testQuestionsUrl, "failure");
    }

}
