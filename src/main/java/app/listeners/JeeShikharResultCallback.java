/*
 * Turns a JEE Shikhar result response into graded Question objects for JEEShikharSolutionActivity
 * and shows the first one. For each answer record it finds the matching question record and copies
 * its text, options, solution and report fields. It then works out the bonus flag and sets
 * resultCode and attempted using the rule for the question type: single, integer/numerical or
 * multiple. Right answers get R, wrong ones W and blank ones B. The items are appended to
 * activity.questions, then the entry at activity.currentIndex is shown and the index is advanced.
 * A network failure is only logged.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.JEEShikharSolutionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network2.ApiCallback;
import model.Question;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import android.util.Log;

public final class JeeShikharResultCallback implements ApiCallback {

    /**
     * Receives the parsed questions and result id, and is asked to display the current question.
     */
    public final JEEShikharSolutionActivity activity;

    public JeeShikharResultCallback(JEEShikharSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        // logs the requester and the response
        Log.d("JEEShikharSolutionActivity", "Volley requester " + requester + "Volley JSON post" + response);
        try {
            // Only a "Y" flag (any case) is parsed. Otherwise the server message is shown. A
            // missing key throws JSONException and stops the parse: questions already added stay
            // in questions, and showQuestion is not called.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject object = response.getJSONObject("records");
                // Overwrites the activity's studentResults with this result's id.
                activity.studentResults = object.getString("jeeshikhar_result_id");
                JSONArray array = object.getJSONArray("my_jeeshikhar_answer");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    Question item = new Question();
                    item.questionType = jsonObject.getString("question_type");
                    item.userAnswer = jsonObject.getString("ans_option");
                    // Values read and discarded still throw JSONException when the key is missing,
                    // which ends the whole parse.
                    jsonObject.getString("jeeshikhar_test_id");
                    item.questionTime = jsonObject.getString("question_time");
                    item.questionId = jsonObject.getString("question_id");

                    // With "all" every answer gets the bonus. With "attempted" only a non-empty
                    // answer gets it, so "" gives N. Any other value gives N.
                    if (jsonObject.getString("bonus").equalsIgnoreCase("all")) {
                        item.bonus = "Y";
                    } else if (jsonObject.getString("bonus").equalsIgnoreCase("attempted")) {
                        if (!jsonObject.getString("ans_option").equalsIgnoreCase("")) {
                            item.bonus = "Y";
                        } else {
                            item.bonus = "N";
                        }
                    } else {
                        item.bonus = "N";
                    }

                    // Numbered by position in the answer array, so index 0 becomes "1".
                    item.questionNumber = i + 1 + "";


                    String questionId = jsonObject.getString("question_id");
                    // For every answer the questions array is scanned from the start. Ids match
                    // case-insensitively and the first match wins. With no match, the item is
                    // still added with only its answer fields set and no resultCode.
                    JSONArray jsonArray = object.getJSONArray("questions");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject object2 = jsonArray.getJSONObject(j);

                        if (questionId.equalsIgnoreCase(object2.getString("jeeshikhar_question_id"))) {
                            object2.getString("test_type");
                            item.questionTitle = object2.getString("question_title");
                            item.paragraph = object2.getString("paragraph");
                            object2.getString("topic_id");
                            item.nvt = object2.getString("nvt");
                            item.pvt = object2.getString("pvt");
                            object2.getString("difficulty");
                            // The report fields come from the answer record, not the question
                            // record.
                            item.reportAnIssue = jsonObject.getString("report_an_issue");
                            item.reportDescription = jsonObject.getString("report_description");

                            // Options are read when the answer record's type is single or
                            // multiple. The grading below uses the question record's type instead.
                            if (jsonObject.getString("question_type").equalsIgnoreCase("single") || jsonObject.getString("question_type").equalsIgnoreCase("multiple")) {
                                item.option1 = object2.getJSONObject("options").getString("option_1");
                                item.option2 = object2.getJSONObject("options").getString("option_2");
                                item.option3 = object2.getJSONObject("options").getString("option_3");
                                item.option4 = object2.getJSONObject("options").getString("option_4");
                                item.option5 = object2.getJSONObject("options").getString("option_5");

                            }
                            item.correctAnswer = object2.getString("answer_option");
                            item.solution = object2.getString("solution");
                            object2.getString("key_takeaway");
                            object2.getString("linked_video");
                            object2.getString("is_proof_reading");
                            object2.getString("status");

                            if (object2.getString("question_type").equalsIgnoreCase("single")) {
                                // A correct answer holding a comma accepts any student answer that
                                // is a substring of it. For "1,3", the answers "1" and "3" are R
                                // and "13" is W.
                                if (object2.getString("answer_option").contains(",")) {
                                    if (!jsonObject.getString("ans_option").equalsIgnoreCase("")
                                            && object2.getString("answer_option").contains(jsonObject.getString("ans_option"))) {
                                        item.resultCode = "R";
                                        item.attempted = "Y";
                                    } else {
                                        if (jsonObject.getString("ans_option").equalsIgnoreCase("")) {
                                            item.resultCode = "B";
                                            item.attempted = "N";
                                        } else {
                                            item.resultCode = "W";
                                            item.attempted = "Y";
                                        }
                                    }
                                } else {
                                    // The plain single-answer case compares whole strings,
                                    // ignoring case.
                                    if (object2.getString("answer_option").equalsIgnoreCase(jsonObject.getString("ans_option"))) {
                                        item.resultCode = "R";
                                        item.attempted = "Y";
                                    } else {
                                        if (jsonObject.getString("ans_option").equalsIgnoreCase("")) {
                                            item.resultCode = "B";
                                            item.attempted = "N";
                                        } else {
                                            item.resultCode = "W";
                                            item.attempted = "Y";
                                        }
                                    }
                                }
                            }
                            // Integer/numerical type: "lo##hi" is an inclusive range. For example,
                            // "2.5##3.5" accepts 2.5, 3 and 3.5 and rejects 3.6. A non-numeric
                            // answer is W; a non-numeric bound throws NumberFormatException,
                            // which the JSONException catch does not handle.
                            if (object2.getString("question_type").equalsIgnoreCase("integer") || object2.getString("question_type").equalsIgnoreCase("numerical")) {
                                // A value with "#" is treated as a range split on "##". Without
                                // "#", the answer must equal the correct answer as text, so "3"
                                // and "3.0" differ.
                                if (object2.getString("answer_option").contains("#")) {
                                    String[] stringArray = object2.getString("answer_option").split("##");
                                    float answeroption_1 = Float.parseFloat(stringArray[0]);
                                    float answeroption_2 = Float.parseFloat(stringArray[1]);
                                    if (!jsonObject.getString("ans_option").equalsIgnoreCase("")) {
                                        float studentans = ChapterTestSolutionListener.toFloat(jsonObject.getString("ans_option"));
                                        if (studentans == answeroption_1 || (studentans > answeroption_1)) {
                                            if (studentans == answeroption_2 || studentans < answeroption_2) {
                                                item.resultCode = "R";
                                                item.attempted = "Y";
                                            } else {
                                                if (jsonObject.getString("ans_option").equalsIgnoreCase("")) {
                                                    item.resultCode = "B";
                                                    item.attempted = "N";
                                                } else {
                                                    item.resultCode = "W";
                                                    item.attempted = "Y";
                                                }
                                            }
                                        } else {
                                            if (jsonObject.getString("ans_option").equalsIgnoreCase("")) {
                                                item.resultCode = "B";
                                                item.attempted = "N";
                                            } else {
                                                item.resultCode = "W";
                                                item.attempted = "Y";
                                            }
                                        }
                                    } else {
                                        // An empty answer to a range question is blank, and no
                                        // parsing is attempted.
                                        item.resultCode = "B";
                                        item.attempted = "N";
                                    }
                                } else {
                                    if (object2.getString("answer_option").equalsIgnoreCase(jsonObject.getString("ans_option"))) {
                                        item.resultCode = "R";
                                        item.attempted = "Y";
                                    } else {
                                        if (jsonObject.getString("ans_option").equalsIgnoreCase("")) {
                                            item.resultCode = "B";
                                            item.attempted = "N";
                                        } else {
                                            item.resultCode = "W";
                                            item.attempted = "Y";
                                        }
                                    }
                                }
                            }
                            // Multiple-answer grading splits both strings on commas without
                            // trimming, so "1, 2" yields " 2".
                            if (object2.getString("question_type").equalsIgnoreCase("multiple")) {
                                if (jsonObject.getString("ans_option").equals("")) {
                                    item.resultCode = "B";
                                    item.attempted = "N";
                                } else {
                                    String[] studentANS = null;
                                    String[] correctANS = null;

                                    if (object2.getString("answer_option").contains(",")) {
                                        correctANS = object2.getString("answer_option").split(",");
                                    } else {
                                        correctANS = new String[1];
                                        correctANS[0] = object2.getString("answer_option");
                                    }

                                    if (jsonObject.getString("ans_option").contains(",")) {
                                        studentANS = jsonObject.getString("ans_option").split(",");
                                    } else {
                                        studentANS = new String[1];
                                        studentANS[0] = jsonObject.getString("ans_option");
                                    }

                                    List<String> correctVar = new ArrayList<String>(Arrays.asList(correctANS));
                                    List<String> studentVar = new ArrayList<String>(Arrays.asList(studentANS));

                                    // Any chosen option not in the correct set makes the answer W,
                                    // and the comparison is case-sensitive. A subset of the
                                    // correct options is R: with correct "1,3", the answer "1" is
                                    // R and "1,2" leaves ["2"], which is W.
                                    studentVar.removeAll(correctVar);
                                    if (studentVar.size() > 0) {
                                        item.resultCode = "W";
                                        item.attempted = "Y";
                                    } else {
                                        if (jsonObject.getString("ans_option").equalsIgnoreCase("")) {
                                            item.resultCode = "B";
                                            item.attempted = "N";
                                        } else {
                                            item.resultCode = "R";
                                            item.attempted = "Y";
                                        }
                                    }
                                }
                            }
                            // Stops at the first matching question record, so a duplicate id later
                            // in the array is ignored.
                            break;
                        }
                    }

                    // Appended to the activity's list, which is not cleared here, so a second
                    // response adds its items after the first.
                    activity.questions.add(item);
                }
                // Shows the server message when questions holds no entry at currentIndex, for
                // example when the answer array is empty.
                if (activity.currentIndex < activity.questions.size()) {
                    // With currentIndex 0, questions[0] is shown as number 1 and currentIndex
                    // becomes 1 for the next step.
                    activity.currentQuestion = activity.questions.get(activity.currentIndex);
                    activity.showQuestion(activity.currentQuestion, ++activity.currentIndex);
                } else {
                    Toast.makeText(activity, "" + response.optString("message"), Toast.LENGTH_SHORT).show();
                }

            } else {
                // A missing "message" key throws here and nothing is shown.
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs. The question list and display are left as they were.
     */
    @Override
    public void onFailure(String requester, VolleyError error) {
        // logs the requester and the failure
        Log.d("JEEShikharSolutionActivity", "Volley requester " + requester + "Volley JSON postThat didn't work!");
    }
}
