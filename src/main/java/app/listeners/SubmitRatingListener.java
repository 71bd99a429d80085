/*
 * Validates a rating dialog's input. When both fields are filled, it posts the rating to the
 * store-rating endpoint and closes the dialog. The request client and its callback are created
 * fresh on each valid submit and stored on the activity. The request body is built from the
 * activity's topicId and studentId plus the entered values.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.SubjectChapterStudyMaterialActivity;
import com.welbefen.iitsafalta.utility.App;

import app.network2.ApiClient;
import app.network2.ApiUrls;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubmitRatingListener implements View.OnClickListener {
    public final SubjectChapterStudyMaterialActivity activity;
    public final RatingBar ratingBar;
    public final EditText descriptionField;
    public final Dialog dialog;

    public SubmitRatingListener(SubjectChapterStudyMaterialActivity subjectChapterStudyMaterialActivity, RatingBar ratingBar, EditText descriptionField, Dialog dialog) {
        this.activity = subjectChapterStudyMaterialActivity;
        this.ratingBar = ratingBar;
        this.descriptionField = descriptionField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SubjectChapterStudyMaterialActivity activity = this.activity;
        RatingBar ratingBar = this.ratingBar;
        EditText editText = this.descriptionField;
        Dialog dialog = this.dialog;
        int lastPage = SubjectChapterStudyMaterialActivity.lastPage;

        float rating = ratingBar.getRating();
        String description = editText.getText().toString();
        // The fields are checked in this order, so with both empty only the text error shows. Only
        // an exactly empty string fails this check; text made only of spaces passes.
        if (Objects.equals(editText.getText().toString(), ""))
        {
            editText.setError("Please write something");
        }
        else if (rating <= 0.0F)
        {
            Toast.makeText(activity, "Please set Rating", Toast.LENGTH_SHORT).show();
        } else
        {
            // The StudyFeedbackListener is installed before the ApiClient is built because the
            // client is constructed with it as its callback.
            activity.requestListener = new StudyFeedbackListener(activity);
            activity.analyticsTracker = new ApiClient(activity.requestListener, activity);
            JSONObject my_no = null;
            try {
                my_no = new JSONObject();
                my_no.put("type_id", activity.topicId);
                my_no.put("student_id", activity.studentId);
                my_no.put("type", "sm");
                // The float is turned into text, so a rating of 3.5 is sent as "3.5".
                my_no.put("rating", "" + rating);
                my_no.put("description", description);
                my_no.put("device_id", App.androidId);

            } catch (JSONException e) {

                // A JSONException is only logged. The request is still posted with whatever fields
                // were added before it, and the dialog still closes.
                e.printStackTrace();
            }
            activity.analyticsTracker.postJsonRetry(ApiUrls.storeRatingUrl, my_no);
            dialog.dismiss();
        }
        // The dialog stays open after a validation message.
    }
}
