/*
 * Submit-click listener for a rating dialog used by two screens. Kind 0 casts host to the
 * video-list activity and rates its video; any other kind casts it to the study-material activity
 * and rates its chapter. Each branch first checks the comment, then the rating, and builds a JSON
 * body. It then replaces the host's API client with one bound to that screen's response handler,
 * posts to the store-rating URL and dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import app.network2.ApiClient;
import app.network2.ApiUrls;
import com.welbefen.iitsafalta.activity.ChapterVideoListActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterOnlyStudyMaterialActivity;
import com.welbefen.iitsafalta.utility.App;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;

public	final	class RatingDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch and the class host is cast to. A host of the other class throws
     * ClassCastException on click.
     */
    public final int kind;
    public final AppCompatActivity host;
    public final RatingBar ratingBar;
    public final EditText commentInput;
    public final Dialog dialog;

	public RatingDialogClickListener(AppCompatActivity host, RatingBar ratingBar, EditText commentInput, Dialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.ratingBar = ratingBar;
        this.commentInput = commentInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                ChapterVideoListActivity host_ = (ChapterVideoListActivity) host;
                RatingBar ratingBar_ = ratingBar;
                EditText commentInput_ = commentInput;
                Dialog dialog_ = dialog;
                float ratingValue_ = ratingBar_.getRating();
                String description1_ = commentInput_.getText().toString();
                // An empty comment is rejected before the rating is checked. A comment of only
                // spaces passes, and a rating of 0 is rejected.
                if (commentInput_.getText().toString().equals("")) {
                    commentInput_.setError("Please write something");
                } else if (ratingValue_ <= 0) {
                    Toast.makeText(host_, "Please set Rating", Toast.LENGTH_SHORT).show();
                } else {
                    // A new client is created for each submit so that the reply goes to
                    // ChapterVideoListListener.
                    host_.apiRequest
                            = new ApiClient(new ChapterVideoListListener(host_), host_);
                    JSONObject ratingJson_ = null;
                    try {
                        ratingJson_ = new JSONObject();
                        ratingJson_.put("type_id", host_.videoId);
                        ratingJson_.put("student_id", host_.studentId);
                        ratingJson_.put("type", "video");
                        // The rating is sent as text: 3.5f becomes "3.5".
                        ratingJson_.put("rating", ratingValue_ + "");
                        ratingJson_.put("description", description1_);
                        ratingJson_.put("device_id", App.androidId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    host_.apiRequest.postJsonRetry(ApiUrls.storeRatingUrl, ratingJson_);
                    // The dialog closes only after the post has been started.
                    dialog_.dismiss();
                }
                // The dialog stays open after a validation message.
                break;
            // Every kind other than 0 lands here.
            default:
                 SubjectChapterOnlyStudyMaterialActivity host = (SubjectChapterOnlyStudyMaterialActivity) this.host;
                 RatingBar ratingBar = this.ratingBar;
                 EditText commentInput = this.commentInput;
                 Dialog dialog = this.dialog;
                float ratingValue = ratingBar.getRating();
                String description = commentInput.getText().toString();
                if (commentInput.getText().toString().equals("")) {
                    commentInput.setError("Please write something");
                } else if (ratingValue <= 0) {
                    Toast.makeText(host, "Please set Rating", Toast.LENGTH_SHORT).show();
                } else {
                    // The host's client is replaced so that the reply reaches
                    // SubjectMaterialResponseHandler.
                    host.apiHelper
                            = new ApiClient(new SubjectMaterialResponseHandler(host), host);
                    JSONObject ratingJson = null;
                    try {
                        ratingJson = new JSONObject();
                        ratingJson.put("type_id", host.chapterId);
                        ratingJson.put("student_id", host.studentId);
                        // Study-material ratings send type "sm" with the chapter id as type_id.
                        ratingJson.put("type", "sm");
                        ratingJson.put("rating", ratingValue + "");
                        ratingJson.put("description", description);
                        ratingJson.put("device_id", App.androidId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    host.apiHelper.postJsonRetry(ApiUrls.storeRatingUrl, ratingJson);
                    dialog.dismiss();
                }
        }

    }
}
