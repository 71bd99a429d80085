/*
 * Handles the test-details response for JEEShikharTestInstructionActivity. A "Y" flag fills the
 * instruction, duration, name and question-count views from records.jeeshikhar and copies the
 * instructions and duration into activity fields. It then turns each "test"-type entry of
 * records.questions into a QuestionItem and saves it through sessionStore under "jee". Any other
 * flag toasts the server message. Each outcome logs a page view for jeeshikharQuestionsUrl with
 * success or failure.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.JEEShikharTestInstructionActivity;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.QuestionItem;

/**
 * Handles the JEE Shikhar instructions API response.
 * On success, populates test metadata (name, duration, instructions) in UI,
 * then parses the "questions" array and saves only "test" type records to the DB.
 * On failure, shows the server error message via Toast.
 */
public final class JeeShikharInstructionsResponseListener implements ApiCallback {

    public final JEEShikharTestInstructionActivity activity;

    public JeeShikharInstructionsResponseListener(JEEShikharTestInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                JSONObject records = response.getJSONObject("records");

                // Populate test metadata fields in the UI
                JSONObject jeeshikhar = records.getJSONObject("jeeshikhar");
                // The same instructions string is both kept on the activity and displayed.
                activity.instruction = jeeshikhar.getString("instructions");
                activity.instruction_text.setText(jeeshikhar.getString("instructions"));
                activity.total_time.setText(jeeshikhar.getString("time_duration"));
                activity.test_name.setText(jeeshikhar.getString("test_name"));
                activity.num_question.setText(jeeshikhar.getString("total_questions"));
                // testTime holds the same duration text shown in total_time.
                activity.testTime = jeeshikhar.getString("time_duration");

                // If "questions" is missing, the outer catch runs after the metadata views are
                // already filled, so the details show alongside the "Unable to load" toast.
                JSONArray questionsArr = records.getJSONArray("questions");
                // Only "test" type questions are saved; other types are skipped.
                for (int i = 0; i < questionsArr.length(); i++) {
                    // A missing key in one question skips only that question, because saveQuestion
                    // is never reached for it.
                    try {
                    JSONObject item = questionsArr.getJSONObject(i);
                    if (item.getString("test_type").equalsIgnoreCase("test")) {
                        QuestionItem question = new QuestionItem();
                        // The number is the entry's position in the whole array plus one, counting
                        // skipped non-test entries. So if entry 0 is not "test", the first saved
                        // question is numbered "2".
                        question.questionNumber = "" + (i + 1);
                        question.questionId = item.getString("jeeshikhar_question_id");
                        question.testId = item.getString("jeeshikhar_test_id");
                        question.testType = item.getString("test_type");
                        question.subjectId = item.getString("subject_id");
                        question.subjectName = item.getString("section");
                        question.subSubjectId = item.getString("sub_subject_id");
                        question.chapterId = item.getString("chapter_id");
                        question.subSubjectName = item.getString("sub_subject_name");
                        question.questionTitle = item.getString("question_title");
                        question.questionType = item.getString("question_type");
                        question.paragraph = item.getString("paragraph");
                        question.topicId = item.getString("topic_id");
                        question.pvt = item.getString("pvt");
                        question.nvt = item.getString("nvt");
                        question.difficulty = item.getString("difficulty");

                        // Options only present for single/multiple choice question types
                        if (item.getString("question_type").equalsIgnoreCase("single") || item.getString("question_type").equalsIgnoreCase("multiple")) {
                            JSONObject options = item.getJSONObject("options");
                            question.option1 = options.getString("option_1");
                            question.option2 = options.getString("option_2");
                            question.option3 = options.getString("option_3");
                            question.option4 = options.getString("option_4");
                            question.option5 = options.getString("option_5");
                        } else {
                            // Other question types get empty options
                            question.option1 = "";
                            question.option2 = "";
                            question.option3 = "";
                            question.option4 = "";
                            question.option5 = "";
                        }

                        question.answerOption = item.getString("answer_option");
                        question.solution = item.getString("solution");
                        question.keyTakeaway = item.getString("key_takeaway");
                        question.linkedVideo = item.getString("linked_video");
                        question.idealTime = item.getString("ideal_time");
                        question.isProofReading = item.getString("is_proof_reading");
                        question.status = item.getString("status");
                        question.sort = item.getString("sort");
                        question.createdBy = item.getString("created_by");
                        question.createdAt = item.getString("created_at");
                        question.updatedBy = item.getString("updated_by");
                        question.updatedAt = item.getString("updated_at");
                        // Each matching question is saved as soon as it is parsed, so questions
                        // saved before a later failure remain saved.
                        activity.sessionStore.saveQuestion(question, "jee");
                    }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Success is logged even when some individual questions failed to parse.
                activity.logPageView(ApiUrls.jeeshikharQuestionsUrl, "success");
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logPageView(ApiUrls.jeeshikharQuestionsUrl, "failure");
            }
        } catch (JSONException e) {
            // A missing flag, message, records or metadata key lands here, so the user sees a
            // generic message instead of the server's.
            e.printStackTrace();
            Toast.makeText(activity, "Unable to load test details", Toast.LENGTH_SHORT).show();
            activity.logPageView(ApiUrls.jeeshikharQuestionsUrl, "failure");
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // Transport errors are printed and logged but show nothing to the user.
        error.printStackTrace();
        activity.logPageView(ApiUrls.jeeshikharQuestionsUrl, "failure");
    }
}
