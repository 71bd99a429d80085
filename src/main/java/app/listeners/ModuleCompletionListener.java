/*
 * Handles the reply to a module completion request made from the question list screen. On flag "Y"
 * it dismisses the given dialog, stores and shows the attempt count, then opens the level-3
 * completion screen with the subject, module, chapter and exercise ids taken from the activity.
 * Any other flag only shows the message and leaves the dialog open. A network failure only prints
 * the error.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ModuleCompletionLevel3Activity;
import com.welbefen.iitsafalta.activity.QuestionListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;

public final class ModuleCompletionListener implements ApiCallback {
    public final QuestionListActivity activity;
    public final Dialog dialog;

    public ModuleCompletionListener(QuestionListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String calledAPi, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // The isShowing check keeps dismiss from being called on a dialog that is already
                // closed.
                if (dialog.isShowing()) dialog.dismiss();
                activity.totalAttempt = response.getString("total_attempt");
                // Null, empty and the literal text "null" all count as no attempts: the view shows
                // "0" and the field is set to "" so later readers see one empty value.
                if (activity.totalAttempt != null && !activity.totalAttempt.isEmpty() && !activity.totalAttempt.equals("null")) {
                    activity.attemptperone.setText(""+activity.totalAttempt);
                } else {
                    activity.attemptperone.setText("0");
                    activity.totalAttempt = "";
                }
                // The ids are read from the activity's fields when the reply arrives, so they
                // carry the values current at that moment.
                Intent moduleCompletion = new Intent(activity, ModuleCompletionLevel3Activity.class);
                moduleCompletion.putExtra("Subject_id", activity.subjectId);
                moduleCompletion.putExtra("module_id", activity.moduleId);
                moduleCompletion.putExtra("chapter_id", activity.chapterId);
                moduleCompletion.putExtra("exercise_id", activity.exerciseId);
                activity.startActivity(moduleCompletion);
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String calledAPi, VolleyError error) {
        error.printStackTrace();
    }
}
