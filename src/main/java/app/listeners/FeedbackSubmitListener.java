/*
 * Validates a feedback dialog and, when the input passes, posts the rating to the server through
 * the activity's ApiClient. A click checks the description first and the rating second. Only when
 * both pass does it build a PlayerResponseListener, store it and a new ApiClient on the activity,
 * post the JSON body and close the dialog. On either validation failure the dialog stays open so
 * the user can correct the input.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.JWPlayerViewExample;
import com.welbefen.iitsafalta.utility.App;

import app.network2.ApiClient;
import app.network2.ApiUrls;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackSubmitListener implements View.OnClickListener {

    public final JWPlayerViewExample activity;
    public final RatingBar ratingBar;
    public final EditText descriptionInput;
    public final Dialog dialog;

    public FeedbackSubmitListener(JWPlayerViewExample activity, RatingBar ratingBar,
                                  EditText descriptionInput, Dialog dialog) {
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.descriptionInput = descriptionInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        float rating = ratingBar.getRating();
        String description = descriptionInput.getText().toString();
        // compares the description's text with ""
        if (descriptionInput.getText().toString().equals("")) {
            descriptionInput.setError("Please write something");
        } else if (rating <= 0.0F) {
            Toast.makeText(activity, "Please set Rating", Toast.LENGTH_SHORT).show();
        } else {
            // The callback and client replace any that an earlier submit stored on the activity.
            PlayerResponseListener callback = new PlayerResponseListener(activity);
            activity.currentTask = callback;
            activity.apiClient = new ApiClient(callback, activity);
            JSONObject object = null;
            // A JSONException is only printed, and the post below still runs with whatever fields
            // were put before it.
            try {
                object = new JSONObject();
                object.put("type_id", activity.videoId);
                object.put("student_id", activity.studentId);
                object.put("type", "video");
                // The rating is sent as a string, so 4.5F becomes "4.5".
                object.put("rating", "" + rating);
                object.put("description", description);
                object.put("device_id", App.androidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.apiClient.postJson(ApiUrls.storeRatingUrl, object);
            dialog.dismiss();
        }
    }
}
