/*
 * Fills the test-analysis screen from one response: counts, marks and times go into text views,
 * two pie charts show question and mark shares, and two lists break results down by chapter and by
 * subject. Results are written into many fields of the activity, and later steps read fields set
 * by earlier ones, such as bonusCount, attemptedAccuracy, incorrectCount and totalQuestionCount,
 * so the steps must stay in this order. Success and failure are reported through sendAnalysisLog.
 * A JSONException stops processing partway, keeps whatever was already set and reports nothing.
 */
package app.listeners;

import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.JEEShikharAnalysisParentActivity;
import com.welbefen.iitsafalta.adapter.TestTopicAnalysisAdapter;

import app.network2.ApiCallback;



import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.PieChartData;
import model.TopicAnalysisItem;

public final class JeeAnalysisResponseListener implements ApiCallback {

    public static final String TAG = "JEEShikharAnalysisParentActivity";

    public final JEEShikharAnalysisParentActivity activity;

    public JeeAnalysisResponseListener(JEEShikharAnalysisParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        Log.v(TAG, "Volley requester " + requester);
        Log.v(TAG, "Volley JSON post" + response);
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject jobj_records = response.getJSONObject("records");
                // The count is the number of keys in the first object of the array, not the array
                // length. For example, [{"12":..,"40":..}] shows 2.
                if (jobj_records.getJSONArray("total_correct_ques").length() > 0) {
                    activity.total_correct.setText(""+ jobj_records.getJSONArray("total_correct_ques").getJSONObject(0).length());
                } else {
                    activity.total_correct.setText("0");
                }
                activity.total_marks.setText(jobj_records.getString("total_test_marks"));
                if (jobj_records.getJSONArray("total_incorrect_ques").length() > 0) {
                    activity.total_incorrect.setText(""+ jobj_records.getJSONArray("total_incorrect_ques").getJSONObject(0).length());
                } else {
                    activity.total_incorrect.setText("0");
                }
                // The bonus key is optional. When it is absent, bonus_que and bonusCount keep
                // whatever values they held before.
                if (jobj_records.has("total_bonus_ans")) {
                    if (jobj_records.getJSONArray("total_bonus_ans").length() > 0) {
                        activity.bonus_que.setText(""+ jobj_records.getJSONArray("total_bonus_ans").getJSONObject(0).length());
                        activity.bonusCount = jobj_records.getJSONArray("total_bonus_ans").getJSONObject(0).length();
                    } else {
                        activity.bonus_que.setText("0");
                        activity.bonusCount = 0;
                    }
                }

                activity.total_attempted.setText(jobj_records.getString("total_attempted_ques"));
                activity.total_score.setText(jobj_records.getString("total_obtained_marks"));
                activity.total_question.setText(jobj_records.getString("total_questions"));
                if (jobj_records.has("total_bonus_marks")) {
                    activity.bonus_marks.setText(jobj_records.getString("total_bonus_marks"));
                }

                activity.total_test_time.setText(jobj_records.getString("total_time_spent"));
                activity.totalTimeTaken = jobj_records.getString("total_time_spent");
                activity.timeParts = jobj_records.getString("total_time_spent").split(":");
                // total_time_spent must have three colon-separated parts. Fewer parts throw
                // ArrayIndexOutOfBoundsException, and a non-numeric part throws
                // NumberFormatException; the JSONException catch takes neither.
                activity.hours = Integer.parseInt(activity.timeParts[0]);
                activity.minutes = Integer.parseInt(activity.timeParts[1]);
                activity.seconds = Integer.parseInt(activity.timeParts[2]);

                // Worked example: "01:02:30" gives ((1*60)+2)*60*1000 = 3,720,000 ms, plus 30*1000
                // = 30,000, for a total of 3,750,000 ms.
                int sum_of_mins = ((activity.hours * 60) + activity.minutes) * 60 * 1000;
                int sum_of_seconds = (activity.seconds) * 1000;
                int sum_of_milis = sum_of_mins + sum_of_seconds;

                int attempted_ques = Integer.parseInt(jobj_records.getString("total_attempted_ques"));
                if (attempted_ques != 0) {
                    // Average time per attempted question: 3,750,000 / 25 = 150,000 ms, which is
                    // formatted as "00:02:30". With zero attempts the division would throw, so the
                    // zero branch prints "00:00:00" instead.
                    int average_total_milis = sum_of_milis / attempted_ques;
                    // Each of the minute and second terms subtracts the whole hours or whole
                    // minutes already counted, so only the remainder is shown. For 150,000 ms that
                    // gives 0 h, 2 min and 30 s.
                    String actual_time = String.format("%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(average_total_milis),
                            TimeUnit.MILLISECONDS.toMinutes(average_total_milis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(average_total_milis)),
                            TimeUnit.MILLISECONDS.toSeconds(average_total_milis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(average_total_milis)));
                    activity.total_que_time.setText("" + actual_time);
                } else {
                    activity.total_que_time.setText("00:00:00");
                }

                // accuracy holds the attempted count, not a ratio. It is the numerator of
                // attemptedPercent below.
                activity.accuracy = Integer.parseInt(jobj_records.getString("total_attempted_ques"));
                // The text is cut, not rounded, to five characters. For example, "66.666666" shows
                // as "66.66 %".
                if (jobj_records.getString("total_accuracy").length() > 5) {
                    activity.total_accuracy.setText(jobj_records.getString("total_accuracy").substring(0, 5) + " %");
                } else {
                    activity.total_accuracy.setText(jobj_records.getString("total_accuracy") + " %");
                }

                // When the array is empty, attemptedAccuracy is not reset, so a value from an
                // earlier response stays. The same holds for incorrectCount below.
                if (jobj_records.getJSONArray("total_correct_ques").length() > 0) {
                    activity.attemptedAccuracy = jobj_records.getJSONArray("total_correct_ques").getJSONObject(0).length();
                }

                if (jobj_records.getJSONArray("total_incorrect_ques").length() > 0) {
                    activity.incorrectCount = jobj_records.getJSONArray("total_incorrect_ques").getJSONObject(0).length();
                }
                // the not-attempted entry and the negative marks are only read and validated, not kept
                if (jobj_records.getJSONArray("total_not_attempt").length() > 0) {
                    jobj_records.getJSONArray("total_not_attempt").getJSONObject(0);
                }
                // correctCount takes the obtained marks truncated to an int, so "45.5" becomes 45.
                // It is the divisor for the second pie chart.
                activity.correctCount = (int) Float.parseFloat(jobj_records.getString("total_obtained_marks"));
                Float.parseFloat(jobj_records.getString("total_nvt_marks"));
                activity.totalQuestionCount = Integer.parseInt(jobj_records.getString("total_questions"));
                activity.negativeMarks = Float.parseFloat(jobj_records.getString("total_pvt_marks"));
                activity.totalMarksValue = Float.parseFloat(jobj_records.getString("total_nvt_marks"));

                // These are shares of all questions. With 30 questions, 10 correct and 5
                // incorrect: timeTakenValue is 33.33.., incorrectPercent is 16.66.., and
                // bonusMarks is (30 - 15) / 30 * 100 = 50. When totalQuestionCount is 0, the float
                // division gives NaN or Infinity instead of throwing.
                activity.timeTakenValue = ((float) activity.attemptedAccuracy / (float) activity.totalQuestionCount) * 100;
                activity.incorrectPercent = ((float) activity.incorrectCount / (float) activity.totalQuestionCount) * 100;
                activity.bonusMarks = ((float) activity.totalQuestionCount - ((float) activity.attemptedAccuracy + (float) activity.incorrectCount)) / (float) activity.totalQuestionCount * 100;
                activity.attemptedPercent = ((float) activity.accuracy / (float) activity.totalQuestionCount) * 100;

                // Float text is cut to five characters. For example, 83.333336 shows as "83.33 %".
                if (String.valueOf(activity.attemptedPercent).length() > 5) {
                    activity.total_attempted_accuracy.setText(String.valueOf(activity.attemptedPercent).substring(0, 5) + " %");
                } else {
                    activity.total_attempted_accuracy.setText(activity.attemptedPercent + " %");
                }

                // Building from Float.toString rounds the printed decimal rather than the binary
                // value. HALF_UP at two places turns 16.666666 into 16.67.
                // A NaN or Infinity share, from zero questions, is taken as 0.
                BigDecimal correct_que = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.timeTakenValue)));
                correct_que = correct_que.setScale(2, BigDecimal.ROUND_HALF_UP);

                BigDecimal not_attempted = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.incorrectPercent)));
                not_attempted = not_attempted.setScale(2, BigDecimal.ROUND_HALF_UP);

                BigDecimal incorrect_que = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.bonusMarks)));
                incorrect_que = incorrect_que.setScale(2, BigDecimal.ROUND_HALF_UP);

                // The slice order sets the colours: green, red, gray, then blue. The blue slice
                // is bonusCount, read above, as a share of all questions.
                List<SliceValue> values_score = new ArrayList();
                SliceValue sliceValue_score = new SliceValue(correct_que.floatValue(), activity.getResources().getColor(R.color.green));
                sliceValue_score.setLabel(String.valueOf(correct_que.floatValue()) + "%");
                values_score.add(sliceValue_score);
                SliceValue sliceValue1_score = new SliceValue(not_attempted.floatValue(), Color.RED);
                sliceValue1_score.setLabel(String.valueOf(not_attempted.floatValue()) + "%");
                values_score.add(sliceValue1_score);
                SliceValue sliceValue2_score = new SliceValue(incorrect_que.floatValue(), Color.GRAY);
                sliceValue2_score.setLabel(String.valueOf(incorrect_que.floatValue()) + "%");
                values_score.add(sliceValue2_score);
                BigDecimal bonus_que = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(((float) activity.bonusCount / (float) activity.totalQuestionCount) * 100))).setScale(2, BigDecimal.ROUND_HALF_UP);
                SliceValue sliceValue3_score = new SliceValue(bonus_que.floatValue(), Color.BLUE);
                sliceValue3_score.setLabel(String.valueOf(bonus_que.floatValue()) + "%");
                values_score.add(sliceValue3_score);


                PieChartData pieChartData = new PieChartData(values_score);
                pieChartData.setHasLabels(true);
                pieChartData.setHasCenterCircle(true);
                activity.pieChartView.setPieChartData(pieChartData);

                // The second chart shows pvt and nvt marks as shares of the obtained marks. For
                // example, pvt 60, nvt 20 and obtained 40 give 150 and 50. A correctCount of zero
                // or below sets both to 0 rather than dividing.
                if (activity.correctCount > 0) {
                    activity.bonusQuestions = ((float) activity.negativeMarks / (float) activity.correctCount) * 100;
                    activity.maxMarks = ((float) activity.totalMarksValue / (float) activity.correctCount) * 100;
                } else {
                    activity.bonusQuestions = 0;
                    activity.maxMarks = 0;
                }


                BigDecimal bonus_marks = new BigDecimal(Float.toString(activity.bonusQuestions));
                bonus_marks = bonus_marks.setScale(2, BigDecimal.ROUND_HALF_UP);

                BigDecimal max_score = new BigDecimal(Float.toString(activity.maxMarks));
                max_score = max_score.setScale(2, BigDecimal.ROUND_HALF_UP);


                List<SliceValue> values = new ArrayList();
                SliceValue sliceValue = new SliceValue(bonus_marks.floatValue(), activity.getResources().getColor(R.color.green));
                // These labels use the unrounded float, so a slice of 33.33 can read "33.333332%".
                // The first chart's labels use the rounded value instead.
                sliceValue.setLabel(String.valueOf(activity.bonusQuestions) + "%");
                values.add(sliceValue);
                SliceValue sliceValue1 = new SliceValue(max_score.floatValue(), Color.RED);
                sliceValue1.setLabel(String.valueOf(activity.maxMarks) + "%");
                values.add(sliceValue1);


                PieChartData pieChartData1 = new PieChartData(values);
                pieChartData1.setHasLabels(true);
                pieChartData1.setHasCenterCircle(true);
                activity.pieChartViewScore.setPieChartData(pieChartData1);

                // The keys of the first correct-answer object are appended to questionList. The
                // list is never cleared here, so repeated calls add to it.
                if (jobj_records.getJSONArray("total_correct_ques").length() > 0) {
                    JSONObject jobj_pvt = jobj_records.getJSONArray("total_correct_ques").getJSONObject(0);
                    Iterator<String> keys = jobj_pvt.keys();
                    while (keys.hasNext()) {
                        String value = keys.next();
                        activity.questionList.add(value);
                    }
                }
                // Each chapter's question ids are looked up in "chapters" by the chapter's id. A
                // missing id throws and stops before any adapter is set. Like the subject list,
                // the chapter list is cleared first.
                JSONArray jarray_chapter = jobj_records.getJSONArray("chapter_name");
                JEEShikharAnalysisParentActivity.getChapterList(activity).clear();
                for (int i = 0; i < jarray_chapter.length(); i++) {
                    // solutionList is shared across all chapters and subjects, so it is cleared at
                    // the start of each item. After the loops it holds only the last item's
                    // question ids.
                    activity.solutionList.clear();
                    TopicAnalysisItem analysisItem = new TopicAnalysisItem();
                    analysisItem.setName(jarray_chapter.getJSONObject(i).getString("name"));
                    JSONObject jobj_pvt = jobj_records.getJSONObject("chapters");
                    // totalQuestions is the length of the id array stored under this chapter's id
                    // in "chapters".
                    analysisItem.setTotalQuestions(String.valueOf(jobj_pvt.getJSONArray(jarray_chapter.getJSONObject(i).getString("id")).length()));
                    JSONArray jarray_questions = jobj_pvt.getJSONArray(jarray_chapter.getJSONObject(i).getString("id"));
                    for (int j = 0; j < jarray_questions.length(); j++) {
                        activity.solutionList.add(jarray_questions.getString(j));
                    }
                    List array1 = new ArrayList();

                    array1.addAll(activity.solutionList);

                    array1.retainAll(activity.questionList);
                    float total_marks = Float.parseFloat(jarray_chapter.getJSONObject(i).getString("total_marks"));
                    float total_obtained_marks = Float.parseFloat(jarray_chapter.getJSONObject(i).getString("marks"));
                    // The chapter percentage is marks / total_marks * 100. For example, 12 of 40
                    // gives "30.0". A total of 0 yields "NaN" or "Infinity" text. averageTime is
                    // overwritten on every pass.
                    activity.averageTime = (total_obtained_marks / total_marks) * 100;
                    analysisItem.setPercentage(""+ activity.averageTime);
                    analysisItem.setAttempted(jarray_chapter.getJSONObject(i).getString("attemped"));
                    analysisItem.setCorrect(jarray_chapter.getJSONObject(i).getString("correct_ques"));
                    JEEShikharAnalysisParentActivity.getChapterList(activity).add(analysisItem);
                }
                TestTopicAnalysisAdapter testTopicAnalysisAdapter = new TestTopicAnalysisAdapter(activity, JEEShikharAnalysisParentActivity.getChapterList(activity));
                activity.recycle_chapter_analysis.setAdapter(testTopicAnalysisAdapter);

                // Subjects follow the chapter steps, except that question arrays are keyed by the
                // subject's "name" rather than an id.
                JSONArray jarray_subject = jobj_records.getJSONArray("subject_name");
                JEEShikharAnalysisParentActivity.getTopicList(activity).clear();
                for (int i = 0; i < jarray_subject.length(); i++) {
                    activity.solutionList.clear();
                    TopicAnalysisItem analysisItem = new TopicAnalysisItem();
                    analysisItem.setName(jarray_subject.getJSONObject(i).getString("name"));
                    JSONObject jobj_pvt = jobj_records.getJSONObject("subjects");
                    analysisItem.setTotalQuestions(String.valueOf(jobj_pvt.getJSONArray(jarray_subject.getJSONObject(i).getString("name")).length()));
                    JSONArray jarray_questions = jobj_pvt.getJSONArray(jarray_subject.getJSONObject(i).getString("name"));
                    for (int j = 0; j < jarray_questions.length(); j++) {
                        activity.solutionList.add(jarray_questions.getString(j));
                    }
                    List array1 = new ArrayList();

                    array1.addAll(activity.solutionList);

                    array1.retainAll(activity.questionList);

                    float total_marks = Float.parseFloat(jarray_subject.getJSONObject(i).getString("marks"));
                    float total_obtained_marks = Float.parseFloat(jarray_subject.getJSONObject(i).getString("total_marks"));
                    // The local names are swapped, but the ratio is the same as for chapters:
                    // "marks" over "total_marks", times 100.
                    activity.averageTime = (total_marks / total_obtained_marks) * 100;
                    analysisItem.setPercentage(""+ activity.averageTime);
                    analysisItem.setAttempted(jarray_subject.getJSONObject(i).getString("attemped"));
                    analysisItem.setCorrect(jarray_subject.getJSONObject(i).getString("correct_ques"));
                    JEEShikharAnalysisParentActivity.getTopicList(activity).add(analysisItem);
                }
                TestTopicAnalysisAdapter testTopicAnalysisAdapter1 = new TestTopicAnalysisAdapter(activity, JEEShikharAnalysisParentActivity.getTopicList(activity));
                activity.recycle_topic_analysis.setAdapter(testTopicAnalysisAdapter1);
                // Success is reported only after both adapters are set.
                activity.sendAnalysisLog("success");
            } else {
                // A missing "message" key throws here and skips the failure log.
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendAnalysisLog("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Network failure leaves the screen untouched; it only logs and reports failure.
     */
    @Override
    public void onFailure(String requester, VolleyError error) {
        Log.v(TAG, "Volley requester " + requester);
        Log.v(TAG, "Volley JSON postThat didn't work!");
        activity.sendAnalysisLog("failure");
    }
}
