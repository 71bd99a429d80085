package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;
import com.welbefen.iitsafalta.activity.PracticeTestSolutionParentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import android.util.Log;
import model.Question;

/**
 * Turns a practice-test solution response into Question objects. They are appended to
 * activity.questionList, then the question at activity.currentIndex is shown.
 */
public final class PracticeTestSolutionResponseListener implements ApiCallback {

    public final PracticeTestSolutionParentActivity activity;

    public PracticeTestSolutionResponseListener(PracticeTestSolutionParentActivity activity) {
        this.activity = activity;
    }

    /**
     * A missing key throws JSONException and parsing stops part-way. Questions added so far stay
     * in the list and none is shown.
     */
    @Override
    public final void onSuccess(String requester, JSONObject response) {
        Log.d("PracticeTestSolutionParentActivity", "Volley requester " + requester + "Volley JSON post" + response);
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject records = response.getJSONObject("records");
                // The value is discarded, but getString still throws if the key is absent, so this
                // works as a required-field check.
                records.getString("testseries_result_id");
                JSONArray answers = records.getJSONArray("my_testseries_answer");
                // The answer array sets the order. The question number is the 1-based position
                // here, not in "questions".
                for (int i = 0; i < answers.length(); i++) {
                    JSONObject myAnswer = answers.getJSONObject(i);
                    Question question = new Question();
                    question.setQuestionType(myAnswer.getString("question_type"));
                    question.setUserAnswer(myAnswer.getString("ans_option"));
                    myAnswer.getString("testseries_id");
                    question.setQuestionTime(myAnswer.getString("question_time"));
                    question.setQuestionId(myAnswer.getString("question_id"));
                    // Bonus is compared ignoring case. "all" always gives Y, "attempted" gives Y
                    // only when ans_option is non-empty, and anything else gives N.
                    if (myAnswer.getString("bonus").equalsIgnoreCase("all")) {
                        question.setBonus("Y");
                    } else if (myAnswer.getString("bonus").equalsIgnoreCase("attempted")) {
                        if (!myAnswer.getString("ans_option").equalsIgnoreCase("")) {
                            question.setBonus("Y");
                        } else {
                            question.setBonus("N");
                        }
                    } else {
                        question.setBonus("N");
                    }
                    question.setQuestionNumber(String.valueOf(i + 1));
                    String currentQuestionId = myAnswer.getString("question_id");
                    // The whole question array is rescanned for every answer, so the work grows as
                    // answers times questions.
                    JSONArray questions = records.getJSONArray("questions");
                    for (int j = 0; j < questions.length(); j++) {
                        JSONObject jsonObject = questions.getJSONObject(j);
                        // Ids match ignoring case, and the break below keeps only the first match.
                        // An answer with no matching question is still added, with only its
                        // answer-side fields set.
                        if (currentQuestionId.equalsIgnoreCase(jsonObject.getString("testseries_question_id"))) {
                            jsonObject.getString("test_type");
                            question.setQuestionTitle(jsonObject.getString("question_title"));
                            question.setParagraph(jsonObject.getString("paragraph"));
                            jsonObject.getString("topic_id");
                            question.setNvt(jsonObject.getString("nvt"));
                            question.setPvt(jsonObject.getString("pvt"));
                            jsonObject.getString("difficulty");
                            // The report fields come from the answer object, but they are read
                            // only once a matching question is found.
                            question.setReportAnIssue(myAnswer.getString("report_an_issue"));
                            question.setReportDescription(myAnswer.getString("report_description"));
                            // Options are read only for single and multiple types, and the type
                            // here comes from the answer. Scoring below takes the type from the
                            // question object.
                            if (myAnswer.getString("question_type").equalsIgnoreCase("single") ||
                                    myAnswer.getString("question_type").equalsIgnoreCase("multiple")) {
                                question.setOption1(jsonObject.getJSONObject("options").getString("option_1"));
                                question.setOption2(jsonObject.getJSONObject("options").getString("option_2"));
                                question.setOption3(jsonObject.getJSONObject("options").getString("option_3"));
                                question.setOption4(jsonObject.getJSONObject("options").getString("option_4"));
                                question.setOption5(jsonObject.getJSONObject("options").getString("option_5"));
                            }
                            question.setCorrectAnswer(jsonObject.getString("answer_option"));
                            question.setSolution(jsonObject.getString("solution"));
                            jsonObject.getString("key_takeaway");
                            jsonObject.getString("linked_video");
                            jsonObject.getString("is_proof_reading");
                            jsonObject.getString("status");
                            // ResultStatus is R on a match, W on a mismatch and B when ans_option
                            // is empty. ScoredFlag is N only with B.
                            if (jsonObject.getString("question_type").equalsIgnoreCase("single")) {
                                // When there are several correct options, any substring of the
                                // list counts as right. Correct "1,3" with answer "3" gives R.
                                if (jsonObject.getString("answer_option").contains(",")) {
                                    if (!myAnswer.getString("ans_option").equals("") && jsonObject.getString("answer_option").contains(myAnswer.getString("ans_option"))) {
                                        question.setResultCode("R");
                                        question.setAttempted("Y");
                                    } else {
                                        if (myAnswer.getString("ans_option").equalsIgnoreCase("")) {
                                            question.setResultCode("B");
                                            question.setAttempted("N");
                                        } else {
                                            question.setResultCode("W");
                                            question.setAttempted("Y");
                                        }
                                    }
                                } else {
                                    // A single correct option must equal the answer ignoring case.
                                    if (jsonObject.getString("answer_option").equalsIgnoreCase(myAnswer.getString("ans_option"))) {
                                        question.setResultCode("R");
                                        question.setAttempted("Y");
                                    } else {
                                        if (myAnswer.getString("ans_option").equalsIgnoreCase("")) {
                                            question.setResultCode("B");
                                            question.setAttempted("N");
                                        } else {
                                            question.setResultCode("W");
                                            question.setAttempted("Y");
                                        }
                                    }
                                }
                            }
                            if (jsonObject.getString("question_type").equalsIgnoreCase("integer") || jsonObject.getString("question_type").equalsIgnoreCase("numerical")) {
                                // Any "#" selects range parsing, but the split is on "##".
                                // "2.5##3.5" gives bounds 2.5 and 3.5.
                                if (jsonObject.getString("answer_option").contains("#")) {
                                    // answer is a range written as "low##high"
                                    String[] str = jsonObject.getString("answer_option").split("##");
                                    // Non-numeric text throws NumberFormatException, which the
                                    // JSONException catch does not handle.
                                    float range_a = Float.parseFloat(str[0]);
                                    float range_b = Float.parseFloat(str[1]);
                                    if (!myAnswer.getString("ans_option").equalsIgnoreCase("")) {
                                        float f = ChapterTestSolutionListener.toFloat(myAnswer.getString("ans_option"));
                                        // Both bounds are inclusive. With 2.5##3.5, answers 2.5, 3
                                        // and 3.5 give R and 3.6 gives W.
                                        if (f == range_a || f > range_a) {
                                            if (f == range_b || f < range_b) {
                                                question.setResultCode("R");
                                                question.setAttempted("Y");
                                            } else {
                                                if (myAnswer.getString("ans_option").equalsIgnoreCase("")) {
                                                    question.setResultCode("B");
                                                    question.setAttempted("N");
                                                } else {
                                                    question.setResultCode("W");
                                                    question.setAttempted("Y");
                                                }
                                            }
                                        } else {
                                            if (myAnswer.getString("ans_option").equalsIgnoreCase("")) {
                                                question.setResultCode("B");
                                                question.setAttempted("N");
                                            } else {
                                                question.setResultCode("W");
                                                question.setAttempted("Y");
                                            }
                                        }
                                    } else {
                                        // ScoredFlag is not set on this path.
                                        question.setResultCode("B");
                                    }
                                } else {
                                    // Without "#" the integer answer is compared as text, so "5"
                                    // and "5.0" do not match.
                                    if (jsonObject.getString("answer_option").equalsIgnoreCase(myAnswer.getString("ans_option"))) {
                                        question.setResultCode("R");
                                        question.setAttempted("Y");
                                    } else {
                                        if (myAnswer.getString("ans_option").equalsIgnoreCase("")) {
                                            question.setResultCode("B");
                                            question.setAttempted("N");
                                        } else {
                                            question.setResultCode("W");
                                            question.setAttempted("Y");
                                        }
                                    }
                                }
                            }
                            String[] split;
                            if (jsonObject.getString("question_type").equalsIgnoreCase("multiple")) {
                                if (myAnswer.getString("ans_option").equals("")) {
                                    question.setResultCode("B");
                                    question.setAttempted("N");
                                } else {
                                    // Splitting on "," keeps spaces, so "1, 3" yields " 3", which
                                    // does not equal "3".
                                    if (jsonObject.getString("answer_option").contains(",")) {
                                        split = jsonObject.getString("answer_option").split(",");
                                    } else {
                                        split = new String[1];
                                        split[0] = jsonObject.getString("answer_option");
                                    }
                                    String[] array;
                                    if (myAnswer.getString("ans_option").contains(",")) {
                                        array = myAnswer.getString("ans_option").split(",");
                                    } else {
                                        array = new String[1];
                                        array[0] = myAnswer.getString("ans_option");
                                    }
                                    // any chosen option outside the correct set makes the answer wrong
                                    List<String> arrayList1 = new ArrayList<>(Arrays.asList(split));
                                    List<String> arrayList2 = new ArrayList<>(Arrays.asList(array));
                                    arrayList2.removeAll(arrayList1);
                                    if (arrayList2.size() > 0) {
                                        question.setResultCode("W");
                                        question.setAttempted("Y");
                                    } else {
                                        if (myAnswer.getString("ans_option").equalsIgnoreCase("")) {
                                            question.setResultCode("B");
                                            question.setAttempted("N");
                                        } else {
                                            question.setResultCode("R");
                                            question.setAttempted("Y");
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                    // The list is only appended to here, never cleared.
                    activity.questionList.add(question);
                }
                // Nothing is shown when the list has no more than currentIndex entries, for example
                // after an empty answer array.
                if (activity.currentIndex < activity.questionList.size()) {
                    activity.currentQuestion = (Question) activity.questionList.get(activity.currentIndex);
                    activity.showQuestion(activity.currentQuestion, ++activity.currentIndex);
                }
            } else {
                // On a non-Y flag nothing is added and only the server message is shown.
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request is ignored: no message and no state change.
     */
    @Override
    public final void onFailure(String requester, VolleyError error) {

    }
}
