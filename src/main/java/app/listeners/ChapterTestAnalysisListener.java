/*
 * Turns the chapter-test analysis response into screen content on the activity: summary text
 * views, an average time per attempted question, two pie charts, and per-chapter and per-subject
 * result lists. The work is done by writing straight into the activity's public fields and views,
 * and some of those fields (counts, percentages, topicItems, chapterItems) carry values from one
 * step to the next. On a "Y" flag every step runs in order and ends by logging success. Any other
 * flag shows the server message and logs failure. A JSONException at any point stops the remaining
 * steps, leaving whatever views were already filled.
 */
package app.listeners;

import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChapterTestAnalysisActivity;
import com.welbefen.iitsafalta.adapter.TestTopicAnalysisAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.network2.ApiCallback;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.PieChartData;
import model.TopicAnalysisItem;

/**
 * Callback bound to one activity instance; it reads and writes that activity's fields directly, so
 * it must run where touching its views is allowed.
 */
public final class ChapterTestAnalysisListener implements ApiCallback {

    private static final String TAG = "ChapterTestAnalysisActivity";

    public final ChapterTestAnalysisActivity activity;

    public ChapterTestAnalysisListener(ChapterTestAnalysisActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSuccess(String requester, JSONObject response) {
        Log.v(TAG, "Volley requester " + requester);
        Log.v(TAG, "Volley JSON post" + response);
        try {

            // The flag is compared case-insensitively, so "y" also counts as success.
            if (response.getString("flag").equalsIgnoreCase("Y")) {

                JSONObject jsonObject = response.getJSONObject("records");

                if (jsonObject.getJSONArray("total_correct_ques").length() > 0) {
                    // The count is the number of keys in the first object of the array, not the
                    // array's length: a first element with three keys shows "3". The same keys are
                    // collected into topicItems further down.
                    activity.total_correct.setText("" + jsonObject.getJSONArray("total_correct_ques").getJSONObject(0).length());
                } else {
                    activity.total_correct.setText("0");
                }
                activity.total_marks.setText("" + jsonObject.getString("total_test_marks"));
                if (jsonObject.getJSONArray("total_incorrect_ques").length() > 0) {
                    activity.total_incorrect.setText("" + jsonObject.getJSONArray("total_incorrect_ques").getJSONObject(0).length());
                } else {
                    activity.total_incorrect.setText("0");
                }
                if (jsonObject.getJSONArray("total_bonus_ans").length() > 0) {
                    // Same key-count rule as the correct count; the count is also stored because
                    // the pie chart needs it as a number.
                    activity.bonus_que.setText("" + jsonObject.getJSONArray("total_bonus_ans").getJSONObject(0).length());
                    // The bonus count later becomes the blue pie slice.
                    activity.bonusCount = jsonObject.getJSONArray("total_bonus_ans").getJSONObject(0).length();
                } else {
                    activity.bonus_que.setText("0");
                    activity.bonusCount = 0;
                }
                activity.total_attempted.setText("" + jsonObject.getString("total_attempted_ques"));
                activity.total_score.setText("" + jsonObject.getString("total_obtained_marks"));
                activity.total_question.setText("" + jsonObject.getString("total_questions"));
                activity.bonus_marks.setText("" + jsonObject.getString("total_bonus_marks"));
                activity.total_test_time.setText("" + jsonObject.getString("total_time_spent"));
                activity.totalTimeTaken = jsonObject.getString("total_time_spent");
                // total_time_spent must hold at least three colon-separated integers; fewer parts
                // or non-numeric parts throw from the split or the parse, and those exceptions are
                // not JSONException.
                activity.timeParts = jsonObject.getString("total_time_spent").split(":");

                activity.hours = Integer.parseInt(activity.timeParts[0]);
                activity.minutes = Integer.parseInt(activity.timeParts[1]);
                activity.seconds = Integer.parseInt(activity.timeParts[2]);

                // hh:mm:ss of the whole test converted to milliseconds
                int timeInMilliseconds = (activity.hours * 60 + activity.minutes) * 60000;

                int total_time = timeInMilliseconds + (activity.seconds * 1000);

                int attemp_que = Integer.parseInt(jsonObject.getString("total_attempted_ques"));
                String hms = "";
                // Zero attempted questions would make the integer division below throw, so that
                // case shows a fixed zero time instead.
                if (attemp_que != 0) {

                    // average time spent per attempted question
                    int aveargeValue = total_time / attemp_que;

                    // Hours, then the minutes and seconds left after removing whole hours and
                    // whole minutes; 54,150 ms becomes "00:00:54".
                    hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(aveargeValue),
                            TimeUnit.MILLISECONDS.toMinutes(aveargeValue) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(aveargeValue)),
                            TimeUnit.MILLISECONDS.toSeconds(aveargeValue) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(aveargeValue)));
                    activity.total_que_time.setText("" + hms);
                } else {
                    activity.total_que_time.setText("00:00:00");
                }

                // totalScore receives the attempted-question count, and it only feeds
                // attemptedPercent.
                activity.totalScore = Integer.parseInt(jsonObject.getString("total_attempted_ques"));

                // Truncates, not rounds, to five characters: "66.666666" shows as "66.66 %".
                if (jsonObject.getString("total_accuracy").length() > 5) {
                    activity.total_accuracy.setText(jsonObject.getString("total_accuracy").substring(0, 5) + " %");
                } else {
                    activity.total_accuracy.setText(jsonObject.getString("total_accuracy") + " %");
                }
                // There is no else branch here or for the incorrect count, so with an empty array
                // the field keeps whatever value it held before.
                if (jsonObject.getJSONArray("total_correct_ques").length() > 0) {
                    activity.accuracyValue = jsonObject.getJSONArray("total_correct_ques").getJSONObject(0).length();
                }
                if (jsonObject.getJSONArray("total_incorrect_ques").length() > 0) {
                    activity.attemptedAccuracyValue = jsonObject.getJSONArray("total_incorrect_ques").getJSONObject(0).length();
                }
                if (jsonObject.getJSONArray("total_not_attempt").length() > 0) {
                    // correctMarks receives the not-attempted key count and becomes the gray
                    // slice.
                    activity.correctMarks = jsonObject.getJSONArray("total_not_attempt").getJSONObject(0).length();
                } else {
                    activity.correctMarks = 0;
                }
                // The float-to-int cast drops the fraction: "12.75" gives 12, which is what the
                // zero check for the score chart later tests.
                activity.totalObtainedMarks = (int) Float.parseFloat(jsonObject.getString("total_obtained_marks"));
                Float.parseFloat(jsonObject.getString("total_nvt_marks"));
                activity.totalQuestions = Integer.parseInt(jsonObject.getString("total_questions"));

                // incorrectMarks comes from total_pvt_marks and bonusMarksValue from
                // total_nvt_marks; both are shares of obtained marks in the score chart.
                activity.incorrectMarks = Float.parseFloat(jsonObject.getString("total_pvt_marks"));
                activity.bonusMarksValue = Float.parseFloat(jsonObject.getString("total_nvt_marks"));

                // All four values divide by total_questions. With zero questions, float division
                // gives NaN or Infinity instead of throwing, and new BigDecimal below takes those
                // as 0.
                activity.correctPercent = ((float) activity.accuracyValue / (float) activity.totalQuestions) * 100.0f;
                // totalMarksValue is the incorrect share, for example 10 incorrect of 40 questions
                // gives 25.0.
                activity.totalMarksValue = ((float) activity.attemptedAccuracyValue / (float) activity.totalQuestions) * 100.0f;
                // questionTimeValue is the not-attempted share of all questions.
                activity.questionTimeValue = ((float) activity.correctMarks / (float) activity.totalQuestions) * 100.0f;
                // attemptedPercent uses the attempted count held in totalScore: 12 of 40 gives
                // 30.0.
                activity.attemptedPercent = ((float) activity.totalScore / (float) activity.totalQuestions) * 100.0f;

                // Float text is cut to five characters, so 33.333332 shows "33.33 %" while 30.0
                // stays "30.0 %".
                if (String.valueOf(activity.attemptedPercent).length() > 5) {
                    activity.total_attempted_accuracy.setText(String.valueOf(activity.attemptedPercent).substring(0, 5) + " %");
                } else {
                    activity.total_attempted_accuracy.setText(activity.attemptedPercent + " %");
                }


                // Going through Float.toString keeps the decimal digits the float prints rather
                // than its exact binary value, and HALF_UP to two places turns "12.345" into
                // 12.35.
                BigDecimal bdCorrect = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.correctPercent)));
                bdCorrect = bdCorrect.setScale(2, BigDecimal.ROUND_HALF_UP);

                BigDecimal bdInCorrect = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.totalMarksValue)));
                bdInCorrect = bdInCorrect.setScale(2, BigDecimal.ROUND_HALF_UP);

                BigDecimal bdUnAtt = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.questionTimeValue)));
                bdUnAtt = bdUnAtt.setScale(2, BigDecimal.ROUND_HALF_UP);

                // Slice order is correct (green), incorrect (red), not attempted (gray), bonus
                // (blue). The bonus slice is the bonus questions' share of all questions.
                List<SliceValue> values = new ArrayList<>();

                // Slice size and label both use the rounded value, so a slice labelled "12.35%"
                // has exactly that size.
                SliceValue value = new SliceValue((float) bdCorrect.floatValue(), activity.getResources().getColor(R.color.green));
                value.setLabel(String.valueOf((float) bdCorrect.floatValue()) + "%");
                values.add(value);

                SliceValue value1 = new SliceValue((float) bdInCorrect.floatValue(), Color.RED);
                value1.setLabel(String.valueOf((float) bdInCorrect.floatValue()) + "%");
                values.add(value1);

                SliceValue value2 = new SliceValue((float) bdUnAtt.floatValue(), Color.GRAY);
                value2.setLabel(String.valueOf((float) bdUnAtt.floatValue()) + "%");
                values.add(value2);

                // The bonus share is computed inline with the same finiteOrZero wrapping and
                // two-place rounding as the other three slices.
                BigDecimal bdBonusQue = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(((float) activity.bonusCount / (float) activity.totalQuestions) * 100.0f))).setScale(2, BigDecimal.ROUND_HALF_UP);
                SliceValue value3 = new SliceValue((float) bdBonusQue.floatValue(), Color.BLUE);
                value3.setLabel(String.valueOf((float) bdBonusQue.floatValue()) + "%");
                values.add(value3);

                PieChartData data = new PieChartData(values);
                data.setHasLabels(true);
                // The center circle makes the chart a ring.
                data.setHasCenterCircle(true);
                activity.pieChartView.setPieChartData(data);

                // Only a positive obtained score is used as a divisor; zero or negative scores set
                // both shares to 0. Example: pvt 20, nvt 5, obtained 25 gives 80.0 and 20.0.
                if (activity.totalObtainedMarks > 0) {
                    activity.testTimeValue = (activity.incorrectMarks / (float) activity.totalObtainedMarks) * 100.0f;
                    activity.bonusQuestionValue = (activity.bonusMarksValue / (float) activity.totalObtainedMarks) * 100.0f;
                } else {
                    activity.testTimeValue = 0.0f;
                    activity.bonusQuestionValue = 0.0f;
                }

                // These two values are rounded for the slice sizes only; the labels below use the
                // unrounded floats, so a slice of 33.33 can carry the label "33.333332%".
                BigDecimal bdTestScore = new BigDecimal(Float.toString(activity.testTimeValue));
                bdTestScore = bdTestScore.setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal bdBonus = new BigDecimal(Float.toString(activity.bonusQuestionValue));
                bdBonus = bdBonus.setScale(2, BigDecimal.ROUND_HALF_UP);

                List<SliceValue> valuesScore = new ArrayList<>();

                SliceValue valueTestScore = new SliceValue((float) bdTestScore.floatValue(), activity.getResources().getColor(R.color.green));
                valueTestScore.setLabel(String.valueOf(activity.testTimeValue) + "%");
                valuesScore.add(valueTestScore);

                SliceValue valueBonus = new SliceValue((float) bdBonus.floatValue(), Color.RED);
                valueBonus.setLabel(String.valueOf(activity.bonusQuestionValue) + "%");
                valuesScore.add(valueBonus);
                PieChartData dataScore = new PieChartData(valuesScore);
                dataScore.setHasLabels(true);
                dataScore.setHasCenterCircle(true);
                activity.pieChartViewScore.setPieChartData(dataScore);
                // Keys of the first correct-question object are appended to topicItems; this
                // method never clears that list, so it adds to whatever it already held.
                if (jsonObject.getJSONArray("total_correct_ques").length() > 0) {
                    Iterator<String> keys = jsonObject.getJSONArray("total_correct_ques").getJSONObject(0).keys();
                    while (keys.hasNext()) {
                        String currentKey = keys.next();
                        activity.topicItems.add(currentKey);
                    }

                }

                // Each chapter_name entry supplies name, id, marks, total_marks, attemped and
                // correct_ques; its id names an array inside the "chapters" object.
                JSONArray jsonArray = jsonObject.getJSONArray("chapter_name");
                // The chapter list is emptied before refilling, so a repeated response replaces
                // rows instead of adding to them.
                ChapterTestAnalysisActivity.getChapterList(activity).clear();
                for (int index = 0; index < jsonArray.length(); index++) {
                    // chapterItems is scratch space reused by every chapter and every subject, so
                    // it is cleared at the start of each pass.
                    activity.chapterItems.clear();
                    TopicAnalysisItem models = new TopicAnalysisItem();
                    models.setName(jsonArray.getJSONObject(index).getString("name"));

                    JSONObject chapterObject = jsonObject.getJSONObject("chapters");
                    // A chapter's question total is the length of its id-keyed array in
                    // "chapters"; a missing id key throws JSONException and stops the rest of the
                    // response.
                    models.setTotalQuestions(String.valueOf(chapterObject.getJSONArray(jsonArray.getJSONObject(index).getString("id")).length()));

                    JSONArray categorySubArray = chapterObject.getJSONArray(jsonArray.getJSONObject(index).getString("id"));

                    for (int j = 0; j < categorySubArray.length(); j++) {
                        activity.chapterItems.add(categorySubArray.getString(j));
                    }
                    ArrayList<String> intersection = new ArrayList<>(activity.chapterItems);
                    intersection.retainAll(activity.topicItems);

                    float tMark = Float.parseFloat(jsonArray.getJSONObject(index).getString("total_marks"));
                    float attMaks = Float.parseFloat(jsonArray.getJSONObject(index).getString("marks"));
                    // Percentage is marks over total_marks: 18 of 24 gives 75.0. A total_marks of
                    // 0 gives Infinity or NaN in float arithmetic, not an exception.
                    activity.maxMarks = (attMaks / tMark) * 100.0f;
                    // The raw float text is stored, with no rounding.
                    models.setPercentage(String.valueOf(activity.maxMarks));
                    models.setAttempted(jsonArray.getJSONObject(index).getString("attemped"));
                    models.setCorrect(jsonArray.getJSONObject(index).getString("correct_ques"));

                    // The chapter list is cleared first, like the subject list below.
                    ChapterTestAnalysisActivity.getChapterList(activity).add(models);
                }
                // A new adapter is built over the refilled list on every response.
                TestTopicAnalysisAdapter adapter1 = new TestTopicAnalysisAdapter(activity, ChapterTestAnalysisActivity.getChapterList(activity));
                activity.recycle_chapter_analysis.setAdapter(adapter1);

                // The subject section repeats the chapter steps using "subject_name" and the
                // "subjects" object.
                JSONArray jsonArray1 = jsonObject.getJSONArray("subject_name");
                ChapterTestAnalysisActivity.getTopicList(activity).clear();
                for (int index = 0; index < jsonArray1.length(); index++) {
                    activity.chapterItems.clear();
                    TopicAnalysisItem models = new TopicAnalysisItem();
                    models.setName(jsonArray1.getJSONObject(index).getString("name"));

                    JSONObject chapterObject = jsonObject.getJSONObject("subjects");
                    models.setTotalQuestions(String.valueOf(chapterObject.getJSONArray(jsonArray1.getJSONObject(index).getString("id")).length()));
                    JSONArray categorySubArray = chapterObject.getJSONArray(jsonArray1.getJSONObject(index).getString("id"));

                    for (int j = 0; j < categorySubArray.length(); j++) {
                        activity.chapterItems.add(categorySubArray.getString(j));
                    }
                    ArrayList<String> intersection = new ArrayList<>(activity.chapterItems);
                    intersection.retainAll(activity.topicItems);

                    float attMaks = Float.parseFloat(jsonArray1.getJSONObject(index).getString("marks"));
                    activity.maxMarks = (attMaks / Float.parseFloat(jsonArray1.getJSONObject(index).getString("total_marks"))) * 100.0f;
                    models.setPercentage(String.valueOf(activity.maxMarks));
                    models.setAttempted(jsonArray1.getJSONObject(index).getString("attemped"));
                    models.setCorrect(jsonArray1.getJSONObject(index).getString("correct_ques"));

                    ChapterTestAnalysisActivity.getTopicList(activity).add(models);
                }
                TestTopicAnalysisAdapter topicAdapter = new TestTopicAnalysisAdapter(activity, ChapterTestAnalysisActivity.getTopicList(activity));

                activity.recycle_topic_analysis.setAdapter(topicAdapter);

                // Success is logged only after every step above has finished without an exception.
                activity.logTestAnalysisEvent("success");
            } else {
                // The server's message is shown as is; the views keep whatever they showed before.
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logTestAnalysisEvent("failure");

            }
        } catch (JSONException e) {
            // A JSONException is only printed; no failure event is logged on this path.
            e.printStackTrace();

        }
    }

    @Override
    public final void onFailure(String requester, VolleyError error) {
        // On a network error the views stay unchanged and only a failure event is logged.
        Log.v(TAG, "Volley requester " + requester);
        Log.v(TAG, "Volley JSON postThat didn't work!");
        activity.logTestAnalysisEvent("failure");

    }
}
