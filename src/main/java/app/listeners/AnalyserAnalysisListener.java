/*
 * Handles the response to a test-analysis request by filling AnalyserAnalysisActivity with summary
 * counts, times, percentages, two pie charts, and a per-chapter and a per-subject list. onSuccess
 * reads the records object once and writes straight into the activity's public views and fields,
 * so those views must be bound before the response arrives. The correct, incorrect, bonus and
 * not-attempted counts come from the number of keys in the first object of each array, not from
 * the array length. A success analytics event is sent only after every step has parsed; a flag
 * other than Y (in any letter case) or a network failure sends a failure event instead.
 */
package app.listeners;

import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import app.network2.ApiCallback;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.AnalyserAnalysisActivity;
import com.welbefen.iitsafalta.adapter.TestTopicAnalysisAdapter;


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


public final class AnalyserAnalysisListener implements ApiCallback {
    public final AnalyserAnalysisActivity activity;

    public AnalyserAnalysisListener(AnalyserAnalysisActivity activity) {
        this.activity = activity;
    }

    /**
     * Every step runs inside one try block, so order matters: a missing key or an unparsable
     * number partway through leaves the earlier views updated and the later ones unchanged.
     */
    @Override
    public void onSuccess(String tag, JSONObject response) {
        Log.d("AnalyserAnalysisActivity", "Volley requester " + tag);
        Log.d("AnalyserAnalysisActivity", "Volley JSON post" + response);
        try {
            // The flag is compared without regard to case, so y and Y both take this path.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject jsonObject = response.getJSONObject("records");
                JSONArray jsonArray;

                if (jsonObject.getJSONArray("total_correct_ques").length() > 0) {
                    // The shown count is the number of keys in the first object of
                    // total_correct_ques, so an object with 7 keys shows 7; an empty array shows
                    // 0.
                    this.activity.total_correct.setText(jsonObject.getJSONArray("total_correct_ques").getJSONObject(0).length() + "");
                } else {
                    this.activity.total_correct.setText("0");
                }

                this.activity.total_marks.setText(jsonObject.getString("total_test_marks"));

                if (jsonObject.getJSONArray("total_incorrect_ques").length() > 0) {
                    this.activity.total_incorrect.setText(jsonObject.getJSONArray("total_incorrect_ques").getJSONObject(0).length() + "");
                } else {
                    this.activity.total_incorrect.setText("0");
                }

                if (jsonObject.getJSONArray("total_bonus_ans").length() > 0) {
                    this.activity.bonus_que.setText(jsonObject.getJSONArray("total_bonus_ans").getJSONObject(0).length() + "");
                    // bonusQuestionCount feeds the fourth pie slice below, and the else branch
                    // resets it so a count from an earlier response does not linger.
                    this.activity.bonusQuestionCount = jsonObject.getJSONArray("total_bonus_ans").getJSONObject(0).length();
                } else {
                    this.activity.bonus_que.setText("0");
                    this.activity.bonusQuestionCount = 0;
                }

                this.activity.total_attempted.setText(jsonObject.getString("total_attempted_ques"));
                this.activity.total_score.setText(jsonObject.getString("total_obtained_marks"));
                this.activity.total_question.setText(jsonObject.getString("total_questions"));
                this.activity.bonus_marks.setText(jsonObject.getString("total_bonus_marks"));
                this.activity.total_test_time.setText(jsonObject.getString("total_time_spent"));
                this.activity.totalTimeTaken = (jsonObject.getString("total_time_spent"));
                // total_time_spent is hours:minutes:seconds
                this.activity.timeParts = jsonObject.getString("total_time_spent").split(":");

                // The time must have three colon-separated integer parts; they are stored in
                // hours, minutes and seconds.
                this.activity.hours = Integer.parseInt(this.activity.timeParts[0]);
                this.activity.minutes = Integer.parseInt(this.activity.timeParts[1]);
                this.activity.seconds = Integer.parseInt(this.activity.timeParts[2]);

                // Converts the parsed parts to milliseconds; 01:30:00 gives (60+30)*60000 + 0 =
                // 5,400,000.
                int totalTimeTakenInMiliSecond = (this.activity.hours * 60 + this.activity.minutes) * 60000 + this.activity.seconds * 1000;
                int totalAttemptedQuestion = Integer.parseInt(jsonObject.getString("total_attempted_ques"));
                if (!(totalAttemptedQuestion == 0)) {
                    // Integer division truncates, so 5,400,000 ms over 45 attempted questions is
                    // 120,000 ms, which the format below shows as 00:02:00; each minute and second
                    // field subtracts the larger units already counted.
                    long avgTimeMilliSecondPerQuestion = totalTimeTakenInMiliSecond / totalAttemptedQuestion;
                    String avgTimePerQuestion = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(avgTimeMilliSecondPerQuestion),
                            TimeUnit.MILLISECONDS.toMinutes(avgTimeMilliSecondPerQuestion) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(avgTimeMilliSecondPerQuestion)),
                            TimeUnit.MILLISECONDS.toSeconds(avgTimeMilliSecondPerQuestion) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(avgTimeMilliSecondPerQuestion)));
                    this.activity.total_que_time.setText(avgTimePerQuestion + "");
                } else {
                    this.activity.total_que_time.setText("00:00:00");
                }

                // totalScore receives the attempted-question count, not obtained marks, and
                // attemptedPercent is computed from it below.
                this.activity.totalScore = Integer.parseInt(jsonObject.getString("total_attempted_ques"));
                // The accuracy text is cut to its first five characters rather than rounded, so
                // both 83.33333 and 83.339 show as 83.33 %.
                if (jsonObject.getString("total_accuracy").length() > 5) {
                    this.activity.total_accuracy.setText(jsonObject.getString("total_accuracy").substring(0, 5) + " %");
                } else {
                    this.activity.total_accuracy.setText(jsonObject.getString("total_accuracy") + " %");
                }
                // totalMarks, bonusMarks and negativeMarks receive the key counts for correct,
                // incorrect and not-attempted questions respectively; when the correct or
                // incorrect array is empty, those two fields keep whatever value they already had.
                if (jsonObject.getJSONArray("total_correct_ques").length() > 0) {
                    this.activity.totalMarks = jsonObject.getJSONArray("total_correct_ques").getJSONObject(0).length();
                }
                if (jsonObject.getJSONArray("total_incorrect_ques").length() > 0) {
                    this.activity.bonusMarks = jsonObject.getJSONArray("total_incorrect_ques").getJSONObject(0).length();
                }
                if (jsonObject.getJSONArray("total_not_attempt").length() > 0) {
                    this.activity.negativeMarks = jsonObject.getJSONArray("total_not_attempt").getJSONObject(0).length();
                } else {
                    this.activity.negativeMarks = 0;
                }

                // total_questions must be an integer string for parseInt; total_obtained_marks,
                // total_pvt_marks and total_nvt_marks may be decimals.
                this.activity.totalObtainedMarks = (int) Float.parseFloat(jsonObject.getString("total_obtained_marks"));
                float unattemptedCount = Float.parseFloat(jsonObject.getString("total_nvt_marks"));
                this.activity.totalQuestions = Integer.parseInt(jsonObject.getString("total_questions"));
                this.activity.accuracyPercent = Float.parseFloat(jsonObject.getString("total_pvt_marks"));
                this.activity.attemptedAccuracyPercent = Float.parseFloat(jsonObject.getString("total_nvt_marks"));
                // Each share is count / totalQuestions * 100, so 18 correct out of 60 gives 30.0;
                // the guard keeps a zero question total from producing infinity or NaN in the
                // float division.
                if (this.activity.totalQuestions > 0) {
                    this.activity.totalMarksPercent = (this.activity.totalMarks / (float) this.activity.totalQuestions) * 100;
                    this.activity.correctPercent = (this.activity.bonusMarks / (float) this.activity.totalQuestions) * 100;
                    this.activity.incorrectPercent = (this.activity.negativeMarks / (float) this.activity.totalQuestions) * 100;
                } else {
                    this.activity.totalMarksPercent = 0;
                    this.activity.correctPercent = 0;
                    this.activity.incorrectPercent = 0;
                }
                // attemptedPercent is attempted / totalQuestions * 100, so 45 of 60 gives 75.0.
                this.activity.attemptedPercent = (this.activity.totalScore / (float) this.activity.totalQuestions) * 100;

                // A float's string form can be long, such as 66.666664; cutting it to five
                // characters shows 66.66 %, which is truncation, not rounding.
                if (String.valueOf(this.activity.attemptedPercent).length() > 5) {
                    this.activity.total_attempted_accuracy.setText(String.valueOf(this.activity.attemptedPercent).substring(0, 5) + " %");
                } else {
                    this.activity.total_attempted_accuracy.setText(this.activity.attemptedPercent + " %");
                }

                // Float.toString makes the BigDecimal start from the printed float rather than its
                // exact binary value, so 33.333332 rounds half-up to 33.33 for both the slice
                // value and its label.
                BigDecimal bd = new BigDecimal(java.lang.Float.toString(this.activity.totalMarksPercent)).setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal b = new BigDecimal(java.lang.Float.toString(this.activity.correctPercent)).setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal b1 = new BigDecimal(java.lang.Float.toString(this.activity.incorrectPercent)).setScale(2, BigDecimal.ROUND_HALF_UP);

                // The slices hold the three shares above plus the bonus questions' share.
                List<SliceValue> slices = new ArrayList<>();
                SliceValue sliceA = new SliceValue(bd.floatValue(), this.activity.getResources().getColor(R.color.green));
                sliceA.setLabel(String.valueOf(bd.floatValue()) + "%");
                slices.add(sliceA);
                SliceValue sliceB = new SliceValue(b.floatValue(), Color.RED);
                sliceB.setLabel(String.valueOf(b.floatValue()) + "%");
                slices.add(sliceB);
                SliceValue sliceC = new SliceValue(b1.floatValue(), Color.GRAY);
                sliceC.setLabel(String.valueOf(b1.floatValue()) + "%");
                slices.add(sliceC);
                // The bonus share uses the same zero guard inline; 6 bonus questions out of 60
                // gives 10.00.
                BigDecimal b4 = new BigDecimal(java.lang.Float.toString(this.activity.totalQuestions > 0 ? (this.activity.bonusQuestionCount / (float) this.activity.totalQuestions) * 100 : 0)).setScale(2, BigDecimal.ROUND_HALF_UP);
                SliceValue sliceD = new SliceValue(b4.floatValue(), Color.BLUE);
                sliceD.setLabel(String.valueOf(b4.floatValue()) + "%");
                slices.add(sliceD);

                // Labels are turned on so that each slice prints its percentage text, and the
                // chart is drawn with a centre circle.
                PieChartData pieChartData = new PieChartData(slices);
                pieChartData.setHasLabels(true);
                pieChartData.setHasCenterCircle(true);

                this.activity.pieChartView.setPieChartData(pieChartData);

                // Both values are total_pvt_marks and total_nvt_marks as percentages of
                // totalObtainedMarks, which was cast to an int above (12.75 becomes 12); for
                // example, 8 over 40 gives 20.0. If obtained marks are zero or negative, both are
                // set to 0.
                if (this.activity.totalObtainedMarks > 0) {
                    this.activity.unattemptedPercent = (this.activity.accuracyPercent / (float) this.activity.totalObtainedMarks) * 100;
                    this.activity.averageTimePerQuestion = (this.activity.attemptedAccuracyPercent / (float) this.activity.totalObtainedMarks) * 100;
                } else {
                    this.activity.unattemptedPercent = 0;
                    this.activity.averageTimePerQuestion = 0;
                }

                BigDecimal b2 = new BigDecimal(java.lang.Float.toString(this.activity.unattemptedPercent)).setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal b3 = new BigDecimal(java.lang.Float.toString(this.activity.averageTimePerQuestion)).setScale(2, BigDecimal.ROUND_HALF_UP);

                List<SliceValue> scoreSlices = new ArrayList<>();
                SliceValue sliceScoreA = new SliceValue(b2.floatValue(), this.activity.getResources().getColor(R.color.green));
                // The slice values are rounded to two places, but these labels print the unrounded
                // floats, so a label can read 33.333332%.
                sliceScoreA.setLabel(String.valueOf(this.activity.unattemptedPercent) + "%");
                scoreSlices.add(sliceScoreA);
                SliceValue sliceScoreB = new SliceValue(b3.floatValue(), Color.RED);
                sliceScoreB.setLabel(String.valueOf(this.activity.averageTimePerQuestion) + "%");
                scoreSlices.add(sliceScoreB);

                PieChartData scoreChartData = new PieChartData(scoreSlices);
                scoreChartData.setHasLabels(true);
                scoreChartData.setHasCenterCircle(true);

                this.activity.pieChartViewScore.setPieChartData(scoreChartData);

                // Appends the keys of the first correct-question object to chapterDataList, adding
                // to anything the list already holds.
                if (jsonObject.getJSONArray("total_correct_ques").length() > 0) {
                    for (Iterator<String> iter = jsonObject.getJSONArray("total_correct_ques").getJSONObject(0).keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        this.activity.chapterDataList.add(key);
                    }
                }

                // Each chapter_name entry carries an id, and that id looks up the chapter's
                // question-id array in the chapters object; the array's length becomes the row's
                // total-question count.
                jsonArray = jsonObject.getJSONArray("chapter_name");
                AnalyserAnalysisActivity.getChapterAnalysisList(this.activity).clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // topicDataList belongs to the activity and is reused: it is cleared for each
                    // chapter before that chapter's question ids are copied in.
                    this.activity.topicDataList.clear();
                    TopicAnalysisItem topicAnalysisItem = new TopicAnalysisItem();
                    topicAnalysisItem.setName(jsonArray.getJSONObject(i).getString("name"));
                    topicAnalysisItem.setTotalQuestions(String.valueOf((jsonObject.getJSONObject("chapters").getJSONArray(jsonArray.getJSONObject(i).getString("id")).length())));
                    JSONArray chapterQue = jsonObject.getJSONObject("chapters").getJSONArray(jsonArray.getJSONObject(i).getString("id"));
                    for (int j = 0; j < chapterQue.length(); j++) {
                        this.activity.topicDataList.add(chapterQue.getString(j));
                    }
                    List<String> result = new ArrayList<>(this.activity.topicDataList);
                    result.retainAll(this.activity.chapterDataList);
                    float totalMarks = java.lang.Float.parseFloat(jsonArray.getJSONObject(i).getString("total_marks"));
                    float marksScored = java.lang.Float.parseFloat(jsonArray.getJSONObject(i).getString("marks"));
                    // The percentage is marks over total_marks times 100, so 12 of 40 gives 30.0;
                    // activity.maxMarks is overwritten on each pass and ends up holding the last
                    // chapter's value.
                    activity.maxMarks = (marksScored / totalMarks) * 100;
                    topicAnalysisItem.setPercentage(String.valueOf(activity.maxMarks));
                    topicAnalysisItem.setAttempted(jsonArray.getJSONObject(i).getString("attemped"));
                    topicAnalysisItem.setCorrect(jsonArray.getJSONObject(i).getString("correct_ques"));
                    // The chapter list is cleared first, so a repeated response replaces the rows.
                    AnalyserAnalysisActivity.getChapterAnalysisList(this.activity).add(topicAnalysisItem);
                }
                // A new adapter is built over the refilled list on every response, rather than
                // notifying the existing one.
                TestTopicAnalysisAdapter testTopicAnalysisAdapter = new TestTopicAnalysisAdapter(this.activity, AnalyserAnalysisActivity.getChapterAnalysisList(this.activity));
                this.activity.recycle_chapter_analysis.setAdapter(testTopicAnalysisAdapter);

                // Subjects go through the same steps as chapters, reading the subject_name list
                // and looking up ids in the subjects object.
                jsonArray = jsonObject.getJSONArray("subject_name");
                AnalyserAnalysisActivity.getTopicAnalysisList(this.activity).clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    this.activity.topicDataList.clear();
                    TopicAnalysisItem topicAnalysisItem = new TopicAnalysisItem();
                    topicAnalysisItem.setName(jsonArray.getJSONObject(i).getString("name"));
                    topicAnalysisItem.setTotalQuestions(String.valueOf((jsonObject.getJSONObject("subjects").getJSONArray(jsonArray.getJSONObject(i).getString("id")).length())));
                    JSONArray chapterQue = jsonObject.getJSONObject("subjects").getJSONArray(jsonArray.getJSONObject(i).getString("id"));
                    for (int j = 0; j < chapterQue.length(); j++) {
                        this.activity.topicDataList.add(chapterQue.getString(j));
                    }
                    List<String> result = new ArrayList<>(this.activity.topicDataList);
                    result.retainAll(this.activity.chapterDataList);
                    // The local names are swapped compared with the chapter loop, but the result
                    // is the same ratio: marks over total_marks times 100.
                    float totalMarks = java.lang.Float.parseFloat(jsonArray.getJSONObject(i).getString("marks"));
                    float marksScored = java.lang.Float.parseFloat(jsonArray.getJSONObject(i).getString("total_marks"));
                    activity.maxMarks = (totalMarks / marksScored) * 100;
                    topicAnalysisItem.setPercentage(String.valueOf(activity.maxMarks));
                    topicAnalysisItem.setAttempted(jsonArray.getJSONObject(i).getString("attemped"));
                    topicAnalysisItem.setCorrect(jsonArray.getJSONObject(i).getString("correct_ques"));
                    AnalyserAnalysisActivity.getTopicAnalysisList(this.activity).add(topicAnalysisItem);
                }
                TestTopicAnalysisAdapter testTopicAnalysisAdapter1 = new TestTopicAnalysisAdapter(this.activity, AnalyserAnalysisActivity.getTopicAnalysisList(this.activity));
                this.activity.recycle_topic_analysis.setAdapter(testTopicAnalysisAdapter1);
                this.activity.sendDetailAnalytics("success");
            } else {
                // If the message key is missing, getString throws before the failure analytics
                // call below can run.
                Toast.makeText(this.activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                this.activity.sendDetailAnalytics("failure");
            }
        } catch (JSONException e) {
            // Parse errors are only printed, so no analytics event is sent for them.
            e.printStackTrace();
        }
    }

    /**
     * A network or server error only logs and reports failure, and the activity's views keep
     * whatever they showed before.
     */
    @Override
    public void onFailure(String tag, VolleyError error) {
        Log.d("AnalyserAnalysisActivity", "Volley requester " + tag);
        Log.d("AnalyserAnalysisActivity", "Volley JSON postThat didn't work!");
        this.activity.sendDetailAnalytics("failure");
    }
}
