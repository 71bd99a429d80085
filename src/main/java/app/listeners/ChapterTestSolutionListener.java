/*
 * Turns a chapter-test solution response into Question objects and opens the first one in
 * ChapterTestSolutionActivity. For each entry of records.my_test_answer it copies the student's
 * answer, finds the question with the same id in records.questions, copies its text, options, key
 * and solution, and grades the entry as R, W or B with attempted set to Y or N. Questions are
 * appended to activity.questions in answer order, and then currentIndex, currentQuestion and
 * showQuestion are set. A response whose flag is not Y only shows its message, and a network
 * failure is only logged.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.network2.ApiCallback;
import com.welbefen.iitsafalta.activity.ChapterTestSolutionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.Question;

/**
 * Keeps no results of its own; every result goes into the activity's public fields.
 */
public final class ChapterTestSolutionListener implements ApiCallback {
    /**
     * The activity whose questions list grows here; the list is never cleared, so a second
     * successful response adds its questions after the earlier ones.
     */
    private final ChapterTestSolutionActivity activity;

    public ChapterTestSolutionListener(ChapterTestSolutionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            // getString throws JSONException when flag is missing, which jumps to the catch and
            // leaves the screen unchanged.
            if (response.getString("flag").equalsIgnoreCase("Y")) {

                JSONObject recobj = response.getJSONObject("records");
                JSONArray json_arr_my_test_answer = recobj.getJSONArray("my_test_answer");

                for (int i = 0; i < json_arr_my_test_answer.length(); i++) {
                    // Each key read with getString throws if it is absent, so one incomplete entry
                    // ends parsing; questions added before it stay in the list, but none is shown.
                    JSONObject obj_my_test_answer = json_arr_my_test_answer.getJSONObject(i);
                    Question q = new Question();
                    q.questionType = obj_my_test_answer.getString("question_type");
                    q.userAnswer = obj_my_test_answer.getString("ans_option");
                    // The value is discarded, as with the other bare getString calls below; each
                    // still throws when its key is absent.
                    obj_my_test_answer.getString("test_id");
                    q.questionTime = obj_my_test_answer.getString("question_time");
                    q.questionId = obj_my_test_answer.getString("question_id");

                    q.reportAnIssue = "N";
                    q.bonus = "N";
                    // The display number is the 1-based position in the answer array, so the third
                    // entry gets "3" whatever its question_id.
                    q.questionNumber = "" + (i + 1);

                    String question_id = obj_my_test_answer.getString("question_id");

                    // The questions array is searched linearly for every answer, with ids matched
                    // case-insensitively; an answer with no matching question is still added, with
                    // only its answer fields and no title, key or grade set here.
                    JSONArray json_arr_questions = recobj.getJSONArray("questions");
                    for (int j = 0; j < json_arr_questions.length(); j++) {
                        JSONObject obj_questions = json_arr_questions.getJSONObject(j);

                        if (question_id.equalsIgnoreCase(obj_questions.getString("question_id"))) {
                            obj_questions.getString("test_type");
                            q.questionTitle = obj_questions.getString("question_title");
                            q.paragraph = obj_questions.getString("paragraph");
                            obj_questions.getString("topic_id");
                            q.nvt = obj_questions.getString("nvt");
                            q.pvt = obj_questions.getString("pvt");
                            obj_questions.getString("difficulty");
                            q.imageUrlRoot = "";
                            q.imageUrlPath = "";

                            // Options are copied only when the answer entry's own question_type is
                            // single or multiple, while the grading below uses the question
                            // entry's question_type.
                            if (obj_my_test_answer.getString("question_type").equalsIgnoreCase("single") || obj_my_test_answer.getString("question_type").equalsIgnoreCase("multiple")) {
                                q.option1 = obj_questions.getJSONObject("options").getString("option_1");
                                q.option2 = obj_questions.getJSONObject("options").getString("option_2");
                                q.option3 = obj_questions.getJSONObject("options").getString("option_3");
                                q.option4 = obj_questions.getJSONObject("options").getString("option_4");
                                q.option5 = obj_questions.getJSONObject("options").getString("option_5");
                            }
                            q.correctAnswer = obj_questions.getString("answer_option");
                            q.solution = obj_questions.getString("solution");
                            obj_questions.getString("key_takeaway");
                            obj_questions.getString("linked_video");
                            obj_questions.getString("is_proof_reading");
                            obj_questions.getString("status");

                            // At most one of the three grading blocks applies, chosen by
                            // question_type; any other type leaves resultCode and attempted
                            // unassigned.
                            if (obj_questions.getString("question_type").equalsIgnoreCase("single")) {
                                // A key holding commas, e.g. "1,3", accepts any non-blank answer
                                // that occurs in it as text: "3" gives R and "2" gives W.
                                if (obj_questions.getString("answer_option").contains(",")) {
                                    if (!obj_my_test_answer.getString("ans_option").equalsIgnoreCase("") && obj_questions.getString("answer_option").contains(obj_my_test_answer.getString("ans_option"))) {
                                        q.resultCode = "R"; //Right
                                        q.attempted = "Y"; //Attempted
                                    } else {
                                        if (obj_my_test_answer.getString("ans_option").equalsIgnoreCase("")) {
                                            q.resultCode = "B"; //Blank
                                            q.attempted = "N"; //Not Attempted
                                        } else {
                                            q.resultCode = "W"; //Wrong
                                            q.attempted = "Y"; //Attempted
                                        }
                                    }
                                } else {
                                    // A key without commas needs a case-insensitive exact match;
                                    // an empty answer against a non-empty key falls through to B.
                                    if (obj_questions.getString("answer_option").equalsIgnoreCase(obj_my_test_answer.getString("ans_option"))) {
                                        q.resultCode = "R"; //Right
                                        q.attempted = "Y"; //Attempted
                                    } else {
                                        if (obj_my_test_answer.getString("ans_option").equalsIgnoreCase("")) {
                                            q.resultCode = "B"; //Blank
                                            q.attempted = "N"; //Not Attempted
                                        } else {
                                            q.resultCode = "W"; //Wrong
                                            q.attempted = "Y"; //Attempted
                                        }
                                    }

                                }
                            }

                            if (obj_questions.getString("question_type").equalsIgnoreCase("integer") || obj_questions.getString("question_type").equalsIgnoreCase("numerical")) {
                                if (obj_questions.getString("answer_option").contains("#")) {
                                    // For "2.5##3.5", a = 2.5 and b = 3.5. A non-numeric or
                                    // missing bound, or a non-numeric entry, grades as Wrong
                                    // unless the entry is blank.
                                    String[] rangeArray = obj_questions.getString("answer_option").split("##");
                                    float a = toFloat(rangeArray[0]);
                                    float b = rangeArray.length > 1 ? toFloat(rangeArray[1]) : Float.NaN;
                                    if (!obj_my_test_answer.getString("ans_option").equalsIgnoreCase("")) {
                                        float entered = toFloat(obj_my_test_answer.getString("ans_option"));
                                        // Both bounds are inclusive: with "2.5##3.5", an entry of
                                        // 2.5 or 3.5 gives R and 3.6 gives W; a NaN on either side
                                        // makes both comparisons false.
                                        if ((entered == a || entered > a) && (entered == b || entered < b)) {
                                            q.resultCode = "R"; //Right
                                            q.attempted = "Y"; //Attempted
                                        } else {
                                            if (obj_my_test_answer.getString("ans_option").equalsIgnoreCase("")) {
                                                q.resultCode = "B"; //Blank
                                                q.attempted = "N"; //Not Attempted
                                            } else {
                                                q.resultCode = "W"; //Wrong
                                                q.attempted = "Y"; //Attempted
                                            }
                                        }
                                    } else {
                                        q.resultCode = "B"; //Blank
                                        q.attempted = "N"; //Not Attempted
                                    }
                                } else {
                                    // Without "#", the key and the entry are compared as strings,
                                    // so "5" against "5.0" grades W even though the numbers are
                                    // equal.
                                    if (obj_questions.getString("answer_option").equalsIgnoreCase(obj_my_test_answer.getString("ans_option"))) {
                                        q.resultCode = "R"; //Right
                                        q.attempted = "Y"; //Attempted
                                    } else {
                                        if (obj_my_test_answer.getString("ans_option").equalsIgnoreCase("")) {
                                            q.resultCode = "B"; //Blank
                                            q.attempted = "N"; //Not Attempted
                                        } else {
                                            q.resultCode = "W"; //Wrong
                                            q.attempted = "Y"; //Attempted
                                        }
                                    }

                                }
                            }

                            if (obj_questions.getString("question_type").equalsIgnoreCase("multiple")) {
                                // For multiple, a blank entry is graded B before any splitting.
                                if (obj_my_test_answer.getString("ans_option").equals("")) {
                                    q.resultCode = "B"; //Blank
                                    q.attempted = "N"; //Not Attempted
                                } else {
                                    String[] db_arr;
                                    // Keys and entries are split on commas with no trimming, so
                                    // "1, 3" yields " 3", which does not equal "3".
                                    if (obj_questions.getString("answer_option").contains(",")) {
                                        db_arr = obj_questions.getString("answer_option").split(",");
                                    } else {
                                        db_arr = new String[]{obj_questions.getString("answer_option")};
                                    }
                                    String[] selected_arr;
                                    if (obj_my_test_answer.getString("ans_option").contains(",")) {
                                        selected_arr = obj_my_test_answer.getString("ans_option").split(",");
                                    } else {
                                        selected_arr = new String[]{obj_my_test_answer.getString("ans_option")};
                                    }

                                    List<String> firstArrayList = new ArrayList<String>(Arrays.asList(db_arr));
                                    List<String> secondArrayList = new ArrayList<String>(Arrays.asList(selected_arr));

                                    // removeAll leaves only the chosen options that are not in the
                                    // key; with key "1,3", choosing "1,2" leaves ["2"] and gives
                                    // W, while choosing "3" alone or "1,3" leaves nothing and
                                    // gives R.
                                    secondArrayList.removeAll(firstArrayList);

                                    if (secondArrayList.size() > 0) {
                                        q.resultCode = "W"; //Wrong
                                        q.attempted = "Y"; //Attempted
                                    } else {
                                        if (obj_my_test_answer.getString("ans_option").equalsIgnoreCase("")) {
                                            q.resultCode = "B"; //Blank
                                            q.attempted = "N"; //Not Attempted
                                        } else {
                                            q.resultCode = "R"; //Right
                                            q.attempted = "Y"; //Attempted
                                        }
                                    }
                                }
                            }

                            // Stops at the first question whose id matches, so later entries with
                            // the same id are ignored.
                            break;
                        }
                    }

                    // Added whether or not a matching question was found, which keeps the list in
                    // step with my_test_answer.
                    activity.questions.add(q);

                }

                // The first question opens with the 1-based currentIndex at 1, when there is one.
                if (!activity.questions.isEmpty()) {
                    activity.currentIndex = 1;
                    activity.currentQuestion = (Question) activity.questions.get(activity.currentIndex - 1);
                    activity.showQuestion(activity.currentQuestion, activity.currentIndex);
                }

            } else {
                // Only the server's message is shown; no questions are added or shown.
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Only printed; the activity gets no signal that loading stopped partway.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // Only logs, with the request tag; the screen keeps whatever it showed before.
        Log.d("ChapterTestSolutionActivity", "Volley requester " + tag);
        Log.d("ChapterTestSolutionActivity", "Volley JSON postThat didn't work!");
    }

    // A value that is not a number gives NaN, which falls outside every range.
    static float toFloat(String value) {
        try {
            // parseFloat accepts surrounding whitespace and forms such as "1e2"; "abc" or an empty
            // string gives NaN through the catch.
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }
}
