/*
 * Builds graded Question objects for the Practice Test Series solution screen and shows one on
 * PracticeTestSeriesSolutionActivity. onSuccess walks records.my_testseries_answer and finds, for
 * each submission, the entry of records.questions with the same testseries_question_id. It copies
 * that question's text, options, solution and correct answer into a Question, then marks it R, W
 * or B by the matched question's type. Results are appended to the activity's questionList, and
 * pendingText, currentQuestion and questionIndex are updated directly. A non-Y flag only toasts
 * the server message, and a network failure only logs.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.network2.ApiCallback;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.activity.PracticeTestSeriesSolutionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import model.Question;

/**
 * Response listener for the Practice Test Series Solution screen: builds {@code questionList}
 * from the submitted answers and their matching questions, grades each answer, then shows the
 * question at {@code questionIndex}.
 */
public final class PracticeTestSeriesSolutionListener implements ApiCallback
{
    /**
     * The screen whose public fields this listener fills; it is also the context for the Toast on
     * a non-Y flag.
     */
    public final PracticeTestSeriesSolutionActivity activity;

    public PracticeTestSeriesSolutionListener(PracticeTestSeriesSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String _volleyTag, JSONObject jsonObject)
    {
        Log.d("PracticeTestSeriesSolutionActivity", "Volley requester " + _volleyTag + "");
        Log.d("PracticeTestSeriesSolutionActivity", "Volley JSON post" + jsonObject.toString());
        // One try covers the whole parse. A missing key or wrong JSON type anywhere stops it with
        // a printed JSONException, which leaves earlier questions in questionList and none shown.
        try
        {
            JSONObject jsonData;
            String flag = jsonObject.getString("flag");
            if (flag.equalsIgnoreCase("Y"))
            {
                jsonData = jsonObject.getJSONObject("records");
                // testseries_result_id is stored in pendingText before the answers are read, so it
                // stays set even if a later key is missing.
                activity.pendingText = jsonData.getString("testseries_result_id");


                JSONArray userAnswer = jsonData.getJSONArray("my_testseries_answer");
                // Questions are built in the order of my_testseries_answer, and the loop index
                // decides each displayed number.
                for (int q_index = 0; q_index < userAnswer.length(); q_index++)
                {
                    JSONObject submitObj = userAnswer.getJSONObject(q_index);

                    Question submitQuestion = new Question();
                    submitQuestion.setQuestionType(submitObj.getString("question_type"));
                    submitQuestion.setUserAnswer(submitObj.getString("ans_option"));
                    submitObj.getString("testseries_id");
                    submitQuestion.setQuestionTime(submitObj.getString("question_time"));
                    submitQuestion.setQuestionId(submitObj.getString("question_id"));
                    // "all" gives every answer a bonus, "attempted" gives one only to a non-empty
                    // ans_option, and any other value gives none. Case is ignored in each
                    // comparison.
                    if (submitObj.getString("bonus").equalsIgnoreCase("all")) {
                        submitQuestion.setBonus("Y");
                    } else if (submitObj.getString("bonus").equalsIgnoreCase("attempted")) {
                        if (submitObj.getString("ans_option").equalsIgnoreCase(""))
                            submitQuestion.setBonus("N");
                        else
                            submitQuestion.setBonus("Y");
                    } else {
                        submitQuestion.setBonus("N");
                    }
                    // The number is the loop index plus one, so index 0 becomes "1". The decrement
                    // restores the index before the search and the loop's own increment.
                    q_index++;
                    submitQuestion.setQuestionNumber(q_index + "");

                    q_index--;
                    String q_id = submitObj.getString("question_id");
                    // questions is read again and searched from its start for each submission, so
                    // the cost grows with submissions times questions.
                    JSONArray questionObject = jsonData.getJSONArray("questions");
                    for (int i = 0; i < questionObject.length(); i++)
                    {
                        JSONObject currentQuestion = questionObject.getJSONObject(i);
                        // Ids are compared ignoring case, and the break below keeps only the first
                        // match. A submission with no match is still added, with only its own
                        // fields and no result code or attempted flag.
                        if (q_id.equalsIgnoreCase(currentQuestion.getString("testseries_question_id")))
                        {
                            currentQuestion.getString("test_type");
                            //ACTUAL QUESTION

                            submitQuestion.setQuestionTitle(currentQuestion.getString("question_title"));


                            submitQuestion.setParagraph(currentQuestion.getString("paragraph"));
                            currentQuestion.getString("topic_id");
                            submitQuestion.setNvt(currentQuestion.getString("nvt"));
                            submitQuestion.setPvt(currentQuestion.getString("pvt"));
                            currentQuestion.getString("difficulty");

                            // The report fields are taken from the submission, not from the
                            // matched question.
                            submitQuestion.setReportAnIssue(submitObj.getString("report_an_issue"));
                            submitQuestion.setReportDescription(submitObj.getString("report_description"));

                            // Options are chosen by the submission's question_type, but grading
                            // uses the matched question's type. For single and multiple, all five
                            // option keys must be present in options.
                            if (submitObj.getString("question_type").equalsIgnoreCase("single")
                                    || submitObj.getString("question_type").equalsIgnoreCase("multiple"))
                            {
                                //MULTIPLE VALUES
                                submitQuestion.setOption1(currentQuestion.getJSONObject("options").getString("option_1"));
                                submitQuestion.setOption2(currentQuestion.getJSONObject("options").getString("option_2"));
                                submitQuestion.setOption3(currentQuestion.getJSONObject("options").getString("option_3"));
                                submitQuestion.setOption4(currentQuestion.getJSONObject("options").getString("option_4"));
                                submitQuestion.setOption5(currentQuestion.getJSONObject("options").getString("option_5"));

                            }
                            submitQuestion.setCorrectAnswer(currentQuestion.getString("answer_option"));

                            submitQuestion.setSolution(currentQuestion.getString("solution"));
                            currentQuestion.getString("key_takeaway");
                            currentQuestion.getString("linked_video");
                            currentQuestion.getString("is_proof_reading");
                            currentQuestion.getString("status");

                            // The type blocks are independent ifs on distinct values, so at most
                            // one runs; an unknown type leaves the result code unset.
                            if (currentQuestion.getString("question_type").equalsIgnoreCase("single"))
                            {
                                //BLANK, RIGHT, WRONG
                                if (currentQuestion.getString("answer_option").contains(","))
                                {
                                    //right
                                    if (!submitObj.getString("ans_option").equalsIgnoreCase("")
                                            && currentQuestion.getString("answer_option").contains(submitObj.getString("ans_option")))
                                    {
                                        // With a comma-separated answer_option, a non-empty answer
                                        // found as a substring is right. For "1,3", the answer "1"
                                        // grades R and "2" grades W.
                                        submitQuestion.setResultCode("R");
                                        submitQuestion.setAttempted("Y");
                                    }
                                    //blank
                                    else if (submitObj.getString("ans_option").equalsIgnoreCase(""))
                                    {
                                        submitQuestion.setResultCode("B");
                                        submitQuestion.setAttempted("N");
                                    }
                                    //wrong
                                    else
                                    {
                                        submitQuestion.setResultCode("W");
                                        submitQuestion.setAttempted("Y");
                                    }

                                }
                                else
                                {
                                    //RIGHT
                                    if (currentQuestion.getString("answer_option").equalsIgnoreCase(submitObj.getString("ans_option")))
                                    {
                                        // Without a comma, the answer must equal answer_option
                                        // ignoring case, so "c" matches "C".
                                        submitQuestion.setResultCode("R");
                                        submitQuestion.setAttempted("Y");
                                    }
                                    //BLANK
                                    else if (submitObj.getString("ans_option").equalsIgnoreCase(""))
                                    {
                                        submitQuestion.setResultCode("B");
                                        submitQuestion.setAttempted("N");
                                    }
                                    //WRONG
                                    else
                                    {
                                        submitQuestion.setResultCode("W");
                                        submitQuestion.setAttempted("Y");
                                    }
                                }

                            }
                            // Integer and numerical questions are graded against a min##max range
                            // when answer_option holds "#", and by exact text otherwise.
                            if (currentQuestion.getString("question_type").equalsIgnoreCase("integer")
                                    || currentQuestion.getString("question_type").equalsIgnoreCase("numerical"))
                            {
                                // a "min##max" answer accepts any value in the range
                                if (currentQuestion.getString("answer_option").contains("#"))
                                {
                                    // answer_option must hold two numbers around "##", as in
                                    // "10##20". Float.parseFloat throws NumberFormatException on
                                    // anything else, and a value with no second part makes
                                    // range[1] out of bounds. Neither exception is a
                                    // JSONException, so both leave onSuccess.
                                    String[] range = currentQuestion.getString("answer_option").split("##");
                                    float minAns = Float.parseFloat(range[0]);
                                    float maxAns = Float.parseFloat(range[1]);
                                    if (!submitObj.getString("ans_option").equalsIgnoreCase(""))
                                    {
                                        float obtAns = ChapterTestSolutionListener.toFloat(submitObj.getString("ans_option"));
                                        // Both bounds are inclusive: with 10##20, the answers 10
                                        // and 20 grade R and 20.5 grades W.
                                        if ((obtAns == minAns || obtAns > minAns) && (obtAns == maxAns || obtAns < maxAns))
                                        {
                                            //RIGHT
                                            submitQuestion.setResultCode("R");
                                            submitQuestion.setAttempted("Y");
                                        }
                                        else if (submitObj.getString("ans_option").equalsIgnoreCase(""))
                                        {
                                            //BLANK
                                            submitQuestion.setResultCode("B");
                                            submitQuestion.setAttempted("N");
                                        }
                                        else
                                        {
                                            //WRONG
                                            submitQuestion.setResultCode("W");
                                            submitQuestion.setAttempted("Y");
                                        }
                                    }
                                    else
                                    {
                                        //BLANK
                                        submitQuestion.setResultCode("B");
                                    }

                                }
                                else
                                {
                                    //RIGHT
                                    if (currentQuestion.getString("answer_option").equalsIgnoreCase(submitObj.getString("ans_option")))
                                    {
                                        // Exact text comparison ignoring case. Against "7", the
                                        // answer "7.0" grades W.
                                        submitQuestion.setResultCode("R");
                                        submitQuestion.setAttempted("Y");
                                    }
                                    else if (submitObj.getString("ans_option").equalsIgnoreCase(""))
                                    {
                                        //BLANK
                                        submitQuestion.setResultCode("B");
                                        submitQuestion.setAttempted("N");
                                    }
                                    else
                                    {
                                        //WRONG
                                        submitQuestion.setResultCode("W");
                                        submitQuestion.setAttempted("Y");
                                    }
                                }

                            }

                            // A multiple-answer question treats an empty answer as blank and
                            // otherwise compares comma-separated option sets.
                            if (currentQuestion.getString("question_type").equalsIgnoreCase("multiple"))
                            {
                                //BLANK
                                if (submitObj.getString("ans_option").equals(""))
                                {
                                    submitQuestion.setResultCode("B");
                                    submitQuestion.setAttempted("N");
                                }
                                else
                                {
                                    // Each side becomes a list of its comma parts, and a value
                                    // without a comma becomes a single item. Spaces are kept, so "
                                    // 2" does not equal "2".
                                    List<String> original, attempted;
                                    if (currentQuestion.getString("answer_option").contains(","))
                                    {
                                        String str = currentQuestion.getString("answer_option");
                                        String[] correctAns = str.split(",");
                                        original = new ArrayList<>(Arrays.asList(correctAns));
                                    }
                                    else
                                    {
                                        String str = currentQuestion.getString("answer_option");
                                        String[] correctAns = {str};
                                        original = new ArrayList<>(Arrays.asList(correctAns));
                                    }

                                    if (submitObj.getString("ans_option").contains(","))
                                    {
                                        String str = submitObj.getString("ans_option");
                                        String[] attemptedAns = str.split(",");
                                        attempted = new ArrayList<>(Arrays.asList(attemptedAns));
                                    }
                                    else
                                    {
                                        String str = submitObj.getString("ans_option");
                                        String[] attemptedAns = {str};
                                        attempted = new ArrayList<>(Arrays.asList(attemptedAns));
                                    }

                                    // Removing the correct options from the attempted ones leaves
                                    // only the wrong picks. With correct "1,2,4", attempted "2,4"
                                    // leaves nothing, and attempted "2,3" leaves "3".
                                    attempted.removeAll(original);

                                    //WRONG
                                    if (attempted.size() > 0)
                                    {
                                        // Any leftover pick grades the whole answer W, even when
                                        // right options were also chosen.
                                        submitQuestion.setResultCode("W");
                                        submitQuestion.setAttempted("Y");

                                    }
                                    else
                                    {
                                        //BLANK
                                        if (submitObj.getString("ans_option").equalsIgnoreCase(""))
                                        {
                                            submitQuestion.setResultCode("B");
                                            submitQuestion.setAttempted("N");
                                        }
                                        else
                                        {
                                            //RIGHT
                                            submitQuestion.setResultCode("R");
                                            // No leftover pick means every chosen option is
                                            // correct, so a subset such as "2,4" of "1,2,4" grades
                                            // R.
                                            submitQuestion.setAttempted("Y");
                                        }
                                    }
                                }
                            }
                            // Stops the search at the first matching question.
                            break;
                        }

                    }


                    // The list is appended to without being cleared, so a second response adds its
                    // questions after those already present.
                    activity.questionList.add(submitQuestion);
                }
                // Nothing is shown when the built list holds no entry at questionIndex, for
                // example after an empty my_testseries_answer.
                if (activity.questionIndex < activity.questionList.size()) {
                    // questionIndex is read as a 0-based position, then pre-incremented so
                    // showQuestion gets the 1-based number. Starting from 0, item 0 is shown as
                    // question 1 and questionIndex is left at 1.
                    activity.currentQuestion = (Question) activity.questionList.get(activity.questionIndex);
                    activity.showQuestion(activity.currentQuestion, ++activity.questionIndex);
                }

            }
            else
            {
                // Any flag other than Y, compared ignoring case, toasts the server's message; a
                // missing message key throws and is printed.
                String message = jsonObject.getString("message");
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }

        }
        catch (JSONException e)
        {
            // The error is only printed. Nothing is shown to the user, and questionList keeps the
            // questions built before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String _volleyTag, VolleyError volleyError)
    {
        // A network or server error is only logged under the tag. No toast is shown and no
        // question is built.
        Log.d("PracticeTestSeriesSolutionActivity", "Volley requester " + _volleyTag + "");
        Log.d("PracticeTestSeriesSolutionActivity", "Volley JSON postThat didn't work!");
    }
}
