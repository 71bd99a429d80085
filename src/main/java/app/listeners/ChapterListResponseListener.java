/*
 * Fills the chapter lists of an AddNewDoubtActivity from a chapter-list API response and rebinds
 * its chapter spinner. The activity keeps two parallel lists: chapters holds the items and
 * chapterNames holds the labels the spinner shows. Both are filled in the same order, so spinner
 * position k matches chapters index k. Each outcome is reported through the activity's
 * logUserActivity with the chapter URL.
 */
package app.listeners;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.activity.AddNewDoubtActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.ChapterItem2;


public final class ChapterListResponseListener implements ApiCallback {

    private final AddNewDoubtActivity addNewDoubtActivity;

    public ChapterListResponseListener(AddNewDoubtActivity addNewDoubtActivity) {
        this.addNewDoubtActivity = addNewDoubtActivity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            // Both lists are cleared before the flag is read. A JSONException on the flag
            // therefore leaves them empty, and no new adapter is set.
            addNewDoubtActivity.chapters.clear();
            addNewDoubtActivity.chapterNames.clear();
            if (response.getString("flag").equalsIgnoreCase("Y")) {

                JSONArray dataArray = response.getJSONArray("records");
                // The placeholder goes in at index 0 of both lists with id "0". A records array of
                // 3 gives 4 spinner entries, with the real chapters at positions 1 to 3.
                ChapterItem2 item = new ChapterItem2();
                item.chapterId = "0";
                item.chapterName = "Select Chapter";
                item.thumbUrl = "";
                addNewDoubtActivity.chapters.add(item);
                addNewDoubtActivity.chapterNames.add("Select Chapter");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.getJSONObject(i);
                    ChapterItem2 item1 = new ChapterItem2();
                    // getString throws JSONException on a missing key. That ends the loop: records
                    // already added stay in the lists, but the spinner keeps its old adapter and
                    // nothing is logged.
                    item1.chapterId = object.getString("chapter_id");
                    item1.chapterName = object.getString("chapter_name");
                    item1.thumbUrl = object.getString("thumb_url");
                    addNewDoubtActivity.chapters.add(item1);
                    addNewDoubtActivity.chapterNames.add(object.getString("chapter_name"));
                }
                // The spinner gets a new adapter over the filled names list; on failure it gets
                // one over the emptied list.
                ArrayAdapter aa = new ArrayAdapter(addNewDoubtActivity, android.R.layout.simple_spinner_dropdown_item, addNewDoubtActivity.chapterNames);
                addNewDoubtActivity.spin_chapter.setAdapter(aa);
                addNewDoubtActivity.logUserActivity("success", "Chapter List For Doubt", ApiUrls.chaptersUrl);
            } else {
                addNewDoubtActivity.spin_chapter.setAdapter(new ArrayAdapter(addNewDoubtActivity, android.R.layout.simple_spinner_dropdown_item, addNewDoubtActivity.chapterNames));
                Toast.makeText(addNewDoubtActivity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                addNewDoubtActivity.logUserActivity("failure", "Chapter List For Doubt", ApiUrls.chaptersUrl);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        // A network failure is only logged. The lists and the spinner keep whatever the previous
        // response left in them.
        addNewDoubtActivity.logUserActivity("failure", "Chapter List For Doubt", ApiUrls.chaptersUrl);
    }
}
