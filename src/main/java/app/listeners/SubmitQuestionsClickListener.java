/*
 * On click, sends the attempted question ids for a module to the attempted-question endpoint. It
 * first installs a ModuleCompletionListener, tied to the dialog, as the activity's
 * responseCallback and builds a new ApiClient around it, so the reply goes to that listener. The
 * request body is assembled from the activity's fields and the questions list.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.activity.QuestionListActivity;
import com.welbefen.iitsafalta.utility.App;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import session.SessionManager;

public final class SubmitQuestionsClickListener implements View.OnClickListener {
    public final QuestionListActivity activity;
    public final Dialog dialog;
    /**
     * This is a raw list, and each element is cast to String in onClick, so any non-String element
     * throws ClassCastException.
     */
    public final ArrayList questions;

    public SubmitQuestionsClickListener(QuestionListActivity activity, Dialog dialog, ArrayList questions) {
        this.activity = activity;
        this.dialog = dialog;
        this.questions = questions;
    }

    @Override
    public void onClick(View v) {
        // The callback must be set before the client is built, because the ApiClient is
        // constructed with it.
        activity.responseCallback = new ModuleCompletionListener(activity, dialog);
        activity.apiClient = new ApiClient(activity.responseCallback, activity);

        JSONObject param = new JSONObject();
        try {
            param.put("student_id", activity.studentId);
            param.put("device_id", App.androidId);
            param.put("subject_id", activity.subjectId);
            param.put("module_id", activity.moduleId);
            param.put("chapter_id", activity.chapterId);
            param.put("exercise_id", activity.exerciseId);
            param.put("total_questions", activity.classId);
            param.put("total_attempt", activity.totalAttempt);
            param.put("old_attempt_questions", activity.courseId);
            param.put("student_module_id", activity.sessionId);
            param.put("attempt_id", activity.batchId);
            // When examType is "3", class_id comes from the session and drop_id is "3". Otherwise
            // examType itself is sent as class_id and drop_id is "0".
            if (activity.examType.equals("3")) {
                param.put("class_id", SessionManager.getInstance(activity).getClassId());
                param.put("drop_id", activity.examType);
            } else {
                param.put("class_id", activity.examType);
                param.put("drop_id", "0");
            }
            JSONArray array = new JSONArray();
            for (Object questionId : questions) {
                array.put((String) questionId);
            }
            param.put("questions_id", array);
        } catch (JSONException e) {
            // A JSONException is only printed, so the request is still sent with the fields put so
            // far.
            e.printStackTrace();
        }
        activity.apiClient.postJsonRetry(ApiUrls.attemptedQuestionUrl, param);
    }
}
