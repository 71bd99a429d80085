/*
 * Turns the server's practice-sheet analysis into the analysis screen's totals, two pie charts and
 * a per-topic list. From the "records" object it fills the summary text views and stores count and
 * mark percentages in activity fields. It builds a three-slice chart of correct, incorrect and
 * unattempted shares and a two-slice chart of marks. It then matches each topic's question ids
 * against the correct-question keys to fill topicAnalysisList for the adapter. logAnalysisStatus
 * gets "success" after the adapter is set, and "failure" on a non-"Y" flag or a failed request.
 */
package app.listeners;

import android.widget.Toast;

import androidx.core.internal.view.SupportMenu;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PracticeSheetAnalaysisActivity;
import com.welbefen.iitsafalta.adapter.TestTopicAnalysisAdapter;

import app.network2.ApiCallback;


import java.util.ArrayList;
import java.util.Iterator;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.PieChartData;
import model.TopicAnalysisItem;


public final class PracticeAnalysisResponseListener implements ApiCallback {
    public final PracticeSheetAnalaysisActivity activity;

    public PracticeAnalysisResponseListener(PracticeSheetAnalaysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String str, JSONObject jSONObject) {
        try {
            if (jSONObject.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("records");
                // Each count is the number of keys in the first object of its array, so a first
                // object with keys q1, q2 and q3 shows 3; an empty array shows 0.
                if (jSONObject2.getJSONArray("total_correct_ques").length() > 0) {
                    activity.total_correct.setText("" + jSONObject2.getJSONArray("total_correct_ques").getJSONObject(0).length());
                } else {
                    activity.total_correct.setText("0");
                }
                activity.total_marks.setText(jSONObject2.getString("total_test_marks"));
                if (jSONObject2.getJSONArray("total_incorrect_ques").length() > 0) {
                    activity.total_incorrect.setText("" + jSONObject2.getJSONArray("total_incorrect_ques").getJSONObject(0).length());
                } else {
                    activity.total_incorrect.setText("0");
                }
                activity.total_attempted.setText(jSONObject2.getString("total_attempted_ques"));
                activity.total_score.setText(jSONObject2.getString("total_obtained_marks"));
                activity.total_question.setText(jSONObject2.getString("total_questions"));
                // accuracyPercent holds the attempted count. It must be set here because
                // attemptedPercent uses it below.
                activity.accuracyPercent = Integer.parseInt(jSONObject2.getString("total_attempted_ques"));
                // Long accuracy strings are cut to five characters, so "83.333336" shows as "83.33
                // %".
                if (jSONObject2.getString("total_accuracy").length() > 5) {
                    activity.total_accuracy.setText(jSONObject2.getString("total_accuracy").substring(0, 5) + " %");
                } else {
                    activity.total_accuracy.setText(jSONObject2.getString("total_accuracy") + " %");
                }
                // When these arrays are empty, attemptedAccuracyPercent and scorePercent keep
                // their earlier values, while maxScore is reset to 0.
                if (jSONObject2.getJSONArray("total_correct_ques").length() > 0) {
                    activity.attemptedAccuracyPercent = jSONObject2.getJSONArray("total_correct_ques").getJSONObject(0).length();
                }
                if (jSONObject2.getJSONArray("total_incorrect_ques").length() > 0) {
                    activity.scorePercent = jSONObject2.getJSONArray("total_incorrect_ques").getJSONObject(0).length();
                }
                if (jSONObject2.getJSONArray("total_not_attempt").length() > 0) {
                    activity.maxScore = jSONObject2.getJSONArray("total_not_attempt").getJSONObject(0).length();
                } else {
                    activity.maxScore = 0.0f;
                }
                // The float marks are cast to int, so 32.75 obtained marks becomes 32 for the mark
                // shares below. A non-numeric string throws NumberFormatException, which the
                // JSONException catch does not handle.
                activity.totalObtainedMarks = (int) Float.parseFloat(jSONObject2.getString("total_obtained_marks"));
                Float.parseFloat(jSONObject2.getString("total_nvt_marks"));
                activity.totalQuestions = Integer.parseInt(jSONObject2.getString("total_questions"));
                activity.totalScoreValue = Float.parseFloat(jSONObject2.getString("total_pvt_marks"));
                activity.correctMarks = Float.parseFloat(jSONObject2.getString("total_nvt_marks"));
                PracticeSheetAnalaysisActivity practicesheetanalaysisactivity = activity;
                float correctQuestions = practicesheetanalaysisactivity.attemptedAccuracyPercent;
                float questionCount = (float) practicesheetanalaysisactivity.totalQuestions;
                // Each share divides a count by the total number of questions as floats: 12
                // correct of 30 gives 40.0. With zero questions the division gives NaN or infinity
                // instead of throwing.
                practicesheetanalaysisactivity.correctpercent = (correctQuestions / questionCount) * 100.0f;
                activity.incorrectpercent = (activity.scorePercent / questionCount) * 100.0f;
                activity.notattemptedpercent = (activity.maxScore / questionCount) * 100.0f;
                activity.attemptedPercent = (activity.accuracyPercent / questionCount) * 100.0f;
                // String.valueOf on a float can be longer than five characters: 20 attempted of 30
                // gives 66.666664, shown as "66.66 %".
                if (String.valueOf(activity.attemptedPercent).length() > 5) {
                    activity.total_attempted_accuracy.setText(String.valueOf(activity.attemptedPercent).substring(0, 5) + " %");
                } else {
                    activity.total_attempted_accuracy.setText(activity.attemptedPercent + " %");
                }
                ArrayList arrayList = new ArrayList();
                String correctLabel = String.format("%.2f", Float.valueOf(activity.correctpercent));
                String incorrectLabel = String.format("%.2f", Float.valueOf(activity.incorrectpercent));
                String notAttemptedLabel = String.format("%.2f", Float.valueOf(activity.notattemptedpercent));
                // Slices are added in the order correct, incorrect, not attempted, each labelled
                // with its share to two decimals.
                SliceValue correctSlice = new SliceValue(activity.correctpercent, activity.getResources().getColor(R.color.green));
                correctSlice.setLabel(correctLabel + "%");
                arrayList.add(correctSlice);
                SliceValue incorrectSlice = new SliceValue(activity.incorrectpercent, SupportMenu.CATEGORY_MASK);
                incorrectSlice.setLabel(incorrectLabel + "%");
                arrayList.add(incorrectSlice);
                SliceValue notAttemptedSlice = new SliceValue(activity.notattemptedpercent, -7829368);
                notAttemptedSlice.setLabel(notAttemptedLabel + "%");
                arrayList.add(notAttemptedSlice);
                PieChartData pieChartData = new PieChartData(arrayList);
                pieChartData.setHasLabels(true);
                pieChartData.setValueLabelTextSize(14);
                activity.pieChartView.setPieChartData(pieChartData);
                // Both shares divide by the truncated obtained marks: total_pvt_marks 40 and
                // total_nvt_marks 8 over 32 obtained give 125.00% and 25.00%, so these slices need
                // not sum to 100.
                activity.positiveMarksPercent = (activity.totalScoreValue / activity.totalObtainedMarks) * 100.0f;
                activity.timeTaken = (activity.correctMarks / activity.totalObtainedMarks) * 100.0f;
                String positiveLabel = String.format("%.2f", Float.valueOf(activity.positiveMarksPercent));
                String negativeLabel = String.format("%.2f", Float.valueOf(activity.timeTaken));
                ArrayList arrayList2 = new ArrayList();
                SliceValue positiveSlice = new SliceValue(activity.positiveMarksPercent, activity.getResources().getColor(R.color.green));
                positiveSlice.setLabel(positiveLabel + "%");
                arrayList2.add(positiveSlice);
                SliceValue negativeSlice = new SliceValue(activity.timeTaken, SupportMenu.CATEGORY_MASK);
                negativeSlice.setLabel(negativeLabel + "%");
                arrayList2.add(negativeSlice);
                PieChartData pieChartData2 = new PieChartData(arrayList2);
                pieChartData2.setHasLabels(true);
                pieChartData2.setValueLabelTextSize(14);
                activity.pieChartViewScore.setPieChartData(pieChartData2);
                // The keys of the first correct-question object go into questionList as the ids
                // counted correct, appended to whatever the list already holds.
                if (jSONObject2.getJSONArray("total_correct_ques").length() > 0) {
                    JSONObject jSONObject3 = jSONObject2.getJSONArray("total_correct_ques").getJSONObject(0);
                    for (Iterator keys = jSONObject3.keys(); keys.hasNext(); ) {
                        String str2 = (String) keys.next();
                        activity.questionList.add(str2);
                    }
                }
                JSONArray jsonArray = jSONObject2.getJSONArray("topic_name");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Clearing at the start of each pass makes topicScores hold only the current
                    // topic's question ids.
                    activity.topicScores.clear();
                    TopicAnalysisItem v2TestAnalysisModel = new TopicAnalysisItem();
                    v2TestAnalysisModel.name = jsonArray.getJSONObject(i).getString("name");
                    v2TestAnalysisModel.attempted = jsonArray.getJSONObject(i).getString("attemped");
                    JSONObject jSONObject5 = jSONObject2.getJSONObject("topics");
                    // The topic's id from topic_name must name an array inside "topics", and that
                    // array's length becomes totalQuestions.
                    v2TestAnalysisModel.totalQuestions = String.valueOf(jSONObject5.getJSONArray(jsonArray.getJSONObject(i).getString("id")).length());
                    JSONArray jsonArray3 = jSONObject5.getJSONArray(jsonArray.getJSONObject(i).getString("id"));
                    for (int i3 = 0; i3 < jsonArray3.length(); i3++) {
                        activity.topicScores.add(jsonArray3.getString(i3));
                    }
                    ArrayList arrayList3 = new ArrayList(activity.topicScores);
                    // retainAll keeps the topic ids also found in questionList: for a topic with
                    // ids a, b, c and d where a and c are correct, correct is "2" and percentage
                    // is "50.0". A topic with no ids gives 0/0, stored as "NaN".
                    arrayList3.retainAll(activity.questionList);
                    float size = (float) activity.topicScores.size();
                    float size2 = (float) arrayList3.size();
                    v2TestAnalysisModel.percentage = String.valueOf((size2 / size) * 100.0f);
                    v2TestAnalysisModel.correct = "" + arrayList3.size();
                    activity.topicAnalysisList.add(v2TestAnalysisModel);
                }
                // The adapter is created once, after every topic has been added.
                activity.recycle_topic_analysis.setAdapter(new TestTopicAnalysisAdapter(activity, activity.topicAnalysisList));
                activity.logAnalysisStatus("success");
             } else {
                 // On a flag other than "Y", the message is shown and failure is logged; a
                 // JSONException anywhere above is only printed and logs no status.
                 Toast.makeText(activity, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                 this.activity.logAnalysisStatus("failure");
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String str, VolleyError volleyError) {
        // A network or server error only logs failure; no views change.
        this.activity.logAnalysisStatus("failure");
    }
}
