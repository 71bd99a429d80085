/*
 * Builds the graded question list of a MedishikharSolutionActivity from a solution response. Each
 * entry of records.my_medishikhar_answer supplies the user's answer, and its question_id is looked
 * up in records.questions. The match supplies the question text, options and correct answer. The
 * answer is then graded by the record's question type into resultCode and attempted. The questions
 * are appended to the activity's list, which is not cleared here. Then the question at
 * currentQuestionIndex is shown and the index is advanced by one.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;

import com.welbefen.iitsafalta.activity.MedishikharSolutionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import android.util.Log;
import model.Question;


public final class MedishikharSolutionResponseListener implements ApiCallback {

    private final MedishikharSolutionActivity medishikharActivity;

    public MedishikharSolutionResponseListener(MedishikharSolutionActivity medishikharActivity) {
        this.medishikharActivity = medishikharActivity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        Log.d("MedishikharSolutionActivity", "Volley requester " + requester + "Volley JSON post" + response);
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject records = response.getJSONObject("records");
                // sessionId is set before any question is parsed, so it keeps its value even if
                // parsing fails later.
                medishikharActivity.sessionId = records.getString("medishikhar_result_id");
                JSONArray questionDataArray = records.getJSONArray("my_medishikhar_answer");
                for (int i = 0; i < questionDataArray.length(); i++) {

                    JSONObject object = questionDataArray.getJSONObject(i);
                    Question question = new Question();

                    question.questionType = object.getString("question_type");
                    question.userAnswer = object.getString("ans_option");
                    // The value is discarded. The call only makes a missing key throw
                    // JSONException, which stops the whole parse. The other discarded getString
                    // calls below work the same way.
                    object.getString("medishikhar_test_id");
                    question.questionTime = object.getString("question_time");
                    question.questionId = object.getString("question_id");
                    // Bonus rule: "all" gives Y to every question, and "attempted" gives Y only
                    // when ans_option is non-empty. Any other value gives N. For example, bonus
                    // "attempted" with ans_option "" gives N.
                    if (object.getString("bonus").equalsIgnoreCase("all")) {
                        question.bonus = "Y";
                    } else if (object.getString("bonus").equalsIgnoreCase("attempted")) {

                        if (!object.getString("ans_option").equalsIgnoreCase("")) {
                            question.bonus = "Y";
                        } else {
                            question.bonus = "N";
                        }
                    } else {
                        question.bonus = "N";
                    }

                    // The number is the 1-based position in the answer array, so i = 0 gives "1".
                    // It does not come from the question record.
                    question.questionNumber = (i + 1) + "";

                    String questionId = object.getString("question_id");

                    // Find the matching question and grade the answer: R = right, W = wrong, B = blank
                    JSONArray prescribedQuestionsArray = records.getJSONArray("questions");
                    // This is a linear search, with ids compared ignoring case, and the break
                    // below stops it at the first match. If no id matches, the question is still
                    // added with only its answer fields, and resultCode is left unset.
                    for (int j = 0; j < prescribedQuestionsArray.length(); j++) {

                        JSONObject object1 = prescribedQuestionsArray.getJSONObject(j);
                        String prescribedQuestionId = object1.getString("medishikhar_question_id");
                        if (questionId.equalsIgnoreCase(prescribedQuestionId)) {
                            question.questionTitle = object1.getString("question_title");
                            object1.getString("test_type");
                            question.paragraph = object1.getString("paragraph");
                            object1.getString("topic_id");
                            question.nvt = object1.getString("nvt");
                            question.pvt = object1.getString("pvt");
                            object1.getString("difficulty");
                            // The report fields come from the answer entry, not from the matched
                            // question record.
                            question.reportAnIssue = object.getString("report_an_issue");
                            question.reportDescription = object.getString("report_description");

                            // Whether options are copied depends on the answer entry's
                            // question_type. The grading blocks below test the question record's
                            // question_type instead.
                            if (object.getString("question_type").equalsIgnoreCase("single") || object.getString("question_type").equalsIgnoreCase("multiple")) {
                                question.option1 = object1.getJSONObject("options").getString("option_1");
                                question.option2 = object1.getJSONObject("options").getString("option_2");
                                question.option3 = object1.getJSONObject("options").getString("option_3");
                                question.option4 = object1.getJSONObject("options").getString("option_4");
                                question.option5 = object1.getJSONObject("options").getString("option_5");
                            }
                            question.correctAnswer = object1.getString("answer_option");
                            question.solution = object1.getString("solution");
                            object1.getString("key_takeaway");
                            object1.getString("linked_video");
                            object1.getString("is_proof_reading");
                            object1.getString("status");

                            // Only the types single, integer, numerical and multiple are graded. A
                            // record with any other type leaves resultCode and attempted unset.
                            if (object1.getString("question_type").equalsIgnoreCase("single")) {

                                // A comma means several accepted options, and a non-empty answer
                                // is right if it occurs inside that string. For example, with
                                // answer_option "2,3": ans_option "3" gives R, "" gives B and "1"
                                // gives W.
                                if (object1.getString("answer_option").contains(",")) {
                                    if (!object.getString("ans_option").equalsIgnoreCase("") && object1.getString("answer_option").contains(object.getString("ans_option"))) {
                                        question.resultCode = "R";
                                        question.attempted = "Y";
                                    } else {
                                        if (object.getString("ans_option").equalsIgnoreCase("")) {
                                            question.resultCode = "B";
                                            question.attempted = "N";
                                        } else {
                                            question.resultCode = "W";
                                            question.attempted = "Y";
                                        }
                                    }

                                } else {
                                    // A single correct option needs an exact match, ignoring case.
                                    // Otherwise a blank answer is B and any other answer is W.
                                    if (object1.getString("answer_option").equalsIgnoreCase(object.getString("ans_option"))) {
                                        question.resultCode = "R";
                                        question.attempted = "Y";
                                    } else {
                                        if (object.getString("ans_option").equalsIgnoreCase("")) {
                                            question.resultCode = "B";
                                            question.attempted = "N";
                                        } else {
                                            question.resultCode = "W";
                                            question.attempted = "Y";
                                        }
                                    }
                                }

                            }

                            if (object1.getString("question_type").equalsIgnoreCase("integer") || object1.getString("question_type").equalsIgnoreCase("numerical")) {

                                // The range form is "low##high", split on "##". With "2.5##3.5",
                                // the answer "3" gives R and "4" gives W.
                                if (object1.getString("answer_option").contains("#")) {
                                    String[] intVal = object1.getString("answer_option").split("##");
                                    float lowerValue = Float.parseFloat(intVal[0]);
                                    float higherValue = Float.parseFloat(intVal[1]);

                                    if (!object.getString("ans_option").equalsIgnoreCase("")) {
                                        float ourAnswer;
                                        try {
                                            // An answer that does not parse becomes NaN. Every
                                            // comparison with NaN is false, so such an answer
                                            // grades as W.
                                            ourAnswer = Float.parseFloat(object.getString("ans_option"));
                                        } catch (NumberFormatException e) {
                                            ourAnswer = Float.NaN;
                                        }
                                        // Both bounds are inclusive: an answer equal to low or
                                        // high counts as right.
                                        if ((ourAnswer == lowerValue || ourAnswer > lowerValue) && (ourAnswer == higherValue || ourAnswer < higherValue)) {
                                            question.resultCode = "R";
                                            question.attempted = "Y";
                                        } else {
                                            if (object.getString("ans_option").equalsIgnoreCase("")) {
                                                question.resultCode = "B";
                                                question.attempted = "N";
                                            } else {
                                                question.resultCode = "W";
                                                question.attempted = "Y";
                                            }
                                        }
                                    } else {
                                        // A blank answer to a range question counts as B, not
                                        // attempted.
                                        question.resultCode = "B";
                                        question.attempted = "N";
                                    }
                                } else {
                                    // Without a range, the values are compared as strings,
                                    // ignoring case. So answer "5" against answer_option "5.0" is
                                    // not equal and grades W.
                                    if (object1.getString("answer_option").equalsIgnoreCase(object.getString("ans_option"))) {
                                        question.resultCode = "R";
                                        question.attempted = "Y";
                                    } else {
                                        if (object.getString("ans_option").equalsIgnoreCase("")) {
                                            question.resultCode = "B";
                                            question.attempted = "N";
                                        } else {
                                            question.resultCode = "W";
                                            question.attempted = "Y";
                                        }
                                    }
                                }

                            }

                            if (object1.getString("question_type").equalsIgnoreCase("multiple")) {
                                // This blank check uses exact equals(""), before any splitting.
                                if (object.getString("ans_option").equals("")) {
                                    question.resultCode = "B";
                                    question.attempted = "N";
                                } else {
                                    String[] s1;
                                    // Both strings are split on commas without trimming, so a
                                    // single option becomes a one-element array.
                                    if (object1.getString("answer_option").contains(",")) {
                                        s1 = object1.getString("answer_option").split(",");

                                    } else {
                                        s1 = new String[1];
                                        s1[0] = object1.getString("answer_option");

                                    }

                                    String[] s2;
                                    if (object.getString("ans_option").contains(",")) {
                                        s2 = object.getString("ans_option").split(",");

                                    } else {
                                        s2 = new String[1];
                                        s2[0] = object.getString("ans_option");
                                    }

                                    List<String> list1 = new ArrayList<String>(Arrays.asList(s1));
                                    List<String> list2 = new ArrayList<String>(Arrays.asList(s2));
                                    // removeAll leaves only the chosen options that are not in the
                                    // correct set, and any leftover makes the answer W. A subset
                                    // of correct options still counts R. With correct "1,2,3", the
                                    // answer "1,3" leaves nothing and gives R, while "1,4" leaves
                                    // ["4"] and gives W.
                                    list2.removeAll(list1);
                                    if (list2.size() > 0) {
                                        question.resultCode = "W";
                                        question.attempted = "Y";
                                    } else {
                                        if (object.getString("ans_option").equalsIgnoreCase("")) {
                                            question.resultCode = "B";
                                            question.attempted = "N";
                                        } else {
                                            question.resultCode = "R";
                                            question.attempted = "Y";
                                        }
                                    }
                                }

                            }
                            // Leaves the search after the first matching id, so later duplicates
                            // in the questions array are ignored.
                            break;
                        }
                    }
                    // Questions are added in the order of the answer array, whether or not a match
                    // was found.
                    medishikharActivity.questions.add(question);
                }

                // Shows the server message when questions holds no entry at currentQuestionIndex,
                // for example when the answer array is empty.
                if (medishikharActivity.currentQuestionIndex < medishikharActivity.questions.size()) {
                    // The index is pre-incremented, so showQuestion gets a 1-based number. With
                    // index 0, questions[0] is shown as number 1 and the index becomes 1.
                    medishikharActivity.currentQuestion = (Question) medishikharActivity.questions.get(medishikharActivity.currentQuestionIndex);
                    medishikharActivity.showQuestion(medishikharActivity.currentQuestion, ++medishikharActivity.currentQuestionIndex);
                } else {
                    // optString yields "" when message is absent, instead of throwing as getString
                    // would.
                    Toast.makeText(medishikharActivity, "" + response.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } else {
                // With a non-Y flag, only the server message is shown and the question list is not
                // touched.
                Toast.makeText(medishikharActivity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Parsing stops at the first JSONException. Questions added before it stay in the
            // list, but none is shown.
            e.printStackTrace();
        }
    }

    /**
     * Network failures are ignored: no message, no logging.
     */
    @Override
    public void onFailure(String requester, VolleyError error) {

    }
}
