/*
 * Loads a test's instructions and header details into the instruction screen, then stores each
 * question whose test_type is "test" in local storage under "medishikhar". The header fields are
 * set before the question loop. A missing question key therefore throws after the header is shown
 * and after the earlier questions are already saved. The page log records success or failure
 * against the questions URL.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.MedishikharTestInstructionActivity;

import app.network2.ApiCallback;
import app.network2.ApiUrls;



import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.QuestionItem;

public final class MedishikharInstructionResponseListener implements ApiCallback {

    public final MedishikharTestInstructionActivity activity;

    public MedishikharInstructionResponseListener(MedishikharTestInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject jobj_records = response.getJSONObject("records");
                JSONObject jobj_medishikhar = jobj_records.getJSONObject("medishikhar");
                // instructionText and testTime keep the raw strings on the activity in addition to
                // the text views.
                activity.instructionText = jobj_medishikhar.getString("instructions");
                activity.instruction_text.setText(jobj_medishikhar.getString("instructions"));
                activity.total_time.setText(jobj_medishikhar.getString("time_duration"));
                activity.test_name.setText(jobj_medishikhar.getString("test_name"));
                activity.num_question.setText(jobj_medishikhar.getString("total_questions"));

                activity.testTime = jobj_medishikhar.getString("time_duration");
                JSONArray jarray_questions = jobj_records.getJSONArray("questions");
                for (int i = 0; i < jarray_questions.length(); i++) {
                    JSONObject jobj_questions = jarray_questions.getJSONObject(i);
                    // Entries of other types are skipped but still advance i, so question numbers
                    // follow position in the full array. If entry 1 is skipped, the saved
                    // questions get "1" and then "3".
                    if (jobj_questions.getString("test_type").equalsIgnoreCase("test")) {
                        QuestionItem questionItem = new QuestionItem();
                        questionItem.questionNumber = ""+(i+1);
                        questionItem.questionId = jobj_questions.getString("medishikhar_question_id");
                        questionItem.testId = jobj_questions.getString("medishikhar_test_id");
                        questionItem.testType = jobj_questions.getString("test_type");
                        questionItem.subjectId = jobj_questions.getString("subject_id");
                        questionItem.subSubjectId = jobj_questions.getString("sub_subject_id");
                        questionItem.chapterId = jobj_questions.getString("chapter_id");
                        // Biology questions take their subject name from sub_subject_name; all
                        // other questions use the section value.
                        if (jobj_questions.getString("section").equalsIgnoreCase("Biology")) {
                            questionItem.subjectName = jobj_questions.getString("sub_subject_name");
                        } else {
                            questionItem.subjectName = jobj_questions.getString("section");
                        }

                        questionItem.subSubjectName = jobj_questions.getString("sub_subject_name");
                        questionItem.questionTitle = jobj_questions.getString("question_title");
                        questionItem.questionType = jobj_questions.getString("question_type");
                        questionItem.paragraph = jobj_questions.getString("paragraph");
                        questionItem.topicId = jobj_questions.getString("topic_id");
                        questionItem.pvt = jobj_questions.getString("pvt");
                        questionItem.nvt = jobj_questions.getString("nvt");
                        questionItem.difficulty = jobj_questions.getString("difficulty");
                        // Only "single" and "multiple" questions read the options object, and all
                        // five option keys must be present or the parse throws. Every other type
                        // gets empty strings.
                        if (jobj_questions.getString("question_type").equalsIgnoreCase("single") || jobj_questions.getString("question_type").equalsIgnoreCase("multiple")) {
                            JSONObject jobj_options = jobj_questions.getJSONObject("options");
                            questionItem.option1 = jobj_options.getString("option_1");
                            questionItem.option2 = jobj_options.getString("option_2");
                            questionItem.option3 = jobj_options.getString("option_3");
                            questionItem.option4 = jobj_options.getString("option_4");
                            questionItem.option5 = jobj_options.getString("option_5");
                        } else {
                            questionItem.option1 = "";
                            questionItem.option2 = "";
                            questionItem.option3 = "";
                            questionItem.option4 = "";
                            questionItem.option5 = "";
                        }

                        questionItem.answerOption = jobj_questions.getString("answer_option");
                        questionItem.solution = jobj_questions.getString("solution");
                        questionItem.keyTakeaway = jobj_questions.getString("key_takeaway");
                        questionItem.linkedVideo = jobj_questions.getString("linked_video");
                        questionItem.idealTime = jobj_questions.getString("ideal_time");
                        questionItem.isProofReading = jobj_questions.getString("is_proof_reading");
                        questionItem.status = jobj_questions.getString("status");
                        questionItem.sort = jobj_questions.getString("sort");
                        questionItem.createdBy = jobj_questions.getString("created_by");
                        questionItem.createdAt = jobj_questions.getString("created_at");
                        questionItem.updatedBy = jobj_questions.getString("updated_by");
                        questionItem.updatedAt = jobj_questions.getString("updated_at");
                        // The section field is filled from "part", not from "section".
                        questionItem.section = jobj_questions.getString("part");
                        // Each question is saved as soon as it is parsed. A later failure does not
                        // undo questions already stored.
                        activity.localDataStore.saveQuestion(questionItem, "medishikhar");
                    }
                }
                // Success is logged only once every question has been processed.
                activity.sendPageLog(ApiUrls.medishikharQuestionsUrl, "success");
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendPageLog(ApiUrls.medishikharQuestionsUrl, "failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        // Network failure only logs; no toast is shown.
        activity.sendPageLog(ApiUrls.medishikharQuestionsUrl, "failure");
    }
}
