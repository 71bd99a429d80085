/*
 * Handles the reply to the analyser-questions request. When the response flag is "Y", it fills the
 * host activity's instruction, time, name and question-count fields and views. It then saves each
 * question whose test_type is "test" to the activity's local database under "aits", and logs the
 * page visit as success. Any other flag shows the server's message and logs failure, and a network
 * failure also logs failure.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import com.welbefen.iitsafalta.activity.AnalyserTestInstructionActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.QuestionItem;

public final
class AnalyserInstructionListener implements ApiCallback {
	/**
	 * The host activity whose public fields and views this callback writes; it also supplies
	 * localDb and logPageVisit.
	 */
	public final AnalyserTestInstructionActivity activity;

	public AnalyserInstructionListener(AnalyserTestInstructionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String requester, JSONObject response) {
		try {
			// The flag check ignores case. A missing "flag" key throws JSONException, which goes
			// to the catch below, so neither outcome is logged.
			if (response.getString("flag").equalsIgnoreCase("Y")) {
				JSONObject records = response.getJSONObject("records");
				JSONObject analyzer = records.getJSONObject("analyzer");
				activity.instruction = analyzer.getString("instructions");
				activity.instruction_text.setText(analyzer.getString("instructions"));
				activity.total_time.setText(analyzer.getString("time_duration"));
				activity.test_name.setText(analyzer.getString("test_name"));
				activity.num_question.setText(analyzer.getString("total_questions"));
				activity.testTime = analyzer.getString("time_duration");
				JSONArray questions = records.getJSONArray("questions");
				// The loop walks every entry, including those that are skipped, so numbering
				// follows the array position.
				for (int k = 0; k < questions.length(); k++) {
					JSONObject obj = questions.getJSONObject(k);
					if (obj.getString("test_type").equalsIgnoreCase("test")) {
						QuestionItem item = new QuestionItem();
						// Numbers come from the array index, not from a count of saved items. If
						// entry 0 is not a "test" entry, the first saved question is numbered "2".
						item.questionNumber = "" + (k + 1);
						item.questionId = obj.getString("analyzer_question_id");
						item.testId = obj.getString("analyzer_test_id");
						item.testType = obj.getString("test_type");
						item.subjectId = obj.getString("subject_id");
						item.subjectName = obj.getString("section");
						item.subSubjectId = obj.getString("sub_subject_id");
						item.chapterId = obj.getString("chapter_id");
						item.subSubjectName = obj.getString("sub_subject_name");
						item.questionTitle = obj.getString("question_title");
						item.questionType = obj.getString("question_type");
						item.paragraph = obj.getString("paragraph");
						item.topicId = obj.getString("topic_id");
						item.pvt = obj.getString("pvt");
						item.nvt = obj.getString("nvt");
						item.difficulty = obj.getString("difficulty");
						// Only "single" and "multiple" questions read an options object. Every
						// other type gets empty strings, so option fields are never left unset.
						if (obj.getString("question_type").equalsIgnoreCase("single") || obj.getString("question_type").equalsIgnoreCase("multiple")) {
							JSONObject options = obj.getJSONObject("options");
							item.option1 = options.getString("option_1");
							item.option2 = options.getString("option_2");
							item.option3 = options.getString("option_3");
							item.option4 = options.getString("option_4");
							item.option5 = options.getString("option_5");
						} else {
							item.option1 = "";
							item.option2 = "";
							item.option3 = "";
							item.option4 = "";
							item.option5 = "";
						}
						item.answerOption = obj.getString("answer_option");
						item.solution = obj.getString("solution");
						item.keyTakeaway = obj.getString("key_takeaway");
						item.linkedVideo = obj.getString("linked_video");
						item.idealTime = obj.getString("ideal_time");
						item.isProofReading = obj.getString("is_proof_reading");
						item.status = obj.getString("status");
						item.sort = obj.getString("sort");
						item.createdBy = obj.getString("created_by");
						item.createdAt = obj.getString("created_at");
						item.updatedBy = obj.getString("updated_by");
						item.updatedAt = obj.getString("updated_at");
						// Questions are saved one at a time. A JSONException partway through keeps
						// the ones already saved and skips logPageVisit.
						activity.localDb.saveQuestion(item, "aits");
					}

				}
				activity.logPageVisit(ApiUrls.analyzerQuestionsUrl, "success");
			} else {
				Toast.makeText(activity, response.getString("message") + "", Toast.LENGTH_SHORT).show();
				activity.logPageVisit(ApiUrls.analyzerQuestionsUrl, "failure");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public final void onFailure(String requester, VolleyError error) {
		activity.logPageVisit(ApiUrls.analyzerQuestionsUrl, "failure");
	}
}
