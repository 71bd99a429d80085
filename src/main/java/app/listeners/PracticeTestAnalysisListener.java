/*
 * Turns a practice test result reply into the analysis screen. Counts, marks, time and accuracy
 * from "records" go to text views and to numeric fields on the activity. Those fields then give
 * percentages for two pie charts: one of question outcomes and one of marks. Chapter and subject
 * rows are built from parallel name and question-id maps and bound to two recyclers. The page
 * status is logged as success only after all steps finish.
 */
package app.listeners;

import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PracticeTestAnalysisParentActivity;
import com.welbefen.iitsafalta.adapter.TestTopicAnalysisAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.PieChartData;
import model.TopicAnalysisItem;

public final class PracticeTestAnalysisListener implements ApiCallback {
    public final PracticeTestAnalysisParentActivity activity;

    public PracticeTestAnalysisListener(PracticeTestAnalysisParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String calledAPi, JSONObject response) {
        Log.i("PracticeTestAnalysisParentActivity", "Volley requester " + calledAPi);
        Log.i("PracticeTestAnalysisParentActivity", "Volley JSON post" + response);
        try {
            // Any missing key below throws JSONException and stops the rest of the screen, and the
            // catch only prints it, so no status is logged.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject jsonObject = response.getJSONObject("records");

                // The count is the number of keys in the array's first object, not the array
                // length: [{"5":…,"9":…}] shows "2".
                if (jsonObject.getJSONArray("total_correct_ques").length() > 0)
                    activity.total_correct.setText(""+jsonObject.getJSONArray("total_correct_ques").getJSONObject(0).length());
                else
                    activity.total_correct.setText("0");
                activity.total_marks.setText(jsonObject.getString("total_test_marks"));

                if (jsonObject.getJSONArray("total_incorrect_ques").length() > 0)
                    activity.total_incorrect.setText("" + jsonObject.getJSONArray("total_incorrect_ques").getJSONObject(0).length());
                else
                    activity.total_incorrect.setText("0");

                // Both an absent and an empty total_bonus_ans give 0 and bonusCount 0.
                if (jsonObject.has("total_bonus_ans")) {
                    if (jsonObject.getJSONArray("total_bonus_ans").length() > 0) {
                        activity.bonus_que.setText("" + jsonObject.getJSONArray("total_bonus_ans").getJSONObject(0).length());
                        activity.bonusCount = jsonObject.getJSONArray("total_bonus_ans").getJSONObject(0).length();
                    } else {
                        activity.bonus_que.setText("0");
                        activity.bonusCount = 0;
                    }
                } else {
                    activity.bonus_que.setText("0");
                    activity.bonusCount = 0;
                }
                activity.total_attempted.setText(jsonObject.getString("total_attempted_ques"));
                activity.total_score.setText(jsonObject.getString("total_obtained_marks"));
                activity.total_question.setText(jsonObject.getString("total_questions"));
                // When total_bonus_marks is absent, bonus_marks keeps its earlier text.
                if (jsonObject.has("total_bonus_marks")) {
                    activity.bonus_marks.setText(jsonObject.getString("total_bonus_marks"));
                }

                activity.total_test_time.setText(jsonObject.getString("total_time_spent"));
                activity.totalTimeTaken = jsonObject.getString("total_time_spent");
                // total_time_spent must be "H:M:S". Fewer than three parts or a non-number throws
                // a runtime exception, which the JSONException catch below does not catch.
                activity.timeParts = jsonObject.getString("total_time_spent").split(":");
                activity.hours = Integer.parseInt(activity.timeParts[0]);
                activity.minutes = Integer.parseInt(activity.timeParts[1]);
                activity.seconds = Integer.parseInt(activity.timeParts[2]);
                // Example: "01:30:15" gives (60+30)*60000 = 5,400,000 ms, and avgTime adds 15*1000
                // for 5,415,000 ms. These are int products, so very large hour values overflow.
                int totalTime = ((activity.hours * 60 + (activity.minutes))) * 60000;
                int avgTime = totalTime + (activity.seconds) * 1000;
                int attemptedQue = Integer.parseInt(jsonObject.getString("total_attempted_ques"));

                // With 10 attempted questions, 5,415,000/10 = 541,500 ms. Whole hours, leftover
                // minutes and leftover seconds give "00:09:01", and the 500 ms are dropped.
                if (attemptedQue != 0) {
                    int time = (int) (avgTime / attemptedQue);
                    String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(time),
                            TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time)),
                            TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
                    activity.total_que_time.setText(""+hms);
                } else {
                    activity.total_que_time.setText("00:00:00");
                }

                // correctMarks holds the attempted count, and the attempted percentage below is
                // built from it.
                activity.correctMarks = Integer.parseInt(jsonObject.getString("total_attempted_ques"));
                // The text is cut, not rounded, to five characters: "83.3333" shows "83.33 %".
                if (jsonObject.getString("total_accuracy").length()>5) {
                    activity.total_accuracy.setText(jsonObject.getString("total_accuracy").substring(0, 5) + " %");
                } else {
                    activity.total_accuracy.setText(jsonObject.getString("total_accuracy") + " %");
                }
                // incorrectMarks takes the correct-key count and negativeMarks the incorrect-key
                // count. When an array is empty, the field keeps its earlier value.
                if (jsonObject.getJSONArray("total_correct_ques").length() > 0) {
                    activity.incorrectMarks = jsonObject.getJSONArray("total_correct_ques").getJSONObject(0).length();
                }

                if (jsonObject.getJSONArray("total_incorrect_ques").length() > 0) {
                    activity.negativeMarks = jsonObject.getJSONArray("total_incorrect_ques").getJSONObject(0).length();
                }

                if (jsonObject.getJSONArray("total_not_attempt").length() > 0) {
                    // value is read but not kept
                    jsonObject.getJSONArray("total_not_attempt").getJSONObject(0).length();
                }

                // Obtained marks may be decimal text such as "12.5"; only the whole part is kept.
                activity.totalObtainedMarks = (int) Float.parseFloat(jsonObject.getString("total_obtained_marks"));
                // parsed only; the result is not kept
                Float.parseFloat(jsonObject.getString("total_nvt_marks"));
                activity.totalQuestions = Integer.parseInt(jsonObject.getString("total_questions"));
                // totalMarksScored is parsed from total_pvt_marks and accuracyPercent from
                // total_nvt_marks. Both feed the marks chart below.
                activity.totalMarksScored = Float.parseFloat(jsonObject.getString("total_pvt_marks"));

                activity.accuracyPercent = Float.parseFloat(jsonObject.getString("total_nvt_marks"));
                // totalQuestions is total_questions, and these are float divisions. If it is zero,
                // they yield NaN or Infinity, which the BigDecimal constructors below take as 0.
                activity.attemptedAccuracy = ((float) activity.incorrectMarks / activity.totalQuestions) * 100;
                activity.negativePercent = ((float) activity.negativeMarks / activity.totalQuestions) * 100;
                // The skipped share is what is left after the other two. Example: 20 questions, 12
                // correct keys and 5 incorrect give 60, 25 and 15.
                activity.skippedPercent = ((activity.totalQuestions - ((float) activity.incorrectMarks + activity.negativeMarks)) / activity.totalQuestions) * 100;

                activity.attemptedPercent = ((float) activity.correctMarks / activity.totalQuestions) * 100;
                // Cut to five characters: 16 of 20 gives "80.0 %", and 2 of 3 gives "66.66 %".
                // Zero questions gives "NaN %".
                if (String.valueOf(activity.attemptedPercent).length()>5) {
                    activity.total_attempted_accuracy.setText(String.valueOf(activity.attemptedPercent).substring(0, 5) + " %");
                } else {
                    activity.total_attempted_accuracy.setText(activity.attemptedPercent + " %");
                }

                // Float.toString passes the float's decimal text to BigDecimal, and setScale
                // rounds half up to two places, so 33.333332 becomes 33.33.
                BigDecimal correctShare = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.attemptedAccuracy))).setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal incorrectShare = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.negativePercent))).setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal skippedShare = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.skippedPercent))).setScale(2, BigDecimal.ROUND_HALF_UP);

                // Entries are added in this order: correct share, incorrect share, skipped share,
                // then bonusCount.
                ArrayList<SliceValue> pieChartData = new ArrayList<>();

                // Slice colours are green for correct, red for incorrect, grey for skipped and
                // blue for bonus.
                SliceValue slice = new SliceValue(correctShare.floatValue(), activity.getResources().getColor(R.color.green));
                slice.setLabel(String.valueOf(correctShare.floatValue()) + "%");
                pieChartData.add(slice);

                slice = new SliceValue(incorrectShare.floatValue(), Color.RED);
                slice.setLabel(String.valueOf(incorrectShare.floatValue()) + "%");
                pieChartData.add(slice);

                slice = new SliceValue(skippedShare.floatValue(), Color.GRAY);
                slice.setLabel(String.valueOf(skippedShare.floatValue()) + "%");
                pieChartData.add(slice);

                // bonusCount is the bonus key count, drawn as its share of all questions.
                BigDecimal bonusShare = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(((float) activity.bonusCount / activity.totalQuestions) * 100))).setScale(2, BigDecimal.ROUND_HALF_UP);
                slice = new SliceValue(bonusShare.floatValue(), Color.BLUE);
                slice.setLabel(String.valueOf(bonusShare.floatValue()) + "%");
                pieChartData.add(slice);

                PieChartData pieChartConfig = new PieChartData(pieChartData);
                pieChartConfig.setHasLabels(true);
                pieChartConfig.setHasCenterCircle(true);
                activity.pieChartView.setPieChartData(pieChartConfig);

                // Guards the division by totalObtainedMarks. Zero or negative
                // sets both values to 0.
                if (activity.totalObtainedMarks > 0) {
                    // Example: total_pvt_marks 40, total_nvt_marks 10 and 30 obtained marks give
                    // 133.33… and 33.33….
                    activity.averageTime = (activity.totalMarksScored / activity.totalObtainedMarks) * 100;
                    activity.maxMarks = (activity.accuracyPercent / activity.totalObtainedMarks) * 100;
                } else {
                    activity.averageTime = 0;
                    activity.maxMarks = 0;
                }

                BigDecimal positiveShare = new BigDecimal(Float.toString(activity.averageTime)).setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal negativeShare = new BigDecimal(Float.toString(activity.maxMarks)).setScale(2, BigDecimal.ROUND_HALF_UP);

                ArrayList<SliceValue> pieChartDataScore = new ArrayList<>();

                SliceValue sliceScore = new SliceValue(positiveShare.floatValue(), activity.getResources().getColor(R.color.green));
                // The labels show the unrounded floats, while the slice sizes use the values
                // rounded to two places.
                sliceScore.setLabel(String.valueOf(activity.averageTime) + "%");
                pieChartDataScore.add(sliceScore);

                sliceScore = new SliceValue(negativeShare.floatValue(), Color.RED);
                sliceScore.setLabel(String.valueOf(activity.maxMarks) + "%");
                pieChartDataScore.add(sliceScore);

                PieChartData pieChartConfigScore = new PieChartData(pieChartDataScore);
                pieChartConfigScore.setHasLabels(true);
                pieChartConfigScore.setHasCenterCircle(true);
                activity.pieChartViewScore.setPieChartData(pieChartConfigScore);

                // solutionList gets the question keys of the correct-answer object. It is not
                // cleared here, so each reply adds to it.
                if (jsonObject.getJSONArray("total_correct_ques").length() > 0) {
                    for (Iterator<String> iter = jsonObject.getJSONArray("total_correct_ques").getJSONObject(0).keys();
                         iter.hasNext(); ) {
                        String key = iter.next();
                        activity.solutionList.add(key);
                    }
                }

                // chapterList is added to without being cleared, while topicList is cleared before
                // the subject loop. optionList is reused and cleared for each row.
                JSONArray chapterArray = jsonObject.getJSONArray("chapter_name");
                for (int i = 0; i < chapterArray.length(); i++) {
                    activity.optionList.clear();
                    TopicAnalysisItem topicAnalysisItem = new TopicAnalysisItem();
                    topicAnalysisItem.setName(chapterArray.getJSONObject(i).getString("name"));

                    JSONObject chapterQueArray = jsonObject.getJSONObject("chapters");
                    // Each chapter's question-id array is looked up in "chapters" by the chapter's
                    // "id", and its length becomes the row's total.
                    topicAnalysisItem.setTotalQuestions(String.valueOf(chapterQueArray.getJSONArray(chapterArray.getJSONObject(i).getString("id")).length()));

                    JSONArray queArray = chapterQueArray.getJSONArray(chapterArray.getJSONObject(i).getString("id"));
                    for (int v = 0; v < queArray.length(); v++) {
                        activity.optionList.add(queArray.getString(v));
                    }
                    ArrayList<String> commonList = new ArrayList<String>(activity.optionList);
                    commonList.retainAll(activity.solutionList);

                    float totalMarks = Float.parseFloat(chapterArray.getJSONObject(i).getString("total_marks"));
                    float marks = Float.parseFloat(chapterArray.getJSONObject(i).getString("marks"));
                    // Example: 15 marks of 20 total give 75.0. A total of 0 is a float division
                    // and gives NaN or Infinity, which is stored as its text.
                    activity.cutoffScore = (marks / totalMarks) * 100;
                    topicAnalysisItem.setPercentage(String.valueOf(activity.cutoffScore));
                    // "attemped" is the key as the reply spells it.
                    topicAnalysisItem.setAttempted(chapterArray.getJSONObject(i).getString("attemped"));
                    topicAnalysisItem.setCorrect(chapterArray.getJSONObject(i).getString("correct_ques"));
                    activity.chapterList.add(topicAnalysisItem);
                }
                TestTopicAnalysisAdapter chapterAdapter = new TestTopicAnalysisAdapter
                        (activity, activity.chapterList);
                activity.recycle_chapter_analysis.setAdapter(chapterAdapter);

                JSONArray subjectArray = jsonObject.getJSONArray("subject_name");
                activity.topicList.clear();
                for (int i = 0; i < subjectArray.length(); i++) {
                    activity.optionList.clear();
                    TopicAnalysisItem topicAnalysisItem = new TopicAnalysisItem();
                    topicAnalysisItem.setName(subjectArray.getJSONObject(i).getString("name"));

                    JSONObject subjectQueArray = jsonObject.getJSONObject("subjects");
                    // Subject rows look up their question arrays in "subjects" by the subject's
                    // "name", not by an id as chapters do.
                    topicAnalysisItem.setTotalQuestions(String.valueOf(subjectQueArray.getJSONArray(subjectArray.getJSONObject(i).getString("name")).length()));

                    JSONArray queArray = subjectQueArray.getJSONArray(subjectArray.getJSONObject(i).getString("name"));
                    for (int v = 0; v < queArray.length(); v++) {
                        activity.optionList.add(queArray.getString(v));
                    }
                    ArrayList<String> commonList = new ArrayList<String>(activity.optionList);
                    commonList.retainAll(activity.solutionList);

                    float totalMarks = Float.parseFloat(subjectArray.getJSONObject(i).getString("total_marks"));
                    float marks = Float.parseFloat(subjectArray.getJSONObject(i).getString("marks"));
                    activity.cutoffScore = (marks / totalMarks) * 100;
                    topicAnalysisItem.setPercentage(String.valueOf(activity.cutoffScore));
                    topicAnalysisItem.setAttempted(subjectArray.getJSONObject(i).getString("attemped"));
                    topicAnalysisItem.setCorrect(subjectArray.getJSONObject(i).getString("correct_ques"));
                    activity.topicList.add(topicAnalysisItem);
                }
                TestTopicAnalysisAdapter topicAdapter = new TestTopicAnalysisAdapter
                        (activity, activity.topicList);
                activity.recycle_topic_analysis.setAdapter(topicAdapter);
                // This is only reached when every step above succeeds. An early exception leaves
                // the screen partly filled and logs no status.
                activity.logPageStatus("success");
            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logPageStatus("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String calledAPi, VolleyError error) {
        // A network failure only logs, and marks the page status as failure.
        Log.e("PracticeTestAnalysisParentActivity", "Volley requester " + calledAPi);
        Log.e("PracticeTestAnalysisParentActivity", "Volley JSON postThat didn't work!");
        activity.logPageStatus("failure");
    }
}
