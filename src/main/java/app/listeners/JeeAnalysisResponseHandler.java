/*
 * Turns the test-analysis API response into the totals, two pie charts and two breakdown lists of
 * the JEE analysis activity. When flag is "Y", onSuccess writes the record's totals into text
 * views. It derives counts from the number of keys in the first object of the correct, incorrect
 * and bonus arrays and stores them on the activity, and later steps read them back to compute
 * slice percentages. It then builds one row per entry of chapter_name and of subject_name, finds
 * each entry's question ids in the chapters or subjects object, and gives each list to a new
 * TestTopicAnalysisAdapter. Outcomes are reported through logPageView; a JSONException stops
 * parsing and is only printed.
 */
package app.listeners;

import android.graphics.Color;
import android.widget.Toast;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.JEEShikharAnalysisActivity;
import com.welbefen.iitsafalta.adapter.TestTopicAnalysisAdapter;

import model.TopicAnalysisItem;
import app.network2.ApiCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.PieChartData;
import android.util.Log;

public final class JeeAnalysisResponseHandler implements ApiCallback {
    public final JEEShikharAnalysisActivity activity;

    public JeeAnalysisResponseHandler(JEEShikharAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        // Logs the whole response under the activity's tag before any parsing.
        Log.d("JEEShikharAnalysisActivity", "Volley requester " + requester + "Volley JSON post" + response);
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONObject Jobj = response.getJSONObject("records");

                if (Jobj.getJSONArray("total_correct_ques").length() > 0) {
                    // The count is the number of keys in the array's first object, not the array
                    // length, e.g. {"q1":..,"q2":..} shows "2".
                    activity.total_correct.setText(Jobj.getJSONArray("total_correct_ques").getJSONObject(0).length() + "");
                } else {
                    activity.total_correct.setText("0");
                }

                activity.total_marks.setText(Jobj.getString("total_test_marks"));

                if (Jobj.getJSONArray("total_incorrect_ques").length() > 0) {
                    activity.total_incorrect.setText(Jobj.getJSONArray("total_incorrect_ques").getJSONObject(0).length() + "");
                } else {
                    activity.total_incorrect.setText("0");
                }

                if (Jobj.getJSONArray("total_bonus_ans").length() > 0) {
                    activity.bonus_que.setText(Jobj.getJSONArray("total_bonus_ans").getJSONObject(0).length() + "");
                    // bonusCount's share of all questions becomes the blue pie slice below.
                    activity.bonusCount = Jobj.getJSONArray("total_bonus_ans").getJSONObject(0).length();
                } else {
                    activity.bonus_que.setText("0");
                    // Resetting to 0 keeps a bonus count from an earlier response on this activity
                    // out of the blue slice.
                    activity.bonusCount = 0;
                }

                activity.total_attempted.setText(Jobj.getString("total_attempted_ques"));

                activity.total_score.setText(Jobj.getString("total_obtained_marks"));

                activity.total_question.setText(Jobj.getString("total_questions"));

                activity.bonus_marks.setText(Jobj.getString("total_bonus_marks"));

                activity.total_test_time.setText(Jobj.getString("total_time_spent"));
                // The raw time string is also kept on the activity as totalTimeTaken.
                activity.totalTimeTaken = Jobj.getString("total_time_spent");

                // total_time_spent is "HH:MM:SS"; the parts are hours, minutes and seconds
                activity.timeParts = Jobj.getString("total_time_spent").split(":");

                // parseInt throws NumberFormatException if a part is not a whole number, and a
                // string with fewer than three parts throws ArrayIndexOutOfBoundsException;
                // neither is a JSONException.
                activity.hours = Integer.parseInt(activity.timeParts[0]);
                activity.minutes = Integer.parseInt(activity.timeParts[1]);
                activity.seconds = Integer.parseInt(activity.timeParts[2]);

                // average time per attempted question, in milliseconds
                int sum = activity.hours * 60 + activity.minutes;
                // Worked example: "01:30:20" gives sum = 90 minutes and sum1 = 90*60000 + 20000 =
                // 5,420,000 ms.
                int sum1 = (sum * 60 * 1000) + activity.seconds * 1000;
                int totalattempt = Integer.parseInt(Jobj.getString("total_attempted_ques"));
                String hms;
                if (totalattempt != 0) {
                    // Integer division drops the remainder; 5,420,000 ms over 20 attempts gives
                    // 271,000 ms, formatted below as 00:04:31.
                    int avgtime = sum1 / totalattempt;
                    // Each field subtracts the larger units already counted, so minutes and
                    // seconds stay below 60 while hours are not capped.
                    hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(avgtime),
                            TimeUnit.MILLISECONDS.toMinutes(avgtime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(avgtime)),
                            TimeUnit.MILLISECONDS.toSeconds(avgtime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(avgtime))
                    );
                    activity.total_que_time.setText(hms + "");
                } else {
                    // With zero attempts the division would fail, so the average is shown as
                    // 00:00:00.
                    hms = "00:00:00";
                    activity.total_que_time.setText(hms);
                }


                // totalMarksValue holds the attempted count, not marks, and feeds attemptedPercent
                // below.
                activity.totalMarksValue = Integer.parseInt(Jobj.getString("total_attempted_ques"));

                // The text is cut to its first five characters, e.g. "66.6667" shows as "66.66 %";
                // this truncates rather than rounds.
                if (Jobj.getString("total_accuracy").length() > 5) {
                    activity.total_accuracy.setText(Jobj.getString("total_accuracy").substring(0, 5) + " %");
                } else {
                    activity.total_accuracy.setText(Jobj.getString("total_accuracy") + " %");
                }


                // These two fields are set only when their arrays are non-empty; otherwise they
                // keep whatever value they already held.
                if (Jobj.getJSONArray("total_correct_ques").length() > 0) {
                    activity.totalScoreValue = Jobj.getJSONArray("total_correct_ques").getJSONObject(0).length();
                }

                if (Jobj.getJSONArray("total_incorrect_ques").length() > 0) {
                    activity.accuracyValue = Jobj.getJSONArray("total_incorrect_ques").getJSONObject(0).length();
                }

                if (Jobj.getJSONArray("total_not_attempt").length() > 0) {
                    Jobj.getJSONArray("total_not_attempt").getJSONObject(0).length();
                }

                // totalObtainedMarks divides the score pie. totalQuestions holds
                // total questions and divides the accuracy pie.
                activity.totalObtainedMarks = (int) Float.parseFloat(Jobj.getString("total_obtained_marks"));
                Float.parseFloat(Jobj.getString("total_nvt_marks"));

                // A total of 0 makes the divisions below give NaN or Infinity, which finiteOrZero
                // turns into 0 for the accuracy slices.
                activity.totalQuestions = Integer.parseInt(Jobj.getString("total_questions"));

                // total_pvt_marks and total_nvt_marks become the two inputs of the score pie.
                activity.attemptedAccuracyValue = Float.parseFloat(Jobj.getString("total_pvt_marks"));
                activity.bonusMarksValue = Float.parseFloat(Jobj.getString("total_nvt_marks"));

                //pie chart accuracy
                activity.incorrectValue = (activity.totalScoreValue / (float) activity.totalQuestions) * 100;
                activity.incorrectPercent = (activity.accuracyValue / (float) activity.totalQuestions) * 100;

                // questionTimeValue is the share of questions counted in neither the correct nor
                // the incorrect keys.
                activity.questionTimeValue = ((activity.totalQuestions - (activity.totalScoreValue + activity.accuracyValue)) / (float) activity.totalQuestions) * 100;
                activity.attemptedPercent = (activity.totalMarksValue / (float) activity.totalQuestions) * 100;

                // A long float such as 33.333336 shows as "33.33 %" after the five-character cut,
                // and a short one such as 25.0 is shown whole.
                if (String.valueOf(activity.attemptedPercent).length() > 5) {
                    activity.total_attempted_accuracy.setText(String.valueOf(activity.attemptedPercent).substring(0, 5) + " %");
                } else {
                    activity.total_attempted_accuracy.setText(activity.attemptedPercent + " %");
                }

                // Float.toString passes the printed decimal to BigDecimal, then rounds half-up to
                // two places: 13.333333 becomes 13.33 and 46.666668 becomes 46.67. A NaN or
                // Infinity value is taken as 0.
                BigDecimal IncorrectValue = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.incorrectValue)));
                IncorrectValue = IncorrectValue.setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal IncorrectPercent = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.incorrectPercent)));
                IncorrectPercent = IncorrectPercent.setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal QuestionTimeValue = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.questionTimeValue)));
                QuestionTimeValue = QuestionTimeValue.setScale(2, BigDecimal.ROUND_HALF_UP);

                // The slices are added in the order green, red, gray, blue, and each label is its
                // rounded value followed by "%".
                ArrayList<SliceValue> values = new ArrayList<>();
                SliceValue pieslice;

                pieslice = new SliceValue(IncorrectValue.floatValue(), activity.getResources().getColor(R.color.green));
                pieslice.setLabel(String.valueOf(IncorrectValue.floatValue()) + "%");
                values.add(pieslice);

                pieslice = new SliceValue(IncorrectPercent.floatValue(), Color.RED);
                pieslice.setLabel(String.valueOf(IncorrectPercent.floatValue()) + "%");
                values.add(pieslice);

                pieslice = new SliceValue(QuestionTimeValue.floatValue(), Color.GRAY);
                pieslice.setLabel(String.valueOf(QuestionTimeValue.floatValue()) + "%");
                values.add(pieslice);

                // The blue slice is the bonus questions' share of all questions.
                BigDecimal BonusPercent = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(((float) activity.bonusCount / (float) activity.totalQuestions) * 100))).setScale(2, BigDecimal.ROUND_HALF_UP);
                pieslice = new SliceValue(BonusPercent.floatValue(), Color.BLUE);
                pieslice.setLabel(String.valueOf(BonusPercent.floatValue()) + "%");
                values.add(pieslice);


                PieChartData pieChartData = new PieChartData(values);
                // Labels are drawn on the slices and the chart has a centre circle.
                pieChartData.setHasLabels(true);
                pieChartData.setHasCenterCircle(true);

                activity.pieChartView.setPieChartData(pieChartData);

                //end of accuracy

                //score section
                if (activity.totalObtainedMarks > 0) {
                    // e.g. pvt 60 and nvt 12 against 48 obtained marks give 125.0 and 25.0.
                    activity.attemptedValue = (activity.attemptedAccuracyValue / (float) activity.totalObtainedMarks) * 100;
                    activity.correctValue = (activity.bonusMarksValue / (float) activity.totalObtainedMarks) * 100;
                } else {
                    activity.attemptedValue = 0;
                    activity.correctValue = 0;
                }

                // Slice sizes use these two-place rounded values, while the labels below use the
                // unrounded floats.
                BigDecimal attemptedValueVar = new BigDecimal(Float.toString(activity.attemptedValue));
                attemptedValueVar = attemptedValueVar.setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal correctValueVar = new BigDecimal(Float.toString(activity.correctValue));
                correctValueVar = correctValueVar.setScale(2, BigDecimal.ROUND_HALF_UP);

                ArrayList<SliceValue> values1 = new ArrayList<>();
                SliceValue pieslice1;

                pieslice1 = new SliceValue(attemptedValueVar.floatValue(), activity.getResources().getColor(R.color.green));
                // The label is the raw float, e.g. 33.333332%, not the rounded slice size.
                pieslice1.setLabel(String.valueOf(activity.attemptedValue) + "%");
                values1.add(pieslice1);

                pieslice1 = new SliceValue(correctValueVar.floatValue(), Color.RED);
                pieslice1.setLabel(String.valueOf(activity.correctValue) + "%");
                values1.add(pieslice1);

                PieChartData pieChartData1 = new PieChartData(values1);
                pieChartData1.setHasLabels(true);
                pieChartData1.setHasCenterCircle(true);

                activity.pieChartViewScore.setPieChartData(pieChartData1);
                //end of score section

                if (Jobj.getJSONArray("total_correct_ques").length() > 0) {
                    for (Iterator<String> iter = Jobj.getJSONArray("total_correct_ques").getJSONObject(0).keys(); iter.hasNext(); ) {
                        String key = iter.next();

                        activity.scoreList.add(key);
                    }
                }

                // Each chapter_name entry's id selects an array of question ids in the chapters
                // object, and that array's length becomes the row's question total.
                JSONArray chapter = Jobj.getJSONArray("chapter_name");
                JEEShikharAnalysisActivity.getTopicAnalysisList(activity).clear();
                for (int i = 0; i < chapter.length(); i++) {
                    // sectionList is shared scratch space, emptied for each chapter before its ids
                    // are added.
                    activity.sectionList.clear();
                    TopicAnalysisItem chapterAnalysis = new TopicAnalysisItem();
                    chapterAnalysis.setName(chapter.getJSONObject(i).getString("name"));
                    chapterAnalysis.setTotalQuestions(Jobj.getJSONObject("chapters").getJSONArray(chapter.getJSONObject(i).getString("id")).length() + "");

                    JSONArray Chapters = Jobj.getJSONObject("chapters").getJSONArray(chapter.getJSONObject(i).getString("id"));

                    for (int j = 0; j < Chapters.length(); j++) {
                        activity.sectionList.add(Chapters.getString(j));
                    }

                    ArrayList intersectionArrayList = new ArrayList(activity.sectionList);
                    intersectionArrayList.retainAll(activity.scoreList);

                    float totalMarks = Float.parseFloat(chapter.getJSONObject(i).getString("total_marks"));
                    float obtainedMarks = Float.parseFloat(chapter.getJSONObject(i).getString("marks"));


                    // The percentage is marks over total_marks times 100, e.g. 18 of 60 gives
                    // 30.0; a total of 0 gives NaN or Infinity, stored as text.
                    activity.maxScoreValue = (obtainedMarks / totalMarks) * 100;

                    chapterAnalysis.setPercentage(String.valueOf(activity.maxScoreValue));

                    // The key is read as "attemped"; a response without that exact key throws
                    // JSONException.
                    chapterAnalysis.setAttempted(chapter.getJSONObject(i).getString("attemped"));
                    chapterAnalysis.setCorrect(chapter.getJSONObject(i).getString("correct_ques"));

                    // The topic list is cleared before its loop, as the subject list is.
                    JEEShikharAnalysisActivity.getTopicAnalysisList(activity).add(chapterAnalysis);

                }

                TestTopicAnalysisAdapter adapter = new TestTopicAnalysisAdapter(activity, JEEShikharAnalysisActivity.getTopicAnalysisList(activity));
                activity.recycle_chapter_analysis.setAdapter(adapter);

                /* starting subject */

                JSONArray chapter1 = Jobj.getJSONArray("subject_name");

                // Subject rows repeat the chapter steps, but look up their id arrays in subjects
                // by the entry's name instead of an id.
                JEEShikharAnalysisActivity.getChapterAnalysisList(activity).clear();
                for (int i = 0; i < chapter1.length(); i++) {
                    activity.sectionList.clear();
                    TopicAnalysisItem chapterAnalysis = new TopicAnalysisItem();
                    chapterAnalysis.setName(chapter1.getJSONObject(i).getString("name"));
                    chapterAnalysis.setTotalQuestions(Jobj.getJSONObject("subjects").getJSONArray(chapter1.getJSONObject(i).getString("name")).length() + "");

                    JSONArray Chapters = Jobj.getJSONObject("subjects").getJSONArray(chapter1.getJSONObject(i).getString("name"));

                    for (int j = 0; j < Chapters.length(); j++) {
                        activity.sectionList.add(Chapters.getString(j));
                    }

                    ArrayList intersectionArrayList = new ArrayList(activity.sectionList);
                    intersectionArrayList.retainAll(activity.scoreList);


                    activity.maxScoreValue = ((float) Float.parseFloat(chapter1.getJSONObject(i).getString("marks")) / (float) Float.parseFloat(chapter1.getJSONObject(i).getString("total_marks"))) * 100;

                    chapterAnalysis.setPercentage(String.valueOf(activity.maxScoreValue));
                    chapterAnalysis.setAttempted(chapter1.getJSONObject(i).getString("attemped"));
                    chapterAnalysis.setCorrect(chapter1.getJSONObject(i).getString("correct_ques"));

                    JEEShikharAnalysisActivity.getChapterAnalysisList(activity).add(chapterAnalysis);

                }


                // Subject rows go to recycle_topic_analysis, while chapter rows went to
                // recycle_chapter_analysis.
                TestTopicAnalysisAdapter adapter1 = new TestTopicAnalysisAdapter(activity, JEEShikharAnalysisActivity.getChapterAnalysisList(activity));
                activity.recycle_topic_analysis.setAdapter(adapter1);

                /* end subject */


                activity.logPageView("success");
            } else {
                // For a non-Y flag the server's message is shown as a short toast.
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logPageView("failure");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        // A failed request is logged and reported as failure, with no toast.
        Log.d("JEEShikharAnalysisActivity", "Volley requester " + requester + "Volley JSON postThat didn't work!");
        activity.logPageView("failure");

    }
}
