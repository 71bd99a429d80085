/*
 * Turns a test-analysis response into the screens of MedishikharAnalysisActivity. Summary counts
 * and times are written as text, and percentages are derived from them to feed two pie charts.
 * Chapter and subject rows are then built into two lists, each shown through a new
 * TestTopicAnalysisAdapter. Only a flag of "Y", in any case, is rendered; any other flag shows the
 * server message in a toast. The method writes many activity fields (counts, percentages, the
 * solution and question lists), and rendering code reads them back further down, so the order of
 * steps matters. Analytics get "success" only after both lists are set.
 */
package app.listeners;

import android.graphics.Color;
import android.widget.Toast;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MedishikharAnalysisActivity;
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

public final class AnalysisResponseListener implements ApiCallback {

    public final MedishikharAnalysisActivity activity;

    public AnalysisResponseListener(MedishikharAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requestId, JSONObject response) {
        try {
            // getString throws JSONException when "flag" is missing; the catch at the end handles
            // it, and then no analytics event is sent.
            String flag = response.getString("flag");

            if (flag.equalsIgnoreCase("Y")) {

                JSONObject jsobjrecords = response.getJSONObject("records");
                if (jsobjrecords.getJSONArray("total_correct_ques").length() > 0) {
                    // The count shown is the number of keys in the first object of the array, not
                    // the array length. For example, [{"12":..,"15":..,"19":..}] gives "3".
                    activity.total_correct.setText("" + jsobjrecords.getJSONArray("total_correct_ques").getJSONObject(0).length());
                } else {
                    activity.total_correct.setText("0");
                }
                activity.total_marks.setText(jsobjrecords.getString("total_test_marks"));
                if (jsobjrecords.getJSONArray("total_incorrect_ques").length() > 0) {
                    activity.total_incorrect.setText("" + jsobjrecords.getJSONArray("total_incorrect_ques").getJSONObject(0).length());
                } else {
                    activity.total_incorrect.setText("0");
                }
                if (jsobjrecords.getJSONArray("total_bonus_ans").length() > 0) {
                    activity.bonus_que.setText("" + jsobjrecords.getJSONArray("total_bonus_ans").getJSONObject(0).length());
                    // A later chart slice uses this count as a share of all questions.
                    activity.bonusQuestions = jsobjrecords.getJSONArray("total_bonus_ans").getJSONObject(0).length();
                } else {
                    activity.bonus_que.setText("0");
                    activity.bonusQuestions = 0;
                }

                activity.total_attempted.setText(jsobjrecords.getString("total_attempted_ques")); //total question attempted
                activity.total_score.setText(jsobjrecords.getString("total_obtained_marks"));

                activity.total_question.setText(jsobjrecords.getString("total_questions"));
                activity.bonus_marks.setText(jsobjrecords.getString("total_bonus_marks"));


                activity.total_test_time.setText(jsobjrecords.getString("total_time_spent"));
                activity.timeTakenStr = jsobjrecords.getString("total_time_spent");
                // The time must have three colon-separated parts. "01:30" throws
                // ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException;
                // the JSONException catch below handles neither.
                activity.timeParts = jsobjrecords.getString("total_time_spent").split(":");


                activity.hours = Integer.parseInt(activity.timeParts[0]);
                activity.minutes = Integer.parseInt(activity.timeParts[1]);
                activity.seconds = Integer.parseInt(activity.timeParts[2]);

                // Worked example: "01:30:15" gives (60 + 30) * 60000 = 5,400,000 ms, and adding 15
                // * 1000 makes totalMillis 5,415,000. Both values are ints.
                int hourMinuteMillis = (activity.hours * 60 + activity.minutes) * 60000;
                int totalMillis = (activity.seconds * 1000) + hourMinuteMillis;
                int totalQuesAttempted = Integer.parseInt(jsobjrecords.getString("total_attempted_ques"));

                // The zero check keeps the integer division below from throwing
                // ArithmeticException.
                if (totalQuesAttempted != 0) {

                    // Integer division truncates, and each field of the format drops its fraction.
                    // For example, 5,415,000 / 30 = 180,500 ms gives 0 hours, 3 minutes and 180 -
                    // 180 = 0 seconds, so the text is "00:03:00".
                    int division = totalMillis / totalQuesAttempted;
                    String totalTime = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(division), TimeUnit.MILLISECONDS.toMinutes(division) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(division)), TimeUnit.MILLISECONDS.toSeconds(division) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(division)));

                    activity.total_que_time.setText("" + totalTime);
                } else {
                    activity.total_que_time.setText("00:00:00");
                }


                // accuracy holds the attempted-question count, not a percentage; attemptedPercent
                // is derived from it below.
                activity.accuracy = Integer.parseInt(jsobjrecords.getString("total_attempted_ques"));

                // Long values are cut, not rounded: "66.666667" becomes "66.66 %".
                if (jsobjrecords.getString("total_accuracy").length() > 5) {
                    activity.total_accuracy.setText(jsobjrecords.getString("total_accuracy").substring(0, 5) + " " + "%");
                } else {
                    activity.total_accuracy.setText(jsobjrecords.getString("total_accuracy") + " " + "%");
                }


                // When an array is empty, correctCount and incorrectCount are not reset, so they
                // keep whatever value the activity field already had.
                if (jsobjrecords.getJSONArray("total_correct_ques").length() > 0) {
                    activity.correctCount = jsobjrecords.getJSONArray("total_correct_ques").getJSONObject(0).length();
                }

                if (jsobjrecords.getJSONArray("total_incorrect_ques").length() > 0) {
                    activity.incorrectCount = jsobjrecords.getJSONArray("total_incorrect_ques").getJSONObject(0).length();
                }

                // totalMarksValue holds the count of not-attempted questions. It becomes the grey
                // slice through negativeMarks.
                if (jsobjrecords.getJSONArray("total_not_attempt").length() > 0) {
                    activity.totalMarksValue = jsobjrecords.getJSONArray("total_not_attempt").getJSONObject(0).length();
                } else {
                    activity.totalMarksValue = 0.0f;
                }

                // The cast drops the fraction: "45.5" becomes 45. This int is the divisor of the
                // second chart further down.
                activity.totalObtainedMarks = (int) Float.parseFloat(jsobjrecords.getString("total_obtained_marks"));
                // parsed but the value is not kept
                Float.parseFloat(jsobjrecords.getString("total_nvt_marks"));
                activity.totalQuestions = Integer.parseInt(jsobjrecords.getString("total_questions"));
                activity.obtainedMarks = Float.parseFloat(jsobjrecords.getString("total_pvt_marks"));
                activity.timeTakenValue = Float.parseFloat(jsobjrecords.getString("total_nvt_marks"));

                // This is float division. A zero totalQuestions gives NaN or Infinity, which the
                // BigDecimal constructors below take as 0.
                activity.correctPercent = ((float) activity.correctCount / (float) activity.totalQuestions) * 100;
                activity.bonusMarksValue = ((float) activity.incorrectCount / (float) activity.totalQuestions) * 100;
                activity.negativeMarks = ((float) activity.totalMarksValue / (float) activity.totalQuestions) * 100;
                // For example, 30 attempted of 50 questions gives 60.0.
                activity.attemptedPercent = ((float) activity.accuracy / (float) activity.totalQuestions) * 100;

                // Float.toString can be long: 66.66667 becomes "66.66 %", while "60.0" is shown
                // whole.
                if (String.valueOf(activity.attemptedPercent).length() > 5) {
                    activity.total_attempted_accuracy.setText(String.valueOf(activity.attemptedPercent).substring(0, 5) + " " + "%");
                } else {
                    activity.total_attempted_accuracy.setText(activity.attemptedPercent + " " + "%");
                }

                BigDecimal a = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.correctPercent)));
                BigDecimal bro = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.bonusMarksValue)));
                BigDecimal ne = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.negativeMarks)));

                // HALF_UP to two decimals: 33.333332 becomes 33.33. The rounded values are both
                // the slice sizes and their labels.
                a = a.setScale(2, BigDecimal.ROUND_HALF_UP);
                bro = bro.setScale(2, BigDecimal.ROUND_HALF_UP);
                ne = ne.setScale(2, BigDecimal.ROUND_HALF_UP);

                // The slices come in this order: correct (green), bonusMarksValue, which is
                // computed from the incorrect count (red), not attempted (grey) and bonus (blue).
                // Each is a percentage of totalQuestions.
                List<SliceValue> slices = new ArrayList<>();
                SliceValue slice1 = new SliceValue(a.floatValue(), activity.getResources().getColor(R.color.green));
                slice1.setLabel(String.valueOf(a.floatValue()) + "%");
                slices.add(slice1);

                SliceValue slice2 = new SliceValue(bro.floatValue(), Color.RED);
                slice2.setLabel(String.valueOf(bro.floatValue()) + "%");
                slices.add(slice2);

                SliceValue slice3 = new SliceValue(ne.floatValue(), Color.GRAY);
                slice3.setLabel(String.valueOf(ne.floatValue()) + "%");
                slices.add(slice3);

                // The bonus share goes through the same finiteOrZero guard and two-place rounding
                // as the first three slices.
                BigDecimal bq = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(((float) activity.bonusQuestions / (float) activity.totalQuestions) * 100))).setScale(2, BigDecimal.ROUND_HALF_UP);
                SliceValue slice4 = new SliceValue(bq.floatValue(), Color.BLUE);
                slice4.setLabel(String.valueOf(bq.floatValue()) + "%");
                slices.add(slice4);
                PieChartData data = new PieChartData(slices);
                data.setHasLabels(true);
                data.setHasCenterCircle(true);
                activity.pieChartView.setPieChartData(data);


                // A zero or negative totalObtainedMarks takes the else branch, so both shares
                // become 0. For example, obtainedMarks 30 with totalObtainedMarks 40 gives
                // attemptedCount 75.0.
                if (activity.totalObtainedMarks > 0) {
                    activity.attemptedCount = (float) activity.obtainedMarks / activity.totalObtainedMarks * 100;
                    activity.skippedCount = (float) activity.timeTakenValue / activity.totalObtainedMarks * 100;

                } else {
                    activity.attemptedCount = 0.0f;
                    activity.skippedCount = 0.0f;
                }

                // These go into BigDecimal without finiteOrZero. The guard above keeps the divisor
                // positive, but a non-finite parsed mark would still reach the constructor.
                BigDecimal af = new BigDecimal(Float.toString(activity.attemptedCount));
                BigDecimal aff = new BigDecimal(Float.toString(activity.skippedCount));

                af = af.setScale(2, BigDecimal.ROUND_HALF_UP);
                aff = aff.setScale(2, BigDecimal.ROUND_HALF_UP);

                List<SliceValue> sliceScore = new ArrayList<>();

                SliceValue sliceCount = new SliceValue(af.floatValue(), activity.getResources().getColor(R.color.green));
                // The slice sizes use the rounded values, but the labels use the raw floats. A
                // size of 33.33 can carry the label "33.333332%".
                sliceCount.setLabel(String.valueOf(activity.attemptedCount) + "%");
                sliceScore.add(sliceCount);

                SliceValue slice5 = new SliceValue(aff.floatValue(), Color.RED);
                slice5.setLabel(String.valueOf(activity.skippedCount) + "%");
                sliceScore.add(slice5);

                PieChartData dataScore = new PieChartData(sliceScore);
                dataScore.setHasLabels(true);
                dataScore.setHasCenterCircle(true);
                activity.pieChartViewScore.setPieChartData(dataScore);
                // These keys are what the chapter and subject question ids are matched against
                // below. solution is only appended to, so a repeated response adds the same
                // keys again.
                if (jsobjrecords.getJSONArray("total_correct_ques").length() > 0) {
                    JSONObject correctObject = jsobjrecords.getJSONArray("total_correct_ques").getJSONObject(0);
                    Iterator<String> it = correctObject.keys();

                    while (it.hasNext()) {
                        String key = it.next();
                        activity.solution.add(key);

                    }
                }

                // The chapter list is cleared first, like the topic list further down.
                JSONArray chapterArray = jsobjrecords.getJSONArray("chapter_name");
                // getChapterList is the static accessor for the activity's chapter list. The
                // adapter built after the loop wraps that same list.
                MedishikharAnalysisActivity.getChapterList(activity).clear();

                for (int i = 0; i < chapterArray.length(); i++) {
                    // questionList is shared scratch space, refilled for each chapter. Clearing it
                    // keeps ids from the previous chapter out.
                    activity.questionList.clear();
                    TopicAnalysisItem list = new TopicAnalysisItem();
                    list.setName(chapterArray.getJSONObject(i).getString("name"));
                    JSONObject object = jsobjrecords.getJSONObject("chapters");

                    String ppp = chapterArray.getJSONObject(i).getString("id");
                    // The chapters object is keyed by chapter id. A missing id throws
                    // JSONException, so the chapter list is left partly filled and no adapter is
                    // set.
                    String val = String.valueOf(object.getJSONArray(ppp).length());

                    list.setTotalQuestions(val);

                    JSONArray newArr = object.getJSONArray(ppp);
                    for (int p = 0; p < newArr.length(); p++) {
                        activity.questionList.add(newArr.getString(p));
                    }

                    ArrayList<String> rList = new ArrayList<>(activity.questionList);
                    rList.retainAll(activity.solution);


                    float a1 = Float.parseFloat(chapterArray.getJSONObject(i).getString("total_marks"));
                    float b2 = Float.parseFloat(chapterArray.getJSONObject(i).getString("marks"));

                    // For example, marks 12 of total_marks 40 gives 30.0, stored as the text
                    // "30.0". A zero total gives "Infinity" or "NaN".
                    activity.percentile = b2 / a1 * 100;
                    String value = String.valueOf(activity.percentile);
                    list.setPercentage(value);

                    String attempedquestions = chapterArray.getJSONObject(i).getString("attemped");
                    list.setAttempted(attempedquestions);
                    String total_correct_question = chapterArray.getJSONObject(i).getString("correct_ques");

                    list.setCorrect(total_correct_question);
                    MedishikharAnalysisActivity.getChapterList(activity).add(list);
                }
                TestTopicAnalysisAdapter chapterAdapter = new TestTopicAnalysisAdapter(activity, MedishikharAnalysisActivity.getChapterList(activity));
                activity.recycle_chapter_analysis.setAdapter(chapterAdapter);


                JSONArray subjectArray = jsobjrecords.getJSONArray("subject_name");
                MedishikharAnalysisActivity.getTopicList(activity).clear();
                for (int j = 0; j < subjectArray.length(); j++) {
                    // The same scratch list is cleared again, because it still holds the last
                    // chapter's ids.
                    activity.questionList.clear();
                    TopicAnalysisItem list = new TopicAnalysisItem();
                    list.setName(subjectArray.getJSONObject(j).getString("name"));
                    JSONObject obj2 = jsobjrecords.getJSONObject("subjects");

                    String value_question = obj2.getJSONArray(subjectArray.getJSONObject(j).getString("id"))
                            .length() + "";

                    list.setTotalQuestions(value_question);

                    JSONArray subjectInnerArray = obj2.getJSONArray(subjectArray.getJSONObject(j).getString("id"));

                    for (int k = 0; k < subjectInnerArray.length(); k++) {
                        activity.questionList.add(subjectInnerArray.getString(k));
                    }

                    ArrayList<String> rList = new ArrayList<>(activity.questionList);
                    rList.retainAll(activity.solution);

                    // The order matches the chapter loop, marks divided by total_marks, although
                    // the operands are written the other way round here.
                    activity.percentile = (Float.parseFloat(subjectArray.getJSONObject(j).getString("marks")) / Float.parseFloat(subjectArray.getJSONObject(j)
                            .getString("total_marks"))) * 100;
                    String value = String.valueOf(activity.percentile);
                    list.setPercentage(value);

                    String attempedquestions = subjectArray.getJSONObject(j).getString("attemped");
                    list.setAttempted(attempedquestions);
                    String total_correct_question = subjectArray.getJSONObject(j).getString("correct_ques");
                    list.setCorrect(total_correct_question);
                    MedishikharAnalysisActivity.getTopicList(activity).add(list);

                }

                TestTopicAnalysisAdapter topicAdapter = new TestTopicAnalysisAdapter(activity, MedishikharAnalysisActivity.getTopicList(activity));
                activity.recycle_topic_analysis.setAdapter(topicAdapter);

                // This is reached only when every chapter and subject entry parsed, so "success"
                // means the whole screen was filled.
                activity.sendAnalyticsEvent("success");

            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendAnalyticsEvent("failure");
            }
        } catch (JSONException e) {
            // A JSON error stops rendering part-way. Views set up to that point stay filled, and
            // no analytics event is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requestId, VolleyError error) {
        // A network failure is only logged to analytics. The user sees no message.
        activity.sendAnalyticsEvent("failure");
    }
}
