/*
 * Builds the solution review of a finished test: each answer record in the response becomes a
 * Question, filled from the matching entry of the questions array. Each Question is marked R for a
 * matching answer, W for a wrong one or B for an empty one, with attempted set to Y or N
 * alongside. Questions are appended to the activity's list in answer order, and the one at the
 * activity's currentIndex is then displayed. The list, currentIndex and displayQuestion all belong
 * to the activity, so they must be ready before the response arrives. Numeric answers are
 * converted through ChapterTestSolutionListener.toFloat.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.activity.JEEShikharSolutionParentActivity;

import model.Question;

import app.network2.ApiCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.Log;

public final class JEEShikharSolutionListener implements ApiCallback {

    private final JEEShikharSolutionParentActivity activity;

    public JEEShikharSolutionListener(JEEShikharSolutionParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {

        JEEShikharSolutionParentActivity a = activity;

        try {
            String flag = response.getString("flag");

            if (flag.equalsIgnoreCase("Y")) {

                JSONObject jsonObject = response.getJSONObject("records");

                // jeeshikhar_result_id must be present; getString throws JSONException when it is
                // missing.
                String jeeshikharResultId = jsonObject.getString("jeeshikhar_result_id");
                JSONArray myArray = jsonObject.getJSONArray("my_jeeshikhar_answer");
                for (int i = 0; i < myArray.length(); i++) {
                    JSONObject myObject = myArray.getJSONObject(i);

                    // Every answer record must hold these five keys; getString throws
                    // JSONException on a missing one.
                    String qtype = myObject.getString("question_type");
                    String mySelectedOption = myObject.getString("ans_option");
                    String testId = myObject.getString("jeeshikhar_test_id");
                    String questionTime = myObject.getString("question_time");
                    String questionId = myObject.getString("question_id");

                    // bonus stays N when the key is absent. The value all gives Y to every answer,
                    // attempted gives Y only when ans_option is non-empty, and any other value
                    // gives N.
                    String bonus = "N";
                    if (myObject.has("bonus")) {
                        if (myObject.getString("bonus").equalsIgnoreCase("all")) {
                            bonus = "Y";
                        } else if (myObject.getString("bonus").equalsIgnoreCase("attempted")) {
                            if (myObject.getString("ans_option").equalsIgnoreCase("")) {
                                bonus = "N";
                            } else {
                                bonus = "Y";
                            }
                        } else {
                            bonus = "N";
                        }
                    }

                    // Numbers follow the position in the answer array, not the question id: the
                    // third answer record becomes question 3.
                    int count = i + 1;
                    Question questionPojo = new Question();
                    // bonus is stored as computed above and does not depend on the result code set
                    // later.
                    questionPojo.bonus = bonus;
                    questionPojo.questionNumber = count + "";
                    questionPojo.questionType = qtype;
                    questionPojo.userAnswer = mySelectedOption;
                    // questionTime and questionId come from the answer record, and questionId is
                    // also the key used to find the matching question below.
                    questionPojo.questionTime = questionTime;
                    questionPojo.questionId = questionId;
                    // The questions array is scanned again for each answer. The break at the end
                    // of the match branch stops the scan at the first entry whose
                    // jeeshikhar_question_id equals question_id, ignoring case. Without a match,
                    // the Question keeps only the answer fields and gets no result code.
                    JSONArray jsonArray = jsonObject.getJSONArray("questions");

                    for (int k = 0; k < jsonArray.length(); k++) {

                        JSONObject c = jsonArray.getJSONObject(k);

                        String title = c.getString("jeeshikhar_question_id");
                        if (questionId.equalsIgnoreCase(title)) {
                            // All these keys are required on the matched entry, and the two report
                            // keys on the answer record; a missing one throws JSONException.
                            String testtype = c.getString("test_type");
                            String questionTile = c.getString("question_title");
                            String paragraphExplanation = c.getString("paragraph");
                            String topic = c.getString("topic_id");
                            String nvt = c.getString("nvt");
                            String pvt = c.getString("pvt");
                            String difficulty = c.getString("difficulty");
                            String reportAnIssue = myObject.getString("report_an_issue");
                            String reportDescription = myObject.getString("report_description");

                            questionPojo.questionTitle = questionTile;
                            questionPojo.paragraph = paragraphExplanation;
                            questionPojo.nvt = nvt;
                            questionPojo.pvt = pvt;
                            questionPojo.reportAnIssue = reportAnIssue;
                            questionPojo.reportDescription = reportDescription;

                            // Options are copied only when the answer record's question_type is
                            // single or multiple, while the result checks below read the matched
                            // entry's question_type.
                            if (myObject.getString("question_type").equalsIgnoreCase("single") || myObject.getString("question_type").equalsIgnoreCase("multiple")) {
                                // options must hold option_1 through option_5; any missing key
                                // throws JSONException.
                                JSONObject options = c.getJSONObject("options");
                                String optionA = options.getString("option_1");
                                String optionB = options.getString("option_2");
                                String optionC = options.getString("option_3");
                                String optionD = options.getString("option_4");
                                String optionE = options.getString("option_5");

                                questionPojo.option1 = optionA;
                                questionPojo.option2 = optionB;
                                questionPojo.option3 = optionC;
                                questionPojo.option4 = optionD;
                                questionPojo.option5 = optionE;
                            }
                            // key_takeaway, linked_video, is_proof_reading and status must be
                            // present, although only the answer and the solution are stored.
                            String answer = c.getString("answer_option");
                            String explaination = c.getString("solution");
                            String keyTakeaways = c.getString("key_takeaway");
                            String videolink = c.getString("linked_video");
                            String proofreading = c.getString("is_proof_reading");
                            String status = c.getString("status");

                            // correctAnswer keeps the raw key, so a range key stays in its
                            // low##high form.
                            questionPojo.correctAnswer = answer;
                            questionPojo.solution = explaination;

                            // A single-choice key with a comma lists several accepted options, and
                            // a non-empty answer contained in the key is R: with key 1,3 the
                            // answer 3 is R and 2 is W. A key without a comma must equal the
                            // answer, ignoring case. An empty answer is B and not attempted.
                            if (c.getString("question_type").equalsIgnoreCase("single")) {
                                if (c.getString("answer_option").contains(",")) {
                                    if (!myObject.getString("ans_option").equals("") && c.getString("answer_option").contains(myObject.getString("ans_option"))) {
                                        questionPojo.resultCode = "R";
                                        questionPojo.attempted = "Y";
                                    } else {
                                        if (myObject.getString("ans_option").equalsIgnoreCase("")) {
                                            questionPojo.resultCode = "B";
                                            questionPojo.attempted = "N";
                                        } else {
                                            questionPojo.resultCode = "W";
                                            questionPojo.attempted = "Y";
                                        }
                                    }
                                } else {
                                    if (c.getString("answer_option").equalsIgnoreCase(myObject.getString("ans_option"))) {
                                        questionPojo.resultCode = "R";
                                        questionPojo.attempted = "Y";
                                    } else {
                                        if (myObject.getString("ans_option").equalsIgnoreCase("")) {
                                            questionPojo.resultCode = "B";
                                            questionPojo.attempted = "N";
                                        } else {
                                            questionPojo.resultCode = "W";
                                            questionPojo.attempted = "Y";
                                        }
                                    }
                                }
                            }

                            if (c.getString("question_type").equalsIgnoreCase("integer") || c.getString("question_type").equalsIgnoreCase("numerical")) {

                                // A range key has the form "low##high", and both ends are
                                // inclusive. For "2.5##3.5", the answers 3 and 3.5 are R and 4 is
                                // W. A non-numeric answer is W; a non-numeric bound throws
                                // NumberFormatException, which the JSONException handler does not
                                // catch.
                                if (c.getString("answer_option").contains("#")) {
                                    // The key is split on ## into its low and high ends, and both
                                    // are parsed before the answer is looked at. When the split
                                    // yields only one part, reading the high end throws
                                    // ArrayIndexOutOfBoundsException, which also escapes the
                                    // JSONException handler.
                                    String[] integerAnswer = c.getString("answer_option").split("##");

                                    float rangeLowEnd = Float.parseFloat(integerAnswer[0]);
                                    float rangeHighEnd = Float.parseFloat(integerAnswer[1]);

                                    // An empty answer to a range question is B, with no float
                                    // conversion.
                                    if (!myObject.getString("ans_option").equalsIgnoreCase("")) {
                                        float userEnteredValue = ChapterTestSolutionListener.toFloat(myObject.getString("ans_option"));

                                        if (userEnteredValue == rangeLowEnd || userEnteredValue > rangeLowEnd) {
                                            if (userEnteredValue == rangeHighEnd || userEnteredValue < rangeHighEnd) {

                                                questionPojo.resultCode = "R";
                                                questionPojo.attempted = "Y";

                                            } else {
                                                if (myObject.getString("ans_option").equalsIgnoreCase("")) {
                                                    questionPojo.resultCode = "B";
                                                    questionPojo.attempted = "N";
                                                } else {
                                                    questionPojo.resultCode = "W";
                                                    questionPojo.attempted = "Y";
                                                }
                                            }
                                        } else {
                                            if (myObject.getString("ans_option").equalsIgnoreCase("")) {
                                                questionPojo.resultCode = "B";
                                                questionPojo.attempted = "N";
                                            } else {
                                                questionPojo.resultCode = "W";
                                                questionPojo.attempted = "Y";
                                            }
                                        }
                                    } else {
                                        questionPojo.resultCode = "B";
                                        questionPojo.attempted = "N";
                                    }
                                } else {
                                    // Without a range, the answer and the key are compared as
                                    // strings, ignoring case, so 3 and 3.0 differ.
                                    if (c.getString("answer_option").equalsIgnoreCase(myObject.getString("ans_option"))) {
                                        questionPojo.resultCode = "R";
                                        questionPojo.attempted = "Y";
                                    } else {
                                        if (myObject.getString("ans_option").equalsIgnoreCase("")) {
                                            questionPojo.resultCode = "B";
                                            questionPojo.attempted = "N";
                                        } else {
                                            questionPojo.resultCode = "W";
                                            questionPojo.attempted = "Y";
                                        }
                                    }
                                }
                            }

                            // Multiple-choice grading runs after the single and integer checks,
                            // and only one of these checks matches a given question_type.
                            if (c.getString("question_type").equalsIgnoreCase("multiple")) {
                                // An empty multiple-choice answer is B at once, and the break
                                // leaves the scan just as a finished match does.
                                if (myObject.getString("ans_option").equals("")) {
                                    questionPojo.resultCode = "B";
                                    questionPojo.attempted = "N";
                                    break;
                                } else {
                                    String[] splitStrings = null;
                                    String[] splinModeStrings = null;

                                    // The key and the answer are split on commas and compared as
                                    // whole strings. The answer is W when any chosen option lies
                                    // outside the key and R otherwise, so a subset of the key
                                    // counts as R: with key 1,3 the answer 1 is R and 1,2 is W.
                                    if (c.getString("answer_option").contains(",")) {
                                        splitStrings = c.getString("answer_option").split(",");
                                    } else {
                                        splitStrings = new String[1];
                                        splitStrings[0] = c.getString("answer_option");
                                    }

                                    if (myObject.getString("ans_option").contains(",")) {
                                        splinModeStrings = myObject.getString("ans_option").split(",");
                                    } else {
                                        splinModeStrings = new String[1];
                                        splinModeStrings[0] = myObject.getString("ans_option");
                                    }

                                    List<String> list = new ArrayList<String>(Arrays.asList(splitStrings));
                                    List<String> listMode = new ArrayList<String>(Arrays.asList(splinModeStrings));

                                    // removeAll drops from the answer list every option present in
                                    // the key, so only the wrong picks remain.
                                    listMode.removeAll(list);

                                    if (listMode.size() > 0) {
                                        questionPojo.resultCode = "W";
                                        questionPojo.attempted = "Y";
                                    } else {
                                        if (myObject.getString("ans_option").equalsIgnoreCase("")) {
                                            questionPojo.resultCode = "B";
                                            questionPojo.attempted = "N";
                                        } else {
                                            questionPojo.resultCode = "R";
                                            questionPojo.attempted = "Y";
                                        }
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    // Each answer record adds one Question, matched or not, so questions grows by
                    // the length of my_jeeshikhar_answer.
                    a.questions.add(questionPojo);
                }

                // Nothing is shown when questions holds no entry at currentIndex, for example
                // when no question was added.
                if (a.currentIndex < a.questions.size()) {
                    a.currentQuestion = (Question) a.questions.get(a.currentIndex);
                    // The pre-increment passes the 1-based number of the shown question and leaves
                    // currentIndex on the next one. Starting from 0, question 0 is shown as number
                    // 1 and currentIndex becomes 1.
                    a.displayQuestion(a.currentQuestion, ++a.currentIndex);
                }
            } else {
                // Any flag other than Y, in any case, shows the server message and adds no
                // question.
                Toast.makeText(a, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A JSONException anywhere ends parsing; the questions added before it stay in the
            // list, but none is displayed.
            e.printStackTrace();
        }
    }

    /**
     * A failed request changes no state on the activity and shows nothing to the user.
     */
    @Override
    public void onFailure(String tag, VolleyError error) {
        // Logs the failed request under the activity's tag
        Log.d("JEEShikharSolutionParentActivity", "Volley requester " + tag + "Volley JSON postThat didn't work!");
    }
}
