/*
 * Fills the test analysis screen from the analysis API response. On a "Y" flag it writes summary
 * counts and times to the activity's text views and derives the average time per attempted
 * question and several percentages, storing them in activity fields. It then builds two pie charts
 * with hellocharts. The first shows correct, incorrect and not-attempted counts as shares of all
 * questions. The second shows total_pvt_marks and total_nvt_marks as shares of obtained marks.
 * Per-topic correctness comes from intersecting each topic's question ids with the ids of
 * correctly answered questions. It ends by setting a TestTopicAnalysisAdapter and logging success;
 * a non-"Y" flag shows the message and logs failure.
 */
package app.listeners;

import android.graphics.Color;
import android.widget.Toast;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.TestAnalaysisActivity;
import com.welbefen.iitsafalta.adapter.TestTopicAnalysisAdapter;

import app.network2.ApiCallback;

import model.TopicAnalysisItem;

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


public final class TestAnalysisListener implements ApiCallback {

    public final TestAnalaysisActivity activity;

    public TestAnalysisListener(TestAnalaysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject jsonObjectRecord = response.getJSONObject("records");
                if ((jsonObjectRecord.getJSONArray("total_correct_ques")).length() > 0) {
                    // The count is the number of keys in the first object of total_correct_ques,
                    // not the array length: [{"q1":…,"q7":…}] shows 2. The same keys serve as
                    // question ids further down.
                    activity.total_correct.setText((jsonObjectRecord.getJSONArray("total_correct_ques")).getJSONObject(0).length() + "");
                } else {
                    activity.total_correct.setText("0");
                }
                activity.total_marks.setText(jsonObjectRecord.getString("total_test_marks"));

                if ((jsonObjectRecord.getJSONArray("total_incorrect_ques")).length() > 0) {
                    activity.total_incorrect.setText((jsonObjectRecord.getJSONArray("total_incorrect_ques")).getJSONObject(0).length() + "");
                } else {
                    activity.total_incorrect.setText("0");
                }

                activity.total_attempted.setText(jsonObjectRecord.getString("total_attempted_ques"));
                activity.total_score.setText(jsonObjectRecord.getString("total_obtained_marks"));
                activity.total_question.setText(jsonObjectRecord.getString("total_questions"));
                activity.total_test_time.setText(jsonObjectRecord.getString("total_time_spent"));

                // total_time_spent comes as hh:mm:ss
                activity.timeParts = (jsonObjectRecord.getString("total_time_spent")).split(":");

                // Expects exactly three numeric parts: "01:05:30" gives hours 1, minutes 5 and
                // seconds 30. Fewer parts throw ArrayIndexOutOfBoundsException, which the
                // JSONException handler does not catch.
                activity.hours = Integer.parseInt(activity.timeParts[0]);
                activity.minutes = Integer.parseInt(activity.timeParts[1]);
                activity.seconds = Integer.parseInt(activity.timeParts[2]);

                // Total time in milliseconds: 01:05:30 gives ((60 + 5) * 60000) + 30 * 1000 =
                // 3,930,000. An int holds this for up to roughly 596 hours.
                int totalTimeTaken = (((activity.hours * 60) + activity.minutes) * 60000) + (1000 * activity.seconds);
                int total_que_attempted = Integer.parseInt(response.getJSONObject("records").getString("total_attempted_ques"));
                // Example: 3,930,000 ms over 10 attempted questions is 393,000 ms each, shown as
                // 00:06:33. Zero attempted skips the division and shows 00:00:00.
                if (total_que_attempted != 0)
                    activity.total_que_time.setText(String.format("%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(totalTimeTaken / total_que_attempted),
                            TimeUnit.MILLISECONDS.toMinutes(totalTimeTaken / total_que_attempted) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(totalTimeTaken / total_que_attempted)),
                            TimeUnit.MILLISECONDS.toSeconds(totalTimeTaken / total_que_attempted) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalTimeTaken / total_que_attempted))) + "");
                else
                    activity.total_que_time.setText("00:00:00");

                // accuracyValue holds the attempted count, which feeds attemptedPercent below.
                activity.accuracyValue = Integer.parseInt(jsonObjectRecord.getString("total_attempted_ques"));

                // Cuts the accuracy text to five characters instead of rounding, so "83.33333"
                // shows as "83.33 %".
                if ((jsonObjectRecord.getString("total_accuracy")).length() > 5) {
                    activity.total_accuracy.setText((jsonObjectRecord.getString("total_accuracy")).substring(0, 5) + " %");
                } else
                    activity.total_accuracy.setText(jsonObjectRecord.getString("total_accuracy") + " %");
                // When their arrays are empty, attemptedAccuracyValue and scoreValue keep whatever
                // values they already had, whereas marksValue is reset to 0.
                if ((jsonObjectRecord.getJSONArray("total_correct_ques")).length() > 0)
                    activity.attemptedAccuracyValue = jsonObjectRecord.getJSONArray("total_correct_ques").getJSONObject(0).length();
                if ((jsonObjectRecord.getJSONArray("total_incorrect_ques")).length() > 0)
                    activity.scoreValue = jsonObjectRecord.getJSONArray("total_incorrect_ques").getJSONObject(0).length();
                if ((jsonObjectRecord.getJSONArray("total_not_attempt")).length() > 0)
                    activity.marksValue = jsonObjectRecord.getJSONArray("total_not_attempt").getJSONObject(0).length();
                else
                    activity.marksValue = 0.0f;
                activity.totalObtainedMarks = (int) Float.parseFloat(jsonObjectRecord.getString("total_obtained_marks"));
                // Parsed and discarded; a non-numeric value throws NumberFormatException, which
                // the JSONException catch doesn't handle.
                Float.parseFloat(jsonObjectRecord.getString("total_nvt_marks"));
                activity.totalQuestions = Integer.parseInt(jsonObjectRecord.getString("total_questions"));

                activity.incorrectValue = Float.parseFloat(jsonObjectRecord.getString("total_pvt_marks"));

                activity.skippedValue = Float.parseFloat(jsonObjectRecord.getString("total_nvt_marks"));

                // Each value is a count over totalQuestions as a percent: 6 correct, 3 incorrect
                // and 1 not attempted out of 10 give 60, 30 and 10. The divisor is a float, so a
                // totalQuestions of 0 yields Infinity or NaN instead of an exception.
                activity.queTimeValue = activity.attemptedAccuracyValue / (float) activity.totalQuestions * 100;
                activity.testTimeValue = activity.scoreValue / (float) activity.totalQuestions * 100;
                activity.notAttemptedValue = activity.marksValue / (float) activity.totalQuestions * 100;
                // Example: 7 attempted out of 9 gives 77.77778, which the five-character cut below
                // shows as "77.77 %".
                activity.attemptedPercent = (activity.accuracyValue / (float) activity.totalQuestions) * 100;

                if (String.valueOf(activity.attemptedPercent).length() > 5) {
                    activity.total_attempted_accuracy.setText(String.valueOf(activity.attemptedPercent).substring(0, 5) + " %");
                } else
                    activity.total_attempted_accuracy.setText(activity.attemptedPercent + " %");


                List<SliceValue> values = new ArrayList<>();

                // Labels use two decimals in the default locale, and each gets a "%" suffix.
                String curValue = String.format("%.2f", activity.queTimeValue);
                String salesValue = String.format("%.2f", activity.testTimeValue);
                String purValue = String.format("%.2f", activity.notAttemptedValue);
                // The slices are green for the correct share, red for the incorrect share and grey
                // for the not-attempted share.
                SliceValue slice = new SliceValue(activity.queTimeValue, activity.getResources().getColor(R.color.green));
                slice.setLabel(curValue + "%");
                values.add(slice);
                SliceValue slice2 = new SliceValue(activity.testTimeValue, Color.RED);
                slice2.setLabel(salesValue + "%");
                values.add(slice2);
                SliceValue slice3 = new SliceValue(activity.notAttemptedValue, Color.GRAY);
                slice3.setLabel(purValue + "%");
                values.add(slice3);

                PieChartData data = new PieChartData(values);

                data.setHasLabels(true);
                data.setValueLabelTextSize(14);

                activity.pieChartView.setPieChartData(data);

                // Each value is a percent of totalObtainedMarks, which was truncated to an int.
                // Example: total_pvt_marks 40, total_nvt_marks 4 and 36 obtained give 111.11 and
                // 11.11. Zero obtained marks gives Infinity or NaN.
                activity.scorePercentValue = (activity.incorrectValue / activity.totalObtainedMarks) * 100;

                activity.negativeMarksValue = (activity.skippedValue / activity.totalObtainedMarks) * 100;

                String accuracyVal = String.format("%.2f", activity.scorePercentValue);
                String attempAccuracyVal = String.format("%.2f", activity.negativeMarksValue);

                List<SliceValue> values_accuracy = new ArrayList<>();

                SliceValue sliceAccuracy = new SliceValue(activity.scorePercentValue, activity.getResources().getColor(R.color.green));
                sliceAccuracy.setLabel(accuracyVal + "%");
                values_accuracy.add(sliceAccuracy);

                SliceValue sliceAccuracyFalse = new SliceValue(activity.negativeMarksValue, Color.RED);
                sliceAccuracyFalse.setLabel(attempAccuracyVal + "%");
                values_accuracy.add(sliceAccuracyFalse);

                PieChartData data_accuracy = new PieChartData(values_accuracy);

                data_accuracy.setHasLabels(true);
                data_accuracy.setValueLabelTextSize(14);

                activity.pieChartViewScore.setPieChartData(data_accuracy);

                if ((jsonObjectRecord.getJSONArray("total_correct_ques")).length() > 0) {
                    // The keys of the first correct-answer object are collected as correct
                    // question ids. topicAnalysisList is appended to and never cleared here.
                    Iterator<String> iter = jsonObjectRecord.getJSONArray("total_correct_ques").getJSONObject(0).keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        activity.topicAnalysisList.add(key);
                    }
                }

                JSONArray jsonArrayTopics = jsonObjectRecord.getJSONArray("topic_name");

                for (int i = 0; i < jsonArrayTopics.length(); i++) {

                    // Cleared at the start of each topic, so it holds only that topic's question
                    // ids when the intersection is taken.
                    activity.analysisList.clear();

                    TopicAnalysisItem topic = new TopicAnalysisItem();
                    topic.setName(jsonArrayTopics.getJSONObject(i).getString("name"));
                    topic.setAttempted(jsonArrayTopics.getJSONObject(i).getString("attemped"));
                    // topics maps each topic id to its array of question ids. An id missing from
                    // topics throws JSONException, and the whole topic list is then dropped.
                    topic.setTotalQuestions(String.valueOf((jsonObjectRecord.getJSONObject("topics").getJSONArray(jsonArrayTopics.getJSONObject(i).getString("id"))).length()));
                    JSONArray array_topic_id = jsonObjectRecord.getJSONObject("topics").getJSONArray(jsonArrayTopics.getJSONObject(i).getString("id"));
                    for (int x = 0; x < array_topic_id.length(); x++) {
                        activity.analysisList.add(array_topic_id.getString(x));
                    }

                    // questions of this topic that were answered correctly
                    ArrayList<String> result2 = new ArrayList<>(activity.analysisList);
                    // retainAll keeps only ids found among the correct ones: topic ids [a, b, c,
                    // d] with correct {b, d} give 2 correct and 50.0 percent.
                    result2.retainAll(activity.topicAnalysisList);

                    float totalValue = activity.analysisList.size();
                    float obtainedValue = result2.size();
                    // A topic with no questions divides 0 by 0, and the percentage is stored as
                    // "NaN".
                    float totalTmp = obtainedValue / totalValue * 100;
                    topic.setPercentage(String.valueOf(totalTmp));
                    topic.setCorrect(result2.size() + "");
                    activity.topicList.add(topic);
                }
                // The adapter is set once, after every topic is added; topicList is appended to,
                // so a repeated response adds rows after the earlier ones.
                TestTopicAnalysisAdapter adapter = new TestTopicAnalysisAdapter(activity, activity.topicList);
                activity.recycle_topic_analysis.setAdapter(adapter);
                activity.sendAnalysisLog("success");
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendAnalysisLog("failure");
            }
        } catch (JSONException e) {
            // A JSON error stops processing partway. Views and charts set before it keep their new
            // values, and neither success nor failure is logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // On a network error the screen is left unchanged and only the failure log is sent.
        activity.sendAnalysisLog("failure");
    }
}
