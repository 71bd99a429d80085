/*
 * Turns a test-analysis reply into the host activity's score views, two pie charts and two
 * analysis lists. When the flag is "Y", it reads counts from "records" and stores them in the
 * activity's public fields. It then derives percentages from those fields and builds the chart
 * slices. Finally it fills the chapter and subject lists, attaches adapters and sends a success
 * page log. Any other flag shows the server message and logs failure, and a network failure logs
 * failure. A JSONException stops the work midway, which leaves the views partly filled and sends
 * no log.
 */
package app.listeners;

import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import app.network2.ApiCallback;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MedishikharAnalysisParentActivity;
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

public final
class MedishikharAnalysisResponseHandler implements ApiCallback {
	/**
	 * The host activity; this handler reads and writes many of its public fields, lists and views.
	 */
	public final MedishikharAnalysisParentActivity activity;

	public MedishikharAnalysisResponseHandler(MedishikharAnalysisParentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String requester, JSONObject response) {
		Log.e("MedishikharAnalysisParentActivity", "Volley requester " + requester);
		Log.e("MedishikharAnalysisParentActivity", "Volley JSON post" + response);
		try {
			if (response.getString("flag").equalsIgnoreCase("Y")) {
				JSONObject Obj = response.getJSONObject("records");
				if (Obj.getJSONArray("total_correct_ques").length() > 0) {
					// The count is the number of keys in the first object of the array, not the
					// array's length. For example, [{"a":..,"b":..,"c":..}] shows "3".
					activity.total_correct.setText(Obj.getJSONArray("total_correct_ques").getJSONObject(0).length() + "");
				} else {
					activity.total_correct.setText("0");
				}
				activity.total_marks.setText(Obj.getString("total_test_marks"));
				if (Obj.getJSONArray("total_incorrect_ques").length() > 0) {
					activity.total_incorrect.setText(Obj.getJSONArray("total_incorrect_ques").getJSONObject(0).length() + "");
				} else {
					activity.total_incorrect.setText("0");
				}
				// The bonus fields are optional. When they are absent, bonus_que is left unchanged
				// and bonusCount keeps its earlier value.
				if (Obj.has("total_bonus_ans")) {
					if (Obj.getJSONArray("total_bonus_ans").length() > 0) {
						activity.bonus_que.setText(Obj.getJSONArray("total_bonus_ans").getJSONObject(0).length() + "");
						activity.bonusCount = Obj.getJSONArray("total_bonus_ans").getJSONObject(0).length();
					} else {
						activity.bonus_que.setText("0");
						activity.bonusCount = 0;
					}
				}

				activity.total_attempted.setText(Obj.getString("total_attempted_ques"));
				activity.total_score.setText(Obj.getString("total_obtained_marks"));
				activity.total_question.setText(Obj.getString("total_questions"));
				if (Obj.has("total_bonus_marks")) {
					activity.bonus_marks.setText(Obj.getString("total_bonus_marks"));
				}
				activity.total_test_time.setText(Obj.getString("total_time_spent"));
				activity.totalTimeTaken = Obj.getString("total_time_spent");
				// total_time_spent must have the form "H:M:S". Fewer parts, or parts that are not
				// numbers, throw runtime exceptions that the JSONException catch does not handle.
				activity.timeParts = Obj.getString("total_time_spent").split(":");
				activity.hours = Integer.parseInt(activity.timeParts[0]);
				activity.minutes = Integer.parseInt(activity.timeParts[1]);
				activity.seconds = Integer.parseInt(activity.timeParts[2]);
				// The time is converted to milliseconds: "01:02:03" gives (60 + 2) * 60000 + 3 *
				// 1000 = 3,723,000.
				int totalTimeResult = (activity.hours * 60 + activity.minutes) * 60000 + activity.seconds * 1000;
				int questionAttempt = Integer.parseInt(Obj.getString("total_attempted_ques"));
				// This guard avoids integer division by zero when nothing was attempted.
				if (questionAttempt != 0) {
					// Integer division truncates to whole milliseconds: 3,723,000 / 10 = 372,300,
					// which is shown as "00:06:12".
					int averageTimeQuestion = totalTimeResult / questionAttempt;
					// Each part is the remainder after the larger unit: minutes minus hours * 60,
					// and seconds minus minutes * 60.
					String averageTime = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(averageTimeQuestion),
							TimeUnit.MILLISECONDS.toMinutes(averageTimeQuestion) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(averageTimeQuestion)),
							TimeUnit.MILLISECONDS.toSeconds(averageTimeQuestion) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(averageTimeQuestion)));
					activity.total_que_time.setText("" + averageTime);
				} else {
					activity.total_que_time.setText("00:00:00");
				}
				// This field receives the attempted-question count, which later serves as the
				// numerator of attemptedPercent.
				activity.totalAccuracyPercent = Integer.parseInt(Obj.getString("total_attempted_ques"));
				// The accuracy text is cut to five characters, not rounded: "66.6666" becomes
				// "66.66 %".
				if (Obj.getString("total_accuracy").length() > 5) {
					activity.total_accuracy.setText(Obj.getString("total_accuracy").substring(0, 5) + " %");
				} else {
					activity.total_accuracy.setText(Obj.getString("total_accuracy") + " %");
				}


				// These two fields are set only when their arrays are non-empty, so an empty array
				// keeps the previous value. bonusMarks, by contrast, resets to 0.
				if (Obj.getJSONArray("total_correct_ques").length() > 0) {
					activity.attemptedAccuracyPercent = Obj.getJSONArray("total_correct_ques").getJSONObject(0).length();
				}
				if (Obj.getJSONArray("total_incorrect_ques").length() > 0) {
					activity.totalScorePercent = Obj.getJSONArray("total_incorrect_ques").getJSONObject(0).length();
				}
				if (Obj.getJSONArray("total_not_attempt").length() > 0) {
					activity.bonusMarks = Obj.getJSONArray("total_not_attempt").getJSONObject(0).length();
				} else {
					activity.bonusMarks = 0;
				}
				// Obtained marks are parsed as a float and then truncated toward zero: "12.75"
				// becomes 12.
				activity.totalObtainedMarks = (int) Float.parseFloat((Obj.getString("total_obtained_marks")));
				Float.parseFloat(Obj.getString("total_nvt_marks"));
				activity.totalQuestions = Integer.parseInt((Obj.getString("total_questions")));
				activity.totalMarksValue = Float.parseFloat((Obj.getString("total_pvt_marks")));
				activity.totalQueTimeValue = Float.parseFloat((Obj.getString("total_nvt_marks")));
				// Each count becomes a percentage of total_questions: 12 correct out of 40 gives
				// 30.0. A total of 0 makes these float divisions yield NaN or Infinity instead of
				// throwing.
				activity.correctPercent = (activity.attemptedAccuracyPercent / (float) activity.totalQuestions) * 100;
				activity.correctCountValue = (activity.totalScorePercent / (float) activity.totalQuestions) * 100;
				activity.incorrectCountValue = (activity.bonusMarks / (float) activity.totalQuestions) * 100;
				activity.attemptedPercent = (activity.totalAccuracyPercent / (float) activity.totalQuestions) * 100;
				// The text form is cut to five characters: 33.333332 shows as "33.33 %", while
				// 100.0 shows as "100.0 %".
				if (String.valueOf(activity.attemptedPercent).length() > 5) {
					activity.total_attempted_accuracy.setText(String.valueOf(activity.attemptedPercent).substring(0, 5) + " %");
				} else {
					activity.total_attempted_accuracy.setText(activity.attemptedPercent + " %");
				}
				// Values go through finiteOrZero and then Float.toString before BigDecimal, and
				// are rounded half-up to two decimals. For example, 12.345 becomes 12.35.
				BigDecimal roundfinalPercentage = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.correctPercent))).setScale(2, BigDecimal.ROUND_HALF_UP);
				BigDecimal roundfinalOtherPercentage = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.correctCountValue))).setScale(2, BigDecimal.ROUND_HALF_UP);
				BigDecimal roundfinalNotValue = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(activity.incorrectCountValue))).setScale(2, BigDecimal.ROUND_HALF_UP);
				List<SliceValue> slices = new ArrayList<>();
				// First chart: green is correct, red is incorrect, gray is not attempted, and blue
				// (below) is bonus. Each slice is labelled with its rounded value.
				SliceValue pieSlice = new SliceValue(roundfinalPercentage.floatValue(), activity.getResources().getColor(R.color.green));
				pieSlice.setLabel(String.valueOf(roundfinalPercentage.floatValue()) + "%");
				slices.add(pieSlice);
				SliceValue pieSliceOther = new SliceValue(roundfinalOtherPercentage.floatValue(), Color.RED);
				pieSliceOther.setLabel(String.valueOf(roundfinalOtherPercentage.floatValue()) + "%");
				slices.add(pieSliceOther);
				SliceValue pieSliceNot = new SliceValue(roundfinalNotValue.floatValue(), Color.GRAY);
				pieSliceNot.setLabel(String.valueOf(roundfinalNotValue.floatValue()) + "%");
				slices.add(pieSliceNot);
				// The fourth slice is the bonus key count as a share of total_questions.
				BigDecimal roundfinalBonus = new BigDecimal(Float.toString(PracticeTestAnalysisListener2.finiteOrZero(((float) activity.bonusCount / (float) activity.totalQuestions) * 100))).setScale(2, BigDecimal.ROUND_HALF_UP);
				SliceValue pieSliceBonus = new SliceValue(roundfinalBonus.floatValue(), Color.BLUE);
				pieSliceBonus.setLabel(String.valueOf(roundfinalBonus.floatValue()) + "%");
				slices.add(pieSliceBonus);
				// The library sizes slices relative to one another, so the four values need not
				// add up to 100.
				PieChartData pieGData = new PieChartData(slices);
				pieGData.setHasLabels(true);
				pieGData.setHasCenterCircle(true);
				activity.pieChartView.setPieChartData(pieGData);

				// Without this check, dividing by zero marks yields Infinity or NaN, and new
				// BigDecimal below would throw NumberFormatException on that text.
				if (activity.totalObtainedMarks > 0) {
					// Second chart: pvt and nvt marks as shares of obtained marks. With pvt 40,
					// nvt 8 and obtained 32, the values are 125.0 and 25.0.
					activity.attemptedCountValue = (activity.totalMarksValue / (float) activity.totalObtainedMarks) * 100;
					activity.questionCountValue = (activity.totalQueTimeValue / (float) activity.totalObtainedMarks) * 100;
				} else {
					activity.attemptedCountValue = 0;
					activity.questionCountValue = 0;
				}
				BigDecimal roundfinalAttemptedAccuracy = new BigDecimal(Float.toString(activity.attemptedCountValue)).setScale(2, BigDecimal.ROUND_HALF_UP);
				BigDecimal roundfinalQuestionAttempted = new BigDecimal(Float.toString(activity.questionCountValue)).setScale(2, BigDecimal.ROUND_HALF_UP);
				List<SliceValue> sliceDatas = new ArrayList<>();
				SliceValue pieSlice1 = new SliceValue(roundfinalAttemptedAccuracy.floatValue(), activity.getResources().getColor(R.color.green));
				// The label shows the unrounded float, while the slice size uses the two-decimal
				// value.
				pieSlice1.setLabel(String.valueOf(activity.attemptedCountValue) + "%");
				sliceDatas.add(pieSlice1);
				SliceValue pieSlice2 = new SliceValue(roundfinalQuestionAttempted.floatValue(), Color.RED);
				pieSlice2.setLabel(String.valueOf(activity.questionCountValue) + "%");
				sliceDatas.add(pieSlice2);
				PieChartData pieData = new PieChartData(sliceDatas);
				pieData.setHasLabels(true);
				pieData.setHasCenterCircle(true);
				activity.pieChartViewScore.setPieChartData(pieData);
				// chapterItems collects the key names of the first correct-answers object. It is
				// appended to and not cleared here, so entries from earlier calls remain.
				if (Obj.getJSONArray("total_correct_ques").length() > 0) {
					Iterator iterator = Obj.getJSONArray("total_correct_ques").getJSONObject(0).keys();
					while (iterator.hasNext()) {
						String key = (String) iterator.next();
						activity.chapterItems.add(key);
					}
				}
				// Each chapter_name entry's "id" picks an array from "chapters", and that array's
				// length becomes the item's question count. A missing id throws JSONException.
				JSONArray chapterNames = Obj.getJSONArray("chapter_name");
				for (int k = 0; k < chapterNames.length(); k++) {
					// topicItems is shared scratch space, emptied and refilled for every entry.
					activity.topicItems.clear();
					TopicAnalysisItem item = new TopicAnalysisItem();
					String topicName = chapterNames.getJSONObject(k).getString("name");
					item.setName(topicName);
					JSONObject topic = Obj.getJSONObject("chapters");
					JSONArray subTopics = topic.getJSONArray(chapterNames.getJSONObject(k).getString("id"));
					int questionCount = subTopics.length();
					item.setTotalQuestions(String.valueOf(questionCount));
					JSONArray temp = topic.getJSONArray(chapterNames.getJSONObject(k).getString("id"));
					for (int l = 0; l < temp.length(); l++) {
						activity.topicItems.add(temp.getString(l));
					}
					ArrayList<String> ourCopy = new ArrayList<>(activity.topicItems);
					ourCopy.retainAll(activity.chapterItems);
					float total_marks = Float.parseFloat(chapterNames.getJSONObject(k).getString("total_marks"));
					float marks = Float.parseFloat(chapterNames.getJSONObject(k).getString("marks"));
					// The score is marks / total_marks * 100, unrounded: 6 of 24 gives 25.0. A
					// total_marks of 0 stores NaN or Infinity as text.
					activity.scoreValue = (marks/total_marks) * 100;
					item.setPercentage(String.valueOf(activity.scoreValue));
					item.setAttempted(chapterNames.getJSONObject(k).getString("attemped"));
					item.setCorrect(chapterNames.getJSONObject(k).getString("correct_ques"));
					// The topic list is not cleared before this loop, so any items already in it
					// stay ahead of these.
					MedishikharAnalysisParentActivity.getTopicAnalysisList(activity).add(item);
				}
				// The chapter-name items are shown in recycle_chapter_analysis.
				TestTopicAnalysisAdapter adapter1 = new TestTopicAnalysisAdapter(activity, MedishikharAnalysisParentActivity.getTopicAnalysisList(activity));
				activity.recycle_chapter_analysis.setAdapter(adapter1);
				JSONArray subjectNames = Obj.getJSONArray("subject_name");
				// Unlike the list above, the subject list is emptied before it is refilled.
				MedishikharAnalysisParentActivity.getChapterAnalysisList(activity).clear();
				// This loop repeats the chapter steps using "subject_name" and "subjects".
				for (int k = 0; k < subjectNames.length(); k++) {
					activity.topicItems.clear();
					TopicAnalysisItem item = new TopicAnalysisItem();
					String subjectName = subjectNames.getJSONObject(k).getString("name");
					item.setName(subjectName);
					JSONObject subject = Obj.getJSONObject("subjects");
					JSONArray chapters = subject.getJSONArray(subjectNames.getJSONObject(k).getString("id"));
					int questionCount = chapters.length();
					item.setTotalQuestions(String.valueOf(questionCount));
					JSONArray temp = subject.getJSONArray(subjectNames.getJSONObject(k).getString("id"));
					for (int l = 0; l < temp.length(); l++) {
						activity.topicItems.add(temp.getString(l));
					}
					ArrayList<String> ourCopy = new ArrayList<>(activity.topicItems);
					ourCopy.retainAll(activity.chapterItems);
					float marks = Float.parseFloat((subjectNames.getJSONObject(k).getString("marks")));
					float totalMarks = Float.parseFloat(subjectNames.getJSONObject(k).getString("total_marks"));
					activity.scoreValue = (marks/totalMarks) * 100;
					item.setPercentage(String.valueOf(activity.scoreValue));
					item.setAttempted(subjectNames.getJSONObject(k).getString("attemped"));
					item.setCorrect(subjectNames.getJSONObject(k).getString("correct_ques"));
					MedishikharAnalysisParentActivity.getChapterAnalysisList(activity).add(item);
				}
				TestTopicAnalysisAdapter adapter2 = new TestTopicAnalysisAdapter(activity, MedishikharAnalysisParentActivity.getChapterAnalysisList(activity));
				// The subject items are shown in recycle_topic_analysis.
				activity.recycle_topic_analysis.setAdapter(adapter2);
				// Success is logged only after every view and list has been set.
				activity.sendPageLog("success");
			} else {
				Toast.makeText(activity, response.getString("message") + "", Toast.LENGTH_SHORT).show();
				activity.sendPageLog("failure");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(String requester, VolleyError error) {
		activity.sendPageLog("failure");
	}
}
