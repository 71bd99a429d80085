/*
 * Reads a test series' instructions and questions, fills the instruction screen's labels, and
 * saves each question marked "test" to local storage under "series". The testseries object
 * supplies both the on-screen text and the activity's instruction and testTime fields. Questions
 * are saved one at a time as they are parsed, so a failure partway leaves the earlier ones stored.
 * Each outcome is logged as a page event.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.activity.PracticeTestInstructionActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import model.QuestionItem;

public final class PracticeTestInstructionListener implements ApiCallback {
    public final PracticeTestInstructionActivity activity;

    public PracticeTestInstructionListener(PracticeTestInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject records = response.getJSONObject("records");
                JSONObject testSeriesObject = records.getJSONObject("testseries");
                activity.instruction = testSeriesObject.getString("instructions");
                activity.instruction_text.setText(testSeriesObject.getString("instructions"));
                activity.total_time.setText(testSeriesObject.getString("time_duration"));
                activity.test_name.setText(testSeriesObject.getString("test_name"));
                activity.num_question.setText(testSeriesObject.getString("total_questions"));
                // time_duration is both shown in total_time and kept unchanged as a string in
                // testTime.
                activity.testTime = testSeriesObject.getString("time_duration");
                JSONArray questionsArray = records.getJSONArray("questions");
                for (int i = 0; i < questionsArray.length(); i++) {
                    JSONObject subObject = questionsArray.getJSONObject(i);
                    // Only entries whose test_type is "test" (in any case) are saved. Skipped
                    // entries still use up a position number.
                    if (subObject.getString("test_type").equalsIgnoreCase("test")) {
                        QuestionItem questionItem = new QuestionItem();
                        // The number comes from the entry's position in the whole array, not from
                        // a count of saved questions: i = 0 gives "1", and if the second of three
                        // entries is skipped, the saved ones are numbered 1 and 3.
                        questionItem.questionNumber = i + 1 + "";
                        questionItem.questionId = subObject.getString("testseries_question_id");
                        questionItem.testId = subObject.getString("testseries_id");
                        questionItem.testType = subObject.getString("test_type");
                        questionItem.subjectId = subObject.getString("subject_id");
                        // The subject name is read from the "section" key.
                        questionItem.subjectName = subObject.getString("section");
                        questionItem.subSubjectId = subObject.getString("sub_subject_id");
                        questionItem.chapterId = subObject.getString("chapter_id");
                        questionItem.subSubjectName = subObject.getString("sub_subject_name");
                        questionItem.questionTitle = subObject.getString("question_title");
                        questionItem.questionType = subObject.getString("question_type");
                        questionItem.paragraph = subObject.getString("paragraph");
                        questionItem.topicId = subObject.getString("topic_id");
                        questionItem.pvt = subObject.getString("pvt");
                        questionItem.nvt = subObject.getString("nvt");
                        questionItem.difficulty = subObject.getString("difficulty");
                        // Options are read only for single and multiple questions, and then all
                        // five option keys must be present. Any other type gets five empty strings
                        // instead of nulls.
                        if (subObject.getString("question_type").equalsIgnoreCase("single") || subObject.getString("question_type").equalsIgnoreCase("multiple")) {
                            JSONObject subObj = subObject.getJSONObject("options");
                            questionItem.option1 = subObj.getString("option_1");
                            questionItem.option2 = subObj.getString("option_2");
                            questionItem.option3 = subObj.getString("option_3");
                            questionItem.option4 = subObj.getString("option_4");
                            questionItem.option5 = subObj.getString("option_5");
                        } else {
                            questionItem.option1 = "";
                            questionItem.option2 = "";
                            questionItem.option3 = "";
                            questionItem.option4 = "";
                            questionItem.option5 = "";
                        }
                        questionItem.answerOption = subObject.getString("answer_option");
                        questionItem.solution = subObject.getString("solution");
                        questionItem.keyTakeaway = subObject.getString("key_takeaway");
                        questionItem.linkedVideo = subObject.getString("linked_video");
                        questionItem.idealTime = subObject.getString("ideal_time");
                        questionItem.isProofReading = subObject.getString("is_proof_reading");
                        questionItem.status = subObject.getString("status");
                        questionItem.sort = subObject.getString("sort");
                        questionItem.createdBy = subObject.getString("created_by");
                        questionItem.createdAt = subObject.getString("created_at");
                        questionItem.updatedBy = subObject.getString("updated_by");
                        questionItem.updatedAt = subObject.getString("updated_at");
                        // Each question is stored as soon as it is parsed, before the next entry
                        // is read.
                        activity.localStorage.saveQuestion(questionItem, "series");
                    }
                }
                activity.logPageEvent(ApiUrls.testseriesQuestionsUrl, "success");
            } else {
                Toast.makeText(activity, response.getString("message") + "", Toast.LENGTH_SHORT).show();
                activity.logPageEvent(ApiUrls.testseriesQuestionsUrl, "failure");
            }
        } catch (JSONException e) {
            // A missing key stops the loop. Questions saved before it stay in storage, and no page
            // event is logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        // A network failure changes no labels and stores nothing; it only prints the error and
        // logs a failure event.
        error.printStackTrace();
        activity.logPageEvent(ApiUrls.analyzerQuestionsUrl, "failure");
    }
}
