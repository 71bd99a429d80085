/*
 * Handles the submit tap on a chapter test. It checks a gate field, works out the time spent from
 * the activity's time-left and total-duration strings, and then either queues the test locally or
 * posts it. The parsed and derived time values are written back into ChapterTestActivity fields,
 * so the activity holds the latest timing after each tap. When no network is available, a
 * PendingSubmission goes to the activity's dbHelper and the dashboard opens. Otherwise the saved
 * answers for the test are read from dbHelper, packed into a JSON payload and posted with retry,
 * and ChapterTestResponse receives the reply.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ChapterTestActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.utility.App;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import connectivity.NetworkUtils;
import model.AnswerRecord;
import model.PendingSubmission;

/**
 * Listener that submits the chapter test with the locally saved answers plus
 * timing details, and stores the pending payload locally if offline.
 */
public final class ChapterTestSubmitListener implements View.OnClickListener {

    public final EditText answerField;
    public final ChapterTestActivity activity;

    public ChapterTestSubmitListener(ChapterTestActivity activity, EditText answerField) {
        this.activity = activity;
        this.answerField = answerField;
    }

    @Override
    public void onClick(View view) {
        // The comparison is exact and case sensitive on the raw text, so " 12" is rejected. A
        // mismatch only sets an error on the field and stops here.
        if (!answerField.getText().toString().equals("12")) {
            answerField.setError("Wrong answer");
            return;
        }

        ChapterTestActivity screen = activity;
        // elapsedTime holds the time left as "H:M:S" and is sent as total_time_left. It must split
        // into at least three integer parts, or parsing throws before anything is saved or sent.
        // Example: "00:45:30" gives totalMinutes 45 and timerStartMillis 45*60000 + 30*1000 =
        // 2,730,000.
        String[] elapsed = screen.elapsedTime.split(":");
        screen.hours = Integer.parseInt(elapsed[0]);
        screen.minutes = Integer.parseInt(elapsed[1]);
        screen.seconds = Integer.parseInt(elapsed[2]);
        screen.totalMinutes = (screen.hours * 60) + screen.minutes;
        screen.timerStartMillis = screen.totalMinutes * 60000L
                + screen.seconds * 1000L;

        // testTime is the full duration in the same form, and pendingCount and lastCount here hold
        // its hours and minutes. With "01:00:00", lastSubmitMillis = 0*1000 + (1*60 + 0)*60000 -
        // 2,730,000 = 870,000 ms spent.
        String[] duration = screen.testTime.split(":");
        screen.pendingCount = Integer.parseInt(duration[0]);
        screen.lastCount = Integer.parseInt(duration[1]);
        screen.lastSubmitMillis = Integer.parseInt(duration[2]) * 1000L
                + (screen.pendingCount * 60L + screen.lastCount) * 60000L
                - screen.timerStartMillis;

        // Each part is what remains after removing whole larger units: 870,000 ms gives 0 h, 14 -
        // 0 = 14 min and 870 - 840 = 30 s, so timeSpent is "00:14:30".
        screen.timeSpent = String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(screen.lastSubmitMillis),
                TimeUnit.MILLISECONDS.toMinutes(screen.lastSubmitMillis)
                        - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(screen.lastSubmitMillis)),
                TimeUnit.MILLISECONDS.toSeconds(screen.lastSubmitMillis)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(screen.lastSubmitMillis))
        );

        // The offline path stores only the ids and timing strings, with no answers and an empty
        // subject name. No request is made, and the method returns after opening the dashboard.
        if (!NetworkUtils.isNetworkAvailable(screen)) {
            PendingSubmission pending = new PendingSubmission();
            pending.studentId = screen.studentId;
            pending.subjectName = "";
            pending.testId = screen.testId;
            pending.testTime = screen.testTime;
            pending.testTimeLeft = screen.elapsedTime;
            pending.testTimeSpent = screen.timeSpent;
            screen.dbHelper.insertTest(pending);
            Toast.makeText(screen, "Internet Connection not available, Test Will auto submit When Internet Available", 0).show();
            screen.startActivity(new Intent(screen, MainDashboardActivity.class));
            return;
        }

        // Answers are read from the local table with the "test" type, and each one becomes a JSON
        // entry appended to the activity's answerLog.
        ArrayList<AnswerRecord> answers = screen.dbHelper.getTableAnswers(screen.testId, "test");
        JSONObject payload = new JSONObject();
        try {
            payload.put("section", "");
            payload.put("test_id", screen.testId);
            payload.put("student_id", screen.studentId);
            payload.put("total_time_left", screen.elapsedTime);
            payload.put("device_id", App.androidId);
            payload.put("total_duration", screen.testTime);
            payload.put("total_time_spent", screen.timeSpent);

            for (int i = 0; i < answers.size(); i++) {
                JSONObject answer = new JSONObject();
                // A failure on one answer is logged and the partial entry is still added
                try {
                    answer.put("question_type", answers.get(i).questionType);
                    answer.put("question_id", answers.get(i).questionId);
                    // question_time is always sent as "00:00:00". A missing issue type defaults to
                    // "N" and a missing description to an empty string.
                    answer.put("question_time", "00:00:00");

                    if (answers.get(i).errorType != null) {
                        answer.put("report_an_issue", answers.get(i).errorType);
                    } else {
                        answer.put("report_an_issue", "N");
                    }

                    if (answers.get(i).errorDescription != null) {
                        answer.put("report_description", answers.get(i).errorDescription);
                    } else {
                        answer.put("report_description", "");
                    }

                    // An option value is sent only when answerType is "save" or "review", in any
                    // case. The multiple branch and the other branch give the same result, and a
                    // null value, a null type or any other type sends an empty option.
                    if (answers.get(i).answerType != null) {
                        if (answers.get(i).answerType.equalsIgnoreCase("save") || answers.get(i).answerType.equalsIgnoreCase("review")) {
                            if (answers.get(i).questionType.equalsIgnoreCase("multiple")) {
                                if (answers.get(i).optionValue != null) {
                                    answer.put("option", answers.get(i).optionValue);
                                } else {
                                    answer.put("option", "");
                                }
                            } else if (answers.get(i).optionValue != null) {
                                answer.put("option", answers.get(i).optionValue);
                            } else {
                                answer.put("option", "");
                            }
                        } else {
                            answer.put("option", "");
                        }
                    } else {
                        answer.put("option", "");
                    }
                } catch (JSONException error) {
                    error.printStackTrace();
                }

                screen.answerLog.put(answer);
            }

            // answerList carries the log's string form, not a nested JSON value. A JSONException
            // among the header fields is caught below, and the request is still sent with whatever
            // keys were already added.
            payload.put("answerList", String.valueOf(screen.answerLog));
        } catch (JSONException error) {
            error.printStackTrace();
        }

        // A new client is built on each tap and stored on the activity, with ChapterTestResponse
        // handling the reply from storeTest2Url.
        screen.apiClient = new ApiClient(new ChapterTestResponse(screen), screen);
        screen.apiClient.postJsonRetry(ApiUrls.storeTest2Url, payload);
    }
}
