/*
 * Turns the server's Analyser solution response into graded Question objects on
 * AnalyserSolutionActivity and opens the first one. For each entry of records.my_analyzer_answer,
 * onSuccess copies the submitted fields. It then searches records.questions for the entry whose
 * analyzer_question_id matches, copies that question's text, options and correct answer, and
 * grades the submission as R (right), W (wrong) or B (blank) by question type. The results are
 * appended to the activity's questions list, and the activity's pendingStatus, currentIndex and
 * currentQuestion fields are written directly. A flag other than Y only toasts the server message,
 * and a transport failure only logs.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.network2.ApiCallback;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.activity.AnalyserSolutionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import model.Question;

/**
 * Response listener for the Analyser Solution screen: builds {@code questions} from the
 * submitted answers and their matching questions, grades each answer, then shows the question
 * at {@code currentIndex}.
 */
public final class AnalyserSolutionListener implements ApiCallback
{
    /**
     * The screen whose public fields this listener fills; it is also the context for the Toast on
     * a non-Y flag.
     */
    public final AnalyserSolutionActivity activity;

    public AnalyserSolutionListener(AnalyserSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String _volleyTag, JSONObject response)
    {
        Log.d("AnalyserSolutionActivity", "Volley requester " + _volleyTag + "");
        Log.d("AnalyserSolutionActivity", "Volley JSON post" + response.toString());
        // One try covers the whole parse. A missing key or wrong JSON type anywhere throws
        // JSONException, which stops the parse at that point and is only printed. Questions added
        // before that stay in the list, and none is shown.
        try
        {
            JSONObject jsonObject = response;
            String flag = jsonObject.getString("flag");
            if (flag.equalsIgnoreCase("Y"))
            {
                JSONObject data = response.getJSONObject("records");
                // analyzer_result_id is stored on the activity as pendingStatus before any answer
                // is read, so it is kept even when a later key is missing.
                activity.pendingStatus = data.getString("analyzer_result_id");

                JSONArray userAnswer = data.getJSONArray("my_analyzer_answer");

                // One Question is built per submitted answer, in the order of my_analyzer_answer,
                // and the loop index decides its displayed number.
                for (int q_index = 0; q_index < userAnswer.length(); q_index++)
                {
                    JSONObject submitObj = userAnswer.getJSONObject(q_index);

                    Question submitQuestion = new Question();
                    submitQuestion.setQuestionType(submitObj.getString("question_type"));
                    submitQuestion.setUserAnswer(submitObj.getString("ans_option"));
                    submitObj.getString("analyzer_test_id");
                    submitQuestion.setQuestionTime(submitObj.getString("question_time"));
                    submitQuestion.setQuestionId(submitObj.getString("question_id"));
                    // Bonus is Y for "all", Y for "attempted" only when ans_option is non-empty,
                    // and N for any other value. The comparisons ignore case, so "ALL" counts as
                    // well.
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
                    // The increment and decrement around the next call turn the 0-based loop index
                    // into a 1-based question number without moving the loop. Index 0 is stored as
                    // "1", and the index is back at 0 before the search below.
                    q_index++;
                    submitQuestion.setQuestionNumber(q_index + "");

                    q_index--;
                    String q_id = submitObj.getString("question_id");
                    // records.questions is read again and scanned from its start for every
                    // submission, so the work grows with submissions times questions.
                    JSONArray questionObject = data.getJSONArray("questions");
                    for (int i = 0; i < questionObject.length(); i++)
                    {
                        JSONObject currentQuestion = questionObject.getJSONObject(i);
                        // Ids are compared ignoring case, and only the first match is used because
                        // of the break below. When no question matches, the Question is still
                        // added, but it carries only the submitted fields and has no result code
                        // or attempted flag.
                        if (q_id.equalsIgnoreCase(currentQuestion.getString("analyzer_question_id")))
                        {
                            currentQuestion.getString("test_type");
                            //ACTUAL QUESTION

                            submitQuestion.setQuestionTitle(currentQuestion.getString("question_title"));


                            submitQuestion.setParagraph(currentQuestion.getString("paragraph"));
                            currentQuestion.getString("topic_id");
                            submitQuestion.setNvt(currentQuestion.getString("nvt"));
                            submitQuestion.setPvt(currentQuestion.getString("pvt"));
                            currentQuestion.getString("difficulty");
                            // The report fields come from the submission, not from the matched
                            // question.
                            submitQuestion.setReportAnIssue(submitObj.getString("report_an_issue"));
                            submitQuestion.setReportDescription(submitObj.getString("report_description"));

                            // Options are copied according to the submission's question_type,
                            // while grading below reads the matched question's own question_type.
                            // For single and multiple, all five option keys must exist in options,
                            // or a JSONException ends the parse.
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

                            // The single, integer/numerical and multiple checks are separate ifs.
                            // Each tests a different value, so at most one grading block runs, and
                            // any other question_type leaves the result code unset.
                            if (currentQuestion.getString("question_type").equalsIgnoreCase("single"))
                            {
                                //BLANK, RIGHT, WRONG
                                if (currentQuestion.getString("answer_option").contains(","))
                                {
                                    //right
                                    if (!submitObj.getString("ans_option").equalsIgnoreCase("")
                                            && currentQuestion.getString("answer_option").contains(submitObj.getString("ans_option")))
                                    {
                                        // With a comma-separated answer_option, any non-empty
                                        // answer found as a substring counts as right. For
                                        // answer_option "2,4", ans_option "4" grades R and "3"
                                        // grades W.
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
                                        // ignoring case, so "b" matches "B". An empty answer that
                                        // does not equal it falls to the blank branch.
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
                            // Integer and numerical answers are graded either against a min##max
                            // range or by exact text match.
                            if (currentQuestion.getString("question_type").equalsIgnoreCase("integer")
                                    || currentQuestion.getString("question_type").equalsIgnoreCase("numerical"))
                            {
                                // a "min##max" answer accepts any value in the range
                                if (currentQuestion.getString("answer_option").contains("#"))
                                {
                                    // Splitting "2.5##3.5" gives the bounds "2.5" and "3.5". An
                                    // answer_option with "#" but no "##" splits into one part, and
                                    // maxAns is then NaN.
                                    String[] range = currentQuestion.getString("answer_option").split("##");
                                    float minAns = ChapterTestSolutionListener.toFloat(range[0]);
                                    float maxAns = range.length > 1 ? ChapterTestSolutionListener.toFloat(range[1]) : Float.NaN;
                                    if (!submitObj.getString("ans_option").equalsIgnoreCase(""))
                                    {
                                        float obtAns;
                                        try {
                                            obtAns = Float.parseFloat(submitObj.getString("ans_option"));
                                        } catch (NumberFormatException e) {
                                            // A value that is not a number falls outside every range.
                                            obtAns = Float.NaN;
                                        }
                                        // Both bounds are inclusive: with 2.5##3.5, the answers
                                        // 2.5 and 3.5 grade R and 3.6 grades W. Any comparison
                                        // with NaN is false, so a NaN answer or a NaN maxAns never
                                        // grades R.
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
                                        // An empty answer to a range question is blank and not
                                        // attempted.
                                        submitQuestion.setAttempted("N");
                                    }

                                }
                                else
                                {
                                    //RIGHT
                                    if (currentQuestion.getString("answer_option").equalsIgnoreCase(submitObj.getString("ans_option")))
                                    {
                                        // Without "##", the answer text must equal answer_option
                                        // ignoring case. So against "12", the answer "12.0" grades
                                        // W even though the numbers are equal.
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

                            // Multiple-answer questions compare the sets of options split on
                            // commas, after an empty answer is taken as blank.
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
                                    // without a comma becomes a one-item list. Split keeps spaces,
                                    // so "1, 2" yields " 2", which does not equal "2".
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
                                    // only the wrong picks. With correct "1,2,4", attempted "1,4"
                                    // leaves nothing, while attempted "1,3" leaves "3".
                                    attempted.removeAll(original);

                                    //WRONG
                                    if (attempted.size() > 0)
                                    {
                                        // Any leftover pick makes the answer wrong, even when
                                        // right options were picked too.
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
                                            // correct, so a subset such as "1,4" of "1,2,4" grades
                                            // R.
                                            submitQuestion.setAttempted("Y");
                                        }
                                    }
                                }
                            }
                            // Ends the search at the first matching question.
                            break;
                        }

                    }
                    // The list is appended to without being cleared, so a second response adds its
                    // questions after those already there.
                    activity.questions.add(submitQuestion);
                }

                // The first question opens with the 1-based currentIndex at 1. Nothing is shown
                // when questions is empty.
                if (!activity.questions.isEmpty()) {
                    activity.currentIndex = 1;
                    // currentIndex is 1-based, so the list is read at currentIndex - 1, here index
                    // 0. The same 1 is passed to showQuestion as the displayed number.
                    activity.currentQuestion = (Question) activity.questions.get(activity.currentIndex - 1);
                    activity.showQuestion(activity.currentQuestion, activity.currentIndex);
                }

            }
            else
            {
                // Any flag other than Y, compared ignoring case, shows the server's message. A
                // missing message key throws and is printed like any parse error.
                String message = jsonObject.getString("message");
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }

        }
        catch (JSONException e)
        {
            // The error is only printed: the user sees no message, and questions keeps whatever
            // was added before the failure.
            e.printStackTrace();
        }
    }

    /**
     * A network or server error is only logged under the tag. No toast is shown, and no question
     * is built or displayed.
     */
    @Override
    public void onFailure(String _volleyTag, VolleyError volleyError)
    {
        Log.d("AnalyserSolutionActivity", "Volley requester " + _volleyTag + "");
        Log.d("AnalyserSolutionActivity", "Volley JSON postThat didn't work!");
    }
}
