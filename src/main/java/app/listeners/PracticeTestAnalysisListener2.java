/*
 * Turns a practice test analysis reply into the analysis screen: count labels, an average time per
 * question, accuracy percentages, two pie charts and two lists of chapter and subject rows. Counts
 * of correct, incorrect and bonus questions are the number of keys in the first object of the
 * matching arrays. These counts and the question total feed the percentages of the first chart,
 * while the marks fields feed the second. All results are written into the activity's public
 * fields and views. On a "Y" flag analytics report success only if every step runs without
 * throwing; other flags show the message and report failure.
 */
package app.listeners;

import android.graphics.Color;
import android.widget.Toast;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PracticeTestSeriesAnalysisActivity;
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
import android.util.Log;
import model.TopicAnalysisItem;

public final class PracticeTestAnalysisListener2 implements ApiCallback {

    /**
     * The screen whose public fields and views receive every result.
     */
    public final PracticeTestSeriesAnalysisActivity activity;

    public PracticeTestAnalysisListener2(PracticeTestSeriesAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, JSONObject response) {
        Log.d("PracticeTestSeriesAnalysisActivity", "Volley requester " + url + "Volley JSON post" + response);
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {


                JSONObject records = response.getJSONObject("records");
                // Each count is the number of keys in the first object of the array, not the array
                // length; an empty array shows 0. For example, [{"q1":..,"q7":..}] gives 2.
                if (records.getJSONArray("total_correct_ques").length() > 0) {

                    activity.total_correct.setText("" + records.getJSONArray("total_correct_ques").getJSONObject(0).length());
                } else {
                    activity.total_correct.setText("0");
                }

                activity.total_marks.setText(records.getString("total_test_marks"));

                if (records.getJSONArray("total_incorrect_ques").length() > 0) {

                    activity.total_incorrect.setText("" + records.getJSONArray("total_incorrect_ques").getJSONObject(0).length());
                } else {
                    activity.total_incorrect.setText("0");
                }

                if (records.getJSONArray("total_bonus_ans").length() > 0) {

                    activity.bonus_que.setText("" + records.getJSONArray("total_bonus_ans").getJSONObject(0).length());
                    // bonusTotal later sizes the blue slice of the first chart.
                    activity.bonusTotal = records.getJSONArray("total_bonus_ans").getJSONObject(0).length();
                } else {
                    activity.bonus_que.setText("0");
                    activity.bonusTotal = 0;
                }

                activity.total_attempted.setText(records.getString("total_attempted_ques"));

                activity.total_score.setText(records.getString("total_obtained_marks"));
                activity.total_question.setText(records.getString("total_questions"));
                activity.bonus_marks.setText(records.getString("total_bonus_marks"));
                activity.total_test_time.setText(records.getString("total_time_spent"));
                // The raw time text is kept as well as shown.
                activity.totalTimeTaken = records.getString("total_time_spent");
                // total_time_spent must be "H:M:S". Fewer parts or non-digits raise runtime
                // exceptions that the JSONException handler does not catch. The next three fields
                // hold hours, minutes and seconds.
                activity.timeParts = records.getString("total_time_spent").split(":");
                activity.hours = Integer.parseInt(activity.timeParts[0]);
                activity.minutes = Integer.parseInt(activity.timeParts[1]);
                activity.seconds = Integer.parseInt(activity.timeParts[2]);
                // total time spent, in milliseconds
                int totalMillis = (activity.hours * 60 + activity.minutes) * 60000
                        + activity.seconds * 1000;

                // A non-numeric count throws NumberFormatException, which the JSONException
                // handler does not catch.
                int attemptedQuestions = Integer.parseInt(records.getString("total_attempted_ques"));
                // A zero count skips the integer division, which would throw ArithmeticException,
                // and shows 00:00:00 instead.
                if (attemptedQuestions != 0) {
                    // Average time per attempted question in whole milliseconds, with the
                    // remainder dropped. For example, "01:30:20" gives 5,420,000 ms; with 40
                    // attempted that is 135,500 ms, shown as 00:02:15.
                    long hms = totalMillis / attemptedQuestions;
                    // Minutes and seconds are the remainders left after whole hours and whole
                    // minutes are removed, so each stays below 60, while hours may exceed two
                    // digits.
                    String time_in_milis = String.format("%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(hms),
                            TimeUnit.MILLISECONDS.toMinutes(hms) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(hms)),
                            TimeUnit.MILLISECONDS.toSeconds(hms) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(hms)));
                    activity.total_que_time.setText("" + time_in_milis);
                } else {
                    activity.total_que_time.setText("00:00:00");
                }

                // accuracyPercent holds the attempted question count, not a percent; it becomes a
                // percent of all questions further down.
                activity.accuracyPercent = Integer.parseInt(records.getString("total_attempted_ques"));
                // The text is cut to five characters, not rounded: "66.666667" shows "66.66 %" and
                // "8.5" shows "8.5 %".
                if (records.getString("total_accuracy").length() > 5) {
                    activity.total_accuracy.setText(records.getString("total_accuracy").substring(0, 5) + " %");
                } else {

                    activity.total_accuracy.setText(records.getString("total_accuracy") + " %");
                }

                if (records.getJSONArray("total_correct_ques").length() > 0) {

                    // When an array is empty the matching field is not reset and keeps any earlier
                    // value it had in the activity.
                    activity.attemptedAccuracy = records.getJSONArray("total_correct_ques").getJSONObject(0).length();
                }
                if (records.getJSONArray("total_incorrect_ques").length() > 0) {
                    activity.incorrectCount = records.getJSONArray("total_incorrect_ques").getJSONObject(0).length();
                }

                if (records.getJSONArray("total_not_attempt").length() > 0) {

                    records.getJSONArray("total_not_attempt").getJSONObject(0).length();
                }

                // Any minus sign in the text makes the count 0; otherwise the marks are rounded to
                // the nearest whole number, so "42.6" gives 43. correctCount is the divisor of the
                // second chart.
                if (records.getString("total_obtained_marks").contains("-")) {

                    activity.correctCount = 0;

                } else {

                    activity.correctCount = Integer.parseInt(String.valueOf(Math.round(Float.parseFloat(records.getString("total_obtained_marks")))));
                }

                if (!records.getString("total_nvt_marks").contains("-")) {

                    Integer.parseInt(String.valueOf(Math.round(Float.parseFloat(records.getString("total_nvt_marks")))));
                }


                // total_pvt_marks and total_nvt_marks follow the same rule: a minus sign gives
                // 0.0, otherwise the rounded whole value is stored as a float.
                if (records.getString("total_pvt_marks").contains("-")) {

                    activity.totalMarksValue = 0.0F;
                } else {

                    activity.totalMarksValue = Integer.parseInt(String.valueOf(Math.round(Float.parseFloat(records.getString("total_pvt_marks")))));
                }

                if (records.getString("total_nvt_marks").contains("-")) {

                    activity.bonusMarksValue = 0.0F;
                } else {
                    activity.bonusMarksValue = Integer.parseInt(String.valueOf(Math.round(Float.parseFloat(records.getString("total_nvt_marks")))));
                }

                activity.questionCount = Integer.parseInt(records.getString("total_questions"));
                // These are float divisions, so a question total of 0 gives NaN or Infinity rather
                // than an exception. For example, 30 questions with 18 correct and 6 incorrect
                // give 60, 20 and 20.
                activity.timeValue = ((float) activity.attemptedAccuracy / activity.questionCount) * 100;
                activity.incorrectPercent = ((float) activity.incorrectCount / activity.questionCount) * 100;
                activity.unansweredPercent = (((float) activity.questionCount - ((float) activity.attemptedAccuracy + activity.incorrectCount)) / activity.questionCount) * 100;
                // With 24 attempted out of 30 this gives 80.0.
                activity.attemptedAccuracyPercent = ((float) activity.accuracyPercent / activity.questionCount) * 100;
                // The float's text is cut to five characters: 80.0 stays "80.0" and 66.666664
                // becomes "66.66".
                if (String.valueOf(activity.attemptedAccuracyPercent).length() > 5) {
                    activity.total_attempted_accuracy.setText(String.valueOf(activity.attemptedAccuracyPercent).substring(0, 5) + " %");
                } else {

                    activity.total_attempted_accuracy.setText(String.valueOf(activity.attemptedAccuracyPercent) + " %");
                }

                // Rounds to 2 places half up through the decimal string. A NaN or Infinity value
                // is taken as 0.
                BigDecimal bd = new BigDecimal(Float.toString(finiteOrZero(activity.timeValue)));
                // Float.toString(66.666664) rounds to 66.67 here.
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal bd2 = new BigDecimal(Float.toString(finiteOrZero(activity.incorrectPercent)));
                bd2 = bd2.setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal bd3 = new BigDecimal(Float.toString(finiteOrZero(activity.unansweredPercent)));
                bd3 = bd3.setScale(2, BigDecimal.ROUND_HALF_UP);


                List<SliceValue> pieData = new ArrayList<>();
                // Slices are green for the correct share, red for incorrect and gray for
                // unanswered; both sizes and labels use the two-place values.
                SliceValue pieChartSlice1 = new SliceValue(bd.floatValue(), activity.getResources().getColor(R.color.green));
                pieChartSlice1.setLabel(String.valueOf(bd.floatValue()) + "%");
                pieData.add(pieChartSlice1);
                SliceValue pieChartSlice2 = new SliceValue(bd2.floatValue(), Color.RED);
                pieChartSlice2.setLabel(String.valueOf(bd2.floatValue()) + "%");
                pieData.add(pieChartSlice2);
                SliceValue pieChartSlice3 = new SliceValue(bd3.floatValue(), Color.GRAY);
                pieChartSlice3.setLabel(String.valueOf(bd3.floatValue()) + "%");
                pieData.add(pieChartSlice3);

                // The fourth slice is the bonus question count as a percent of all questions.
                BigDecimal bdBonus = new BigDecimal(Float.toString(finiteOrZero(((float) activity.bonusTotal / activity.questionCount) * 100)));
                bdBonus = bdBonus.setScale(2, BigDecimal.ROUND_HALF_UP);
                SliceValue pieChartSlice4 = new SliceValue(bdBonus.floatValue(), Color.BLUE);
                pieChartSlice4.setLabel(String.valueOf(bdBonus.floatValue()) + "%");
                pieData.add(pieChartSlice4);

                // The chart shows slice labels around a centre circle.
                PieChartData pieChartData = new PieChartData(pieData);
                pieChartData.setHasLabels(true);
                pieChartData.setHasCenterCircle(true);


                activity.pieChartView.setPieChartData(pieChartData);
                // The correctCount guard keeps these divisions finite. These two values skip
                // finiteOrZero, and new BigDecimal would throw on NaN or Infinity text. For
                // example, obtained 40, total_pvt_marks 48 and total_nvt_marks 8 give 120 and 20.
                if (activity.correctCount > 0) {
                    activity.scoreValue = (activity.totalMarksValue / activity.correctCount) * 100;
                    activity.correctMarks = (activity.bonusMarksValue / activity.correctCount) * 100;

                } else {
                    activity.scoreValue = 0.0F;
                    activity.correctMarks = 0.0F;
                }
                BigDecimal bd4 = new BigDecimal(Float.toString(activity.scoreValue));
                bd4 = bd4.setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal bd5 = new BigDecimal(Float.toString(activity.correctMarks));
                bd5 = bd5.setScale(2, BigDecimal.ROUND_HALF_UP);

                List<SliceValue> pieData2 = new ArrayList<>();
                SliceValue pieChartSlice12 = new SliceValue(bd4.floatValue(), activity.getResources().getColor(R.color.green));
                // The labels show the unrounded values, while the slice sizes use the two-place
                // ones.
                pieChartSlice12.setLabel(String.valueOf(activity.scoreValue) + "%");
                pieData2.add(pieChartSlice12);
                SliceValue pieChartSlice22 = new SliceValue(bd5.floatValue(), Color.RED);
                pieChartSlice22.setLabel(String.valueOf(activity.correctMarks) + "%");
                pieData2.add(pieChartSlice22);

                PieChartData pieChartData2 = new PieChartData(pieData2);
                pieChartData2.setHasLabels(true);
                pieChartData2.setHasCenterCircle(true);
                activity.pieChartViewScore.setPieChartData(pieChartData2);

                if (records.getJSONArray("total_correct_ques").length() > 0) {

                    // topicList gathers the keys of the first correct-answers object; this method
                    // appends to it and never clears it.
                    Iterator<String> temp = records.getJSONArray("total_correct_ques").getJSONObject(0).keys();
                    while (temp.hasNext()) {
                        String key = temp.next();
                        activity.topicList.add(key);
                    }
                }


                // Chapter rows are appended to analysisList, which this method does not clear,
                // whereas analysisList1 below is cleared first.
                JSONArray chapterTopice = records.getJSONArray("chapter_name");
                for (int i = 0; i < chapterTopice.length(); i++) {
                    // chapterList is shared by every row, so it is emptied before each chapter's
                    // question ids are added.
                    activity.chapterList.clear();
                    TopicAnalysisItem item = new TopicAnalysisItem();
                    item.setName(chapterTopice.getJSONObject(i).getString("name"));
                    // The question total is the length of the id array under "chapters" keyed by
                    // this chapter's id; an id missing there throws.
                    item.setTotalQuestions(String.valueOf(records.getJSONObject("chapters").getJSONArray(chapterTopice.getJSONObject(i).getString("id")).length()));

                    JSONArray ids = records.getJSONObject("chapters").getJSONArray(chapterTopice
                            .getJSONObject(i).getString("id"));

                    for (int incrementer = 0; incrementer < ids.length(); incrementer++) {
                        activity.chapterList.add(ids.getString(incrementer));
                    }

                    List<String> chapterListCopy = new ArrayList<>(activity.chapterList);
                    List<String> topicListCopy = new ArrayList<>(activity.topicList);
                    chapterListCopy.retainAll(topicListCopy);
                    float total_marks = Float.parseFloat(chapterTopice.getJSONObject(i).
                            getString("total_marks"));
                    float total_attempt = Float.parseFloat(chapterTopice.getJSONObject(i).
                            getString("marks"));
                    // Marks over total_marks, times 100, in float: 12 of 16 gives 75.0, and a
                    // total of 0 gives NaN or Infinity as text.
                    activity.topicPercent = total_attempt / total_marks;
                    activity.topicPercent = activity.topicPercent * 100;
                    item.setPercentage(String.valueOf(activity.topicPercent));
                    // The attempted count is read from the key spelled "attemped".
                    item.setAttempted(chapterTopice.getJSONObject(i).getString("attemped"));
                    item.setCorrect(chapterTopice.getJSONObject(i).getString("correct_ques"));
                    activity.analysisList.add(item);

                }
                TestTopicAnalysisAdapter mAdapter = new TestTopicAnalysisAdapter(activity
                        , activity.analysisList);
                activity.recycle_chapter_analysis.setAdapter(mAdapter);


                // Subject rows are built the same way from "subject_name" and "subjects".
                JSONArray subject_topice = records.getJSONArray("subject_name");
                activity.analysisList1.clear();
                for (int i = 0; i < subject_topice.length(); i++) {
                    activity.chapterList.clear();
                    TopicAnalysisItem item = new TopicAnalysisItem();
                    item.setName(subject_topice.getJSONObject(i).getString("name"));
                    item.setTotalQuestions(String.valueOf(records.getJSONObject("subjects").getJSONArray(subject_topice.getJSONObject(i).getString("id")).length()));

                    JSONArray ids = records.getJSONObject("subjects").getJSONArray(subject_topice
                            .getJSONObject(i).getString("id"));

                    for (int incrementer = 0; incrementer < ids.length(); incrementer++) {
                        activity.chapterList.add(ids.getString(incrementer));
                    }

                    List<String> chapterListCopy = new ArrayList<>(activity.chapterList);
                    List<String> topicListCopy = new ArrayList<>(activity.topicList);
                    chapterListCopy.retainAll(topicListCopy);
                    float total_marks = Float.parseFloat(subject_topice.getJSONObject(i).
                            getString("total_marks"));
                    float total_attempt = Float.parseFloat(subject_topice.getJSONObject(i).
                            getString("marks"));
                    activity.topicPercent = total_attempt / total_marks;
                    activity.topicPercent = activity.topicPercent * 100;
                    item.setPercentage(String.valueOf(activity.topicPercent));
                    item.setAttempted(subject_topice.getJSONObject(i).getString("attemped"));
                    item.setCorrect(subject_topice.getJSONObject(i).getString("correct_ques"));
                    activity.analysisList1.add(item);

                }
                TestTopicAnalysisAdapter mAdapter1 = new TestTopicAnalysisAdapter(activity
                        , activity.analysisList1);
                activity.recycle_topic_analysis.setAdapter(mAdapter1);

                // Reached only if nothing above threw.
                activity.sendAnalytics("success");
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendAnalytics("failure");
            }
        } catch (JSONException e) {
            // Parse errors are printed only, and no analytics event is sent.
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for NaN and for either infinity, otherwise the value itself; new BigDecimal would
     * throw NumberFormatException on the text of those values.
     */
    static float finiteOrZero(float value) {
        return Float.isNaN(value) || Float.isInfinite(value) ? 0.0F : value;
    }

    /**
     * A failure does nothing: no message, no log and no analytics.
     */
    @Override
    public void onFailure(String url, VolleyError error) {

    }

}
