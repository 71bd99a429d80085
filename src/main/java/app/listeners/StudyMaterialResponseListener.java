/*
 * Loads the study material types for a chapter into SubjectChapterVIewActivity and starts loading
 * the first type's list. On a Y flag each record becomes a ChapterItem appended to studyTypeList,
 * a new VideoTypeAdapter is set on the list view and the no-content label is hidden. Otherwise
 * that label and a toast show the server message. Every outcome except a JSON parse error sends
 * screen analytics whose name joins the class, subject, sub-subject and chapter.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;
import com.welbefen.iitsafalta.adapter.VideoTypeAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import com.android.volley.VolleyError;
import model.ChapterItem;

public final class StudyMaterialResponseListener implements ApiCallback {
    public final SubjectChapterVIewActivity activity;

    public StudyMaterialResponseListener(SubjectChapterVIewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String identifier, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray records = response.getJSONArray("records");
                for (int i = 0; i < records.length(); i++) {
                    JSONObject jsonObject = records.getJSONObject(i);
                    ChapterItem item = new ChapterItem();
                    // Only subscribed and name are taken from each record; items are appended, so
                    // studyTypeList is not emptied here.
                    item.subscribed = jsonObject.getString("subscribed");
                    item.name = jsonObject.getString("name");
                    activity.studyTypeList.add(item);
                }
                VideoTypeAdapter adapter = new VideoTypeAdapter(activity, activity.studyTypeList, activity.practiceListener, "study");
                activity.recycle_study_material_type.setAdapter(adapter);

                // The first study material type is selected by default
                if (!activity.studyTypeList.isEmpty()) {
                    // An empty list skips this block, so no material list is requested.
                    activity.chapterNote = activity.studyTypeList.get(0).name;
                    activity.chapterImageUrl = activity.studyTypeList.get(0).subscribed;
                    activity.dataLoader = new TopicListResponseHandler(activity);
                    activity.loadStudyMaterialList(activity.studyTypeList.get(0).name);
                }

                activity.no_content.setVisibility(View.GONE);

                String str = ApiUrls.smLectureTypesUrl;
                String screenName = "Study Material Type: "+ MainDashboardActivity.className+" "+activity.mainSubjectName+
                        " | "+activity.subSubjectName+" | "+activity.chapterName;
                activity.sendScreenAnalytics(screenName, str, "success");
            }else{
                // A non-Y reply shows its message in the no-content label and in a toast, and is
                // still reported to analytics as success.
                activity.no_content.setVisibility(View.VISIBLE);
                activity.no_content.setText(response.getString("message"));

                Toast.makeText(activity, ""+response.getString("message"), Toast.LENGTH_SHORT).show();
                String str = ApiUrls.smLectureTypesUrl;
                String screenName = "Study Material Type: "+ MainDashboardActivity.className+" "+activity.mainSubjectName+
                        " | "+activity.subSubjectName+" | "+activity.chapterName;
                activity.sendScreenAnalytics(screenName, str, "success");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A network error only reports failure; the views stay as they were.
     */
    @Override
    public void onFailure(String identifier, VolleyError error) {
        String str = ApiUrls.smLectureTypesUrl;
        String screenName = "Study Material Type: "+ MainDashboardActivity.className+" "+activity.mainSubjectName+
                " | "+activity.subSubjectName+" | "+activity.chapterName;
        activity.sendScreenAnalytics(screenName, str, "failure");
    }
}
