/*
 * Builds the chapter list of a subject screen from the server response. Each record becomes a
 * ChapterItem2 with an access type, and the list is shown through a new adapter along with a
 * chapter count. A chapter-list view is logged on success, on a non-Y flag and on request failure.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.SubjectWiseChapterActivity;
import com.welbefen.iitsafalta.adapter.SubjectWiseChapterVideoAdapter;

import app.network2.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.ChapterItem2;

public final class SubjectWiseChapterResponseHandler implements ApiCallback {
    public final SubjectWiseChapterActivity activity;
    public SubjectWiseChapterResponseHandler(SubjectWiseChapterActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onSuccess(final String tag, final JSONObject json) {
        try {
            String flag = json.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                JSONArray recordsArray = json.getJSONArray("records");
                // The percent array is read in parallel with records by index, so it needs at
                // least as many entries; a shorter one throws JSONException, leaving earlier
                // chapters added but no adapter set.
                JSONArray rec_icon = json.getJSONArray("percent");
                for (int i = 0; i < recordsArray.length(); i++) {
                    JSONObject chapterObject = recordsArray.getJSONObject(i);
                    ChapterItem2 item = new ChapterItem2();
                    item.chapterId = chapterObject.getString("chapter_id");
                    item.chapterName = chapterObject.getString("chapter_name");
                    item.thumbUrl = chapterObject.getString("thumb_url");
                    item.percent = rec_icon.getJSONObject(i).getString("percent");
                    // These activity fields are overwritten for every record, so after the loop
                    // they hold the last chapter's flags.
                    activity.videoFlag = chapterObject.getString("vflag");
                    activity.testFlag = chapterObject.getString("tflag");
                    activity.studyMaterialFlag = chapterObject.getString("smflag");
                    activity.subscribedFlag = chapterObject.getString("subscribed");
                    // Type S when subscribed is "yes" in any case; otherwise F when any of the
                    // three flags is "1"; otherwise P. For example, subscribed "no", vflag "0" and
                    // tflag "1" gives F.
                    if (activity.subscribedFlag.equalsIgnoreCase("yes")) {
                        item.type = "S";
                    } else if (activity.videoFlag.equalsIgnoreCase("1") || activity.testFlag.equalsIgnoreCase("1") || activity.studyMaterialFlag.equalsIgnoreCase("1")) {
                        item.type = "F";
                    } else {
                        item.type = "P";
                    }
                    activity.chapters.add(item);
                }
                activity.chapterAdapter = new SubjectWiseChapterVideoAdapter(activity, activity.chapters, activity.chapterClickListener);
                activity.recycle_item_subject_video.setAdapter(activity.chapterAdapter);
                activity.total_chapter.setText(activity.chapters.size() + " Chapters");
                activity.logChapterListView();
            } else {
                Toast.makeText(activity, "" + json.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logChapterListView();
            }
        } catch (JSONException e) {
            // JSON errors are only printed, so logChapterListView is skipped for them.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(final String tag, final VolleyError error) {
        activity.logChapterListView();
    }
}
