/*
 * Handles the list of practice-sheet types for a chapter screen. Each string in records becomes a
 * ChapterItem in practiceTypeList, and the list is shown through VideoTypeAdapter in "ps" mode.
 * The sheets for the first type are then loaded. Just before that load, the activity's dataLoader
 * is replaced with a SubjectChapterResponseListener. Every outcome sends screen analytics with a
 * detail string built from the class, subject, sub-subject and chapter names.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;
import com.welbefen.iitsafalta.adapter.VideoTypeAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import model.ChapterItem;

public final class PracticeSheetListResponseListener implements ApiCallback {
    public final SubjectChapterVIewActivity activity;

    public PracticeSheetListResponseListener(SubjectChapterVIewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                // The list is cleared only on a "Y" flag; any other response keeps the earlier
                // entries.
                activity.practiceTypeList.clear();
                JSONArray jsonArray = response.getJSONArray("records");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ChapterItem item = new ChapterItem();
                    // records is an array of plain strings, each one a type name, so getString(i)
                    // reads the name directly.
                    item.name = jsonArray.getString(i);
                    activity.practiceTypeList.add(item);
                }
                VideoTypeAdapter videoTypeAdapter = new VideoTypeAdapter(activity, activity.practiceTypeList, activity.practiceListener, "ps");
                activity.recycle_practice_sheet_type.setAdapter(videoTypeAdapter);
                // The first entry is the default. With an empty records array no default is
                // selected and nothing further is loaded.
                if (!activity.practiceTypeList.isEmpty()) {
                    activity.chapterDescription = activity.practiceTypeList.get(0).name;
                    // dataLoader is set before loadPracticeSheetList runs, so it is in place when that
                    // request starts.
                    activity.dataLoader = new SubjectChapterResponseListener(activity);
                    activity.loadPracticeSheetList(activity.practiceTypeList.get(0).name);
                }
                // no_content is hidden even when records is empty.
                activity.no_content.setVisibility(View.GONE);
                String details = "PS Type: " + MainDashboardActivity.className + " " + activity.mainSubjectName + " | " + activity.subSubjectName + " | " + activity.chapterName;
                activity.sendScreenAnalytics(details, ApiUrls.psTypesUrl, "success");
            } else {
                // The server's message is shown both in the no_content view and in a toast.
                activity.no_content.setVisibility(View.VISIBLE);
                activity.no_content.setText(response.getString("message"));
                String details = "PS Type: " + MainDashboardActivity.className + " " + activity.mainSubjectName + " | " + activity.subSubjectName + " | " + activity.chapterName;
                activity.sendScreenAnalytics(details, ApiUrls.psTypesUrl, "success");
                Toast.makeText(activity, response.getString("message") + "", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        // A network failure leaves the list and the no_content view unchanged and only reports
        // failure.
        String details = "PS Type: " + MainDashboardActivity.className + " " + activity.mainSubjectName + " | " + activity.subSubjectName + " | " + activity.chapterName;
        activity.sendScreenAnalytics(details, ApiUrls.psTypesUrl, "failure");
    }
}
