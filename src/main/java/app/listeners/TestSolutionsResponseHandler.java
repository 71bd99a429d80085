/*
 * Turns a test-solutions response into Question objects on the activity and shows the current one.
 * Each entry of records.my_test_answer is joined to its entry in records.questions by question_id.
 * The join fills the question text, options, correct answer and a result code. The list is then
 * indexed by currentQuestionNumber for display. Both the flag path and a network failure report
 * "success" or "failure" to sendAnalytics, while a JSONException is only logged.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.SubjectTestSolutionsActivity;

import app.network2.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.Question;

public final class TestSolutionsResponseHandler implements ApiCallback {
    public final SubjectTestSolutionsActivity activity;

    public TestSolutionsResponseHandler(SubjectTestSolutionsActivity subjectTestSolutionsActivity) {
        this.activity = subjectTestSolutionsActivity;
    }

    @Override
    public final void onSuccess(String tag, JSONObject response) {
        try {
            // A flag other than Y, in any letter case, shows the server's message as a toast.
            if (response.getString("flag").equalsIgnoreCase("Y")) {


                JSONObject records = response.getJSONObject("records");

                activity.timer_all.setText(records.getJSONObject("test").getString("time_duration"));

                JSONArray answers = records.getJSONArray("my_test_answer");

                // Any missing key aborts the whole loop, even in the getString calls whose results
                // are dropped. questionList then keeps the questions added so far and no analytics
                // call is made. Results are appended to whatever questionList already holds, since
                // nothing here clears it.
                for (int i = 0; i < answers.length(); i++) {
                    JSONObject answer = answers.getJSONObject(i);
                    Question question = new Question();
                    question.questionType = answer.getString("question_type");
                    question.userAnswer = answer.getString("ans_option");
                    answer.getString("test_id");
                    question.questionTime = answer.getString("question_time");
                    question.questionId = answer.getString("question_id");
                    String questionId = answer.getString("question_id");

                    // This is a linear search, case-insensitive on question_id, that stops at the
                    // first match. An answer with no match is still added, with only the fields
                    // set above.
                    JSONArray questions = records.getJSONArray("questions");
                    for (int j = 0; j < questions.length(); j++) {

                        JSONObject questionJson = questions.getJSONObject(j);
                        if (questionId.equalsIgnoreCase(questionJson.getString("question_id"))) {

                            questionJson.getString("test_type");
                            question.questionTitle = questionJson.getString("question_title");
                            question.paragraph = questionJson.getString("paragraph");
                            questionJson.getString("topic_id");
                            question.nvt = questionJson.getString("nvt");

                            question.pvt = questionJson.getString("pvt");
                            questionJson.getString("difficulty");
                            question.option1 = questionJson.getJSONObject("options").getString("option_1");

                            question.option2 = questionJson.getJSONObject("options").getString("option_2");
                            question.option3 = questionJson.getJSONObject("options").getString("option_3");
                            question.option4 = questionJson.getJSONObject("options").getString("option_4");

                            question.option5 = questionJson.getJSONObject("options").getString("option_5");
                            question.correctAnswer = questionJson.getString("answer_option");
                            question.solution = questionJson.getString("solution");
                            questionJson.getString("key_takeaway");
                            questionJson.getString("linked_video");
                            questionJson.getString("is_proof_reading");
                            questionJson.getString("status");
                            // R = right, B = left blank, W = wrong
                            if (questionJson.getString("answer_option").equalsIgnoreCase(answer.getString("ans_option"))) {
                                question.resultCode = "R";
                            } else if (answer.getString("ans_option").equalsIgnoreCase("")) {
                                question.resultCode = "B";
                            } else {
                                question.resultCode = "W";
                            }
                            break;
                        }

                    }

                    activity.questionList.add(question);

                }

                // currentQuestionNumber is 1-based. Nothing is shown when it is past the list
                // size, for example after an empty my_test_answer.
                if (activity.currentQuestionNumber <= activity.questionList.size()) {
                // The 1-based number is shifted down by one, so question 1 is element 0.
                activity.currentQuestion = (Question) activity.questionList.get(activity.currentQuestionNumber - 1);

                activity.displayQuestion(activity.currentQuestion, activity.currentQuestionNumber);
                }

                activity.sendAnalytics("success");

            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendAnalytics("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String tag, VolleyError error) {
        // A network failure shows nothing to the user and only sends "failure" to analytics.
        activity.sendAnalytics("failure");
    }
}
