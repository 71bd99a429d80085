/*
 * Turns a test-analysis reply into the analysis screen of AnalyserAnalysisParentActivity, filling
 * its counters, two pie charts and two lists. onSuccess reads the records object field by field
 * and writes text views directly. It stores counts and percentages in public activity fields and
 * then derives the chart values from those fields, so later steps read what earlier ones wrote.
 * The chapter and subject loops rebuild lists the activity owns, reached through its static
 * getters, and hand them to new adapters. A non-Y flag and a network error both report failure
 * through sendDetailAnalytics, and a JSONException stops the work with only a stack trace.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.AnalyserAnalysisParentActivity;
import com.welbefen.iitsafalta.adapter.TestTopicAnalysisAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.PieChartData;
import model.TopicAnalysisItem;

/**
 * Callback bound to one activity; it keeps no state of its own and only reads and writes the
 * activity's public fields and views.
 */
public final class AnalyserResponseListener implements ApiCallback {
    private static final String TAG = "AnalyserAnalysisParentActivity";
    public final AnalyserAnalysisParentActivity activity;

    public AnalyserResponseListener(AnalyserAnalysisParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String identifier, JSONObject response) {
        Log.i(TAG, "Volley requester " + identifier);
        Log.i(TAG, "Volley JSON post" + response);
        try {
            // A missing flag or message key throws JSONException, which lands in the catch below
            // without any analytics call.
            if (!response.getString("flag").equalsIgnoreCase("Y")) {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendDetailAnalytics("failure");
                return;
            }
            // Each count below is the number of keys in the first object of its array, not the
            // array's length; an empty array means zero, and an array whose first object has three
            // keys shows 3.
            JSONObject data = response.getJSONObject("records");

            if (data.getJSONArray("total_correct_ques").length() > 0) {
                activity.total_correct.setText("" + data.getJSONArray("total_correct_ques").getJSONObject(0).length());
            } else {
                activity.total_correct.setText("0");
            }

            activity.total_marks.setText(data.getString("total_test_marks"));

            if (data.getJSONArray("total_incorrect_ques").length() > 0) {
                activity.total_incorrect.setText("" + data.getJSONArray("total_incorrect_ques").getJSONObject(0).length());
            } else {
                activity.total_incorrect.setText("0");
            }


            if (data.getJSONArray("total_bonus_ans").length() > 0) {
                activity.bonus_que.setText("" + data.getJSONArray("total_bonus_ans").getJSONObject(0).length());
                // bonusCount keeps the same key count for the bonus slice of the first pie chart.
                activity.bonusCount = data.getJSONArray("total_bonus_ans").getJSONObject(0).length();
            } else {
                activity.bonus_que.setText("0");
                activity.bonusCount = 0;
            }

            activity.total_attempted.setText(data.getString("total_attempted_ques"));

            activity.total_score.setText(data.getString("total_obtained_marks"));
            activity.total_question.setText(data.getString("total_questions"));
            activity.bonus_marks.setText(data.getString("total_bonus_marks"));
            activity.total_test_time.setText(data.getString("total_time_spent"));

            // The raw time string is kept on the activity as well as shown in the view.
            activity.totalTimeTaken = data.getString("total_time_spent");

            // total_time_spent is given as hours:minutes:seconds
            activity.timeParts = data.getString("total_time_spent").split(":");
            // The split must give at least three numeric parts; a value of 01:30:00 yields hours
            // 1, minutes 30 and seconds 0.
            activity.hours = Integer.parseInt(activity.timeParts[0]);
            activity.minutes = Integer.parseInt(activity.timeParts[1]);
            activity.seconds = Integer.parseInt(activity.timeParts[2]);
            // Milliseconds are held in an int; 01:30:00 gives (60 + 30) * 60 * 1000 = 5,400,000.
            int hourMinuteMillis = (activity.hours * 60 + activity.minutes) * 60 * 1000;
            int secondMillis = activity.seconds * 1000;
            // The attempted count is the divisor, so zero attempts skip the division and show
            // 00:00:00.
            int abc = Integer.parseInt(data.getString("total_attempted_ques"));
            if (abc != 0) {
                // Average time spent per attempted question
                int def = (hourMinuteMillis + secondMillis) / abc;
                // Each unit is rebuilt by subtracting the larger units already taken; 01:30:00
                // over 45 attempts gives def = 120,000 ms, which reads 00:02:00.
                @SuppressLint("DefaultLocale") String hms = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(def),
                        TimeUnit.MILLISECONDS.toMinutes(def) - TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(def)),
                        TimeUnit.MILLISECONDS.toSeconds(def) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(def)));

                activity.total_que_time.setText("" + hms);
            } else {
                activity.total_que_time.setText("00:00:00");
            }


            // totalScore holds the attempted count, which attemptedPercent divides below.
            activity.totalScore = Integer.parseInt(data.getString("total_attempted_ques"));
            // Longer accuracy strings are cut to five characters, not rounded, so 66.666667 shows
            // as 66.66 %.
            if (data.getString("total_accuracy").length() > 5) {
                activity.total_accuracy.setText(data.getString("total_accuracy").substring(0, 5) + " %");
            } else {
                activity.total_accuracy.setText(data.getString("total_accuracy") + " %");
            }

            // totalMarks gets the correct key count and bonusMarks the incorrect key count; when
            // either array is empty its field keeps whatever value it held before.
            if (data.getJSONArray("total_correct_ques").length() > 0) {
                activity.totalMarks = data.getJSONArray("total_correct_ques").getJSONObject(0).length();
            }

            if (data.getJSONArray("total_incorrect_ques").length() > 0) {
                activity.bonusMarks = data.getJSONArray("total_incorrect_ques").getJSONObject(0).length();
            }

            // negativeMarks takes the not-attempted key count and, unlike the two above, is reset
            // to 0 for an empty array.
            if (data.getJSONArray("total_not_attempt").length() > 0) {
                activity.negativeMarks = data.getJSONArray("total_not_attempt").getJSONObject(0).length();
            } else {
                activity.negativeMarks = 0;
            }
            // The cast drops the fraction, so 49.5 becomes 49; this whole number is the divisor of
            // the second chart.
            activity.totalObtainedMarks = (int) Float.parseFloat(data.getString("total_obtained_marks"));
            float testScore = Float.parseFloat(data.getString("total_nvt_marks"));
            activity.totalQuestions = Integer.parseInt(data.getString("total_questions"));
            // accuracyPercent and attemptedAccuracyPercent hold total_pvt_marks and
            // total_nvt_marks as parsed, and both feed the second chart.
            activity.accuracyPercent = Float.parseFloat(data.getString("total_pvt_marks"));
            activity.attemptedAccuracyPercent = Float.parseFloat(data.getString("total_nvt_marks"));
            // All four percentages divide by totalQuestions, which holds total_questions. For
            // example, 12 of 40 gives 30.0. A zero total sets all four to 0.
            if (activity.totalQuestions != 0) {
                activity.totalPercent = activity.totalMarks / (float) activity.totalQuestions * 100.0f;
                activity.correctPercent = activity.bonusMarks / (float) activity.totalQuestions * 100.0f;
                activity.incorrectPercent = activity.negativeMarks / (float) activity.totalQuestions * 100.0f;
                activity.attemptedPercent = activity.totalScore / (float) activity.totalQuestions * 100.0f;
            } else {
                activity.totalPercent = 0f;
                activity.correctPercent = 0f;
                activity.incorrectPercent = 0f;
                activity.attemptedPercent = 0f;
            }

            // The attempted share is cut to five characters the same way; 30 of 40 gives 75.0 and
            // shows 75.0 %, while longer values lose every digit past the fifth character.
            if (String.valueOf(activity.attemptedPercent).length() > 5) {
                activity.total_attempted_accuracy.setText(String.valueOf(activity.attemptedPercent).substring(0, 5) + " %");
            } else {
                activity.total_attempted_accuracy.setText(activity.attemptedPercent + " %");
            }

            // Each share goes through Float.toString before BigDecimal, so the decimal text is
            // what gets rounded half up to two places; 37.555 becomes 37.56.
            BigDecimal bd1 = new BigDecimal(Float.toString(activity.totalPercent));
            bd1 = bd1.setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal bd2 = new BigDecimal(Float.toString(activity.correctPercent));
            bd2 = bd2.setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal bd3 = new BigDecimal(Float.toString(activity.incorrectPercent));
            bd3 = bd3.setScale(2, BigDecimal.ROUND_HALF_UP);

            // The first chart has four slices in this order: green for the correct share, red for
            // incorrect, gray for not attempted and blue for bonus, each labelled with its rounded
            // value and a percent sign.
            List<SliceValue> pieDataMirrorRecord = new ArrayList<>();
            SliceValue slice = new SliceValue(bd1.floatValue(), activity.getResources().getColor(R.color.green));
            slice.setLabel(String.valueOf(bd1.floatValue()) + "%");
            pieDataMirrorRecord.add(slice);

            SliceValue slice2 = new SliceValue(bd2.floatValue(), Color.RED);
            slice2.setLabel(String.valueOf(bd2.floatValue()) + "%");
            pieDataMirrorRecord.add(slice2);

            SliceValue slice3 = new SliceValue(bd3.floatValue(), Color.GRAY);
            slice3.setLabel(String.valueOf(bd3.floatValue()) + "%");
            pieDataMirrorRecord.add(slice3);

            // This slice is the bonus questions' share, rounded like the percentages above.
            BigDecimal bd6 = new BigDecimal(Float.toString(activity.totalQuestions != 0 ? activity.bonusCount / (float) activity.totalQuestions * 100.0f : 0f)).setScale(2, BigDecimal.ROUND_HALF_UP);
            SliceValue slice4 = new SliceValue(bd6.floatValue(), Color.BLUE);
            slice4.setLabel(String.valueOf(bd6.floatValue()) + "%");
            pieDataMirrorRecord.add(slice4);

            // A new PieChartData replaces whatever the chart showed before.
            PieChartData pieChartData = new PieChartData(pieDataMirrorRecord);
            pieChartData.setHasLabels(true);
            pieChartData.setHasCenterCircle(true);
            activity.pieChartView.setPieChartData(pieChartData);

            // Zero or negative total_obtained_marks set both values to
            // 0.
            if (activity.totalObtainedMarks > 0) {
                // These are total_pvt_marks and total_nvt_marks as shares of the obtained marks;
                // with pvt 60, nvt 10 and 50 obtained they become 120.0 and 20.0.
                activity.unattemptedPercent = activity.accuracyPercent / (float) activity.totalObtainedMarks * 100.0f;
                activity.averageTimePerQuestion = activity.attemptedAccuracyPercent / (float) activity.totalObtainedMarks * 100.0f;
            } else {
                activity.unattemptedPercent = 0f;
                activity.averageTimePerQuestion = 0f;
            }

            BigDecimal bd4 = new BigDecimal(Float.toString(activity.unattemptedPercent));
            bd4 = bd4.setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal bd5 = new BigDecimal(Float.toString(activity.averageTimePerQuestion));
            bd5 = bd5.setScale(2, BigDecimal.ROUND_HALF_UP);


            // The second chart sizes its slices by the rounded values but labels them with the
            // unrounded floats.
            List<SliceValue> pieDataMirrorRecord2 = new ArrayList<>();
            SliceValue slice5 = new SliceValue(bd4.floatValue(), activity.getResources().getColor(R.color.green));
            slice5.setLabel(String.valueOf(activity.unattemptedPercent) + "%");
            pieDataMirrorRecord2.add(slice5);

            SliceValue slice6 = new SliceValue(bd5.floatValue(), Color.RED);
            slice6.setLabel(String.valueOf(activity.averageTimePerQuestion) + "%");
            pieDataMirrorRecord2.add(slice6);

            PieChartData pieChartData2 = new PieChartData(pieDataMirrorRecord2);
            pieChartData2.setHasLabels(true);
            pieChartData2.setHasCenterCircle(true);
            activity.pieChartViewScore.setPieChartData(pieChartData2);

            // The correct-question keys are appended to chapterDataList, which is not cleared
            // here, so a second reply adds to what the first left.
            if (data.getJSONArray("total_correct_ques").length() > 0) {
                Iterator<String> keys = data.getJSONArray("total_correct_ques").getJSONObject(0).keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    activity.chapterDataList.add(key);
                }
            }
            JSONArray jsonArrayChapter = data.getJSONArray("chapter_name");
            AnalyserAnalysisParentActivity.getChapterAnalysisList(activity).clear();

            // Each chapter_name entry needs an id that is a key of the chapters object; a missing
            // key throws JSONException and ends the method before the success report.
            for (int i = 0; i < jsonArrayChapter.length(); i++) {
                // topicDataList is shared scratch space, emptied for each chapter and refilled
                // with that chapter's entries.
                activity.topicDataList.clear();
                TopicAnalysisItem item = new TopicAnalysisItem();
                item.setName(jsonArrayChapter.getJSONObject(i).getString("name"));
                JSONObject jsonObject1 = data.getJSONObject("chapters");
                JSONArray jsonArray = jsonObject1.getJSONArray(jsonArrayChapter.getJSONObject(i).getString("id"));
                item.setTotalQuestions("" + jsonArray.length());
                JSONArray jsonArray1 = jsonObject1.getJSONArray(jsonArrayChapter.getJSONObject(i).getString("id"));
                for (int j = 0; j < jsonArray1.length(); j++) {
                    activity.topicDataList.add(jsonArray1.getString(j));
                }
                // commonList keeps the chapter's entries that also appear among the
                // correct-question keys.
                ArrayList<String> commonList = new ArrayList<String>(activity.topicDataList);
                commonList.retainAll(activity.chapterDataList);
                float totalMarks = Float.parseFloat(jsonArrayChapter.getJSONObject(i).getString("total_marks"));
                float marks = Float.parseFloat(jsonArrayChapter.getJSONObject(i).getString("marks"));
                // The chapter percentage is marks over total_marks times 100, so 8 of 20 stores
                // 40.0; it passes through the activity field bonusQuestions before reaching the
                // item as text.
                activity.bonusQuestions = (marks / totalMarks) * 100;
                item.setPercentage("" + activity.bonusQuestions);
                item.setAttempted(jsonArrayChapter.getJSONObject(i).getString("attemped"));
                item.setCorrect(jsonArrayChapter.getJSONObject(i).getString("correct_ques"));
                // The chapter list is cleared first, like the subject list below.
                AnalyserAnalysisParentActivity.getChapterAnalysisList(activity).add(item);
            }
            // A new adapter is built over the activity's list on every reply.
            TestTopicAnalysisAdapter adapter = new TestTopicAnalysisAdapter(activity, AnalyserAnalysisParentActivity.getChapterAnalysisList(activity));
            activity.recycle_chapter_analysis.setAdapter(adapter);

            // Subjects are read the same way, from subject_name and the subjects object, into the
            // topic list.
            JSONArray jsonArraySubChapter = data.getJSONArray("subject_name");
            AnalyserAnalysisParentActivity.getTopicAnalysisList(activity).clear();
            for (int i = 0; i < jsonArraySubChapter.length(); i++) {
                activity.topicDataList.clear();
                TopicAnalysisItem item = new TopicAnalysisItem();
                item.setName(jsonArraySubChapter.getJSONObject(i).getString("name"));
                JSONObject jsonObject1 = data.getJSONObject("subjects");
                JSONArray jsonArray = jsonObject1.getJSONArray(jsonArraySubChapter.getJSONObject(i).getString("id"));
                item.setTotalQuestions("" + jsonArray.length());
                JSONArray jsonArray1 = jsonObject1.getJSONArray(jsonArraySubChapter.getJSONObject(i).getString("id"));
                for (int j = 0; j < jsonArray1.length(); j++) {
                    activity.topicDataList.add(jsonArray1.getString(j));
                }
                ArrayList<String> commonList = new ArrayList<String>(activity.topicDataList);
                commonList.retainAll(activity.chapterDataList);
                // The locals are named the other way round from the keys they read, yet the ratio
                // is still marks over total_marks times 100.
                float totalMarks = Float.parseFloat(jsonArraySubChapter.getJSONObject(i).getString("marks"));
                float marks = Float.parseFloat(jsonArraySubChapter.getJSONObject(i).getString("total_marks"));
                activity.bonusQuestions = (totalMarks / marks) * 100;
                item.setPercentage("" + activity.bonusQuestions);
                item.setAttempted(jsonArraySubChapter.getJSONObject(i).getString("attemped"));
                item.setCorrect(jsonArraySubChapter.getJSONObject(i).getString("correct_ques"));
                AnalyserAnalysisParentActivity.getTopicAnalysisList(activity).add(item);
            }
            TestTopicAnalysisAdapter adapter2 = new TestTopicAnalysisAdapter(activity, AnalyserAnalysisParentActivity.getTopicAnalysisList(activity));
            activity.recycle_topic_analysis.setAdapter(adapter2);

            // Reached only when every lookup and parse above has succeeded.
            activity.sendDetailAnalytics("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A network error changes no view and only reports failure.
     */
    @Override
    public void onFailure(String identifier, VolleyError error) {
        Log.i(TAG, "Volley requester " + identifier);
        Log.i(TAG, "Volley JSON post" + "That didn't work!");
        activity.sendDetailAnalytics("failure");
    }
}
