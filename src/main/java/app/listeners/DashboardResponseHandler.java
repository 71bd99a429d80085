/*
 * Parses the dashboard API response and fills the dashboard activity's lists and views from it.
 * onSuccess acts only when flag is "Y" (in any case). It stores class_id and notification_count on
 * the activity, then builds subjects, eye openers, recent videos and study material from the
 * records object. Each non-empty list gets a new adapter on its RecyclerView, and the section of
 * an empty one is hidden. The lists are the activity's own fields, so the adapters share them. A
 * JSONException stops parsing where it happens and is only printed, and a failed request is only
 * printed too.
 */
package app.listeners;

import android.view.View;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.adapter.EyeOpenerAdapter;
import com.welbefen.iitsafalta.adapter.MainSubjectAdapter;
import com.welbefen.iitsafalta.adapter.RecentPdfDashboardAdapter;
import com.welbefen.iitsafalta.adapter.RecentVideoDashboardAdapter;

import model.SubjectItem;
import model.TopicItem;
import model.VideoItem;
import app.network2.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public final class DashboardResponseHandler implements ApiCallback {
    /**
     * The activity whose public fields and views this handler reads and writes directly; it is set
     * once in the constructor.
     */
    public final MainDashboardActivity activity;

    public DashboardResponseHandler(MainDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            // Any flag other than Y leaves the activity untouched; a missing flag key throws
            // JSONException, which the catch below only prints.
            if (response.getString("flag").equalsIgnoreCase("Y")) {

                activity.courseType = response.getString("class_id");

                // notification_count is stored in pageIndex and shown as the badge text at the end
                // of this method.
                activity.pageIndex = response.getInt("notification_count");
                JSONObject jsonObject = response.getJSONObject("records");

                // subjectList and eye openers are always cleared, while recent videos and pdfList
                // are cleared only when new ones arrive.
                activity.subjectList.clear();
                JSONArray subjectJson = jsonObject.getJSONArray("subjects");
                for (int i = 0; i < subjectJson.length(); i++) {
                    JSONObject jsonObject_subject = subjectJson.getJSONObject(i);

                    SubjectItem subject = new SubjectItem();
                    subject.subjectId = jsonObject_subject.getString("subject_id");
                    jsonObject_subject.getString("subject_name");
                    subject.displayName = jsonObject_subject.getString("display_name");
                    subject.icon = jsonObject_subject.getString("icon");

                    activity.subjectList.add(subject);
                }

                // A fresh adapter is created on each response rather than notifying an existing
                // one, and it is handed the activity's list itself.
                MainSubjectAdapter adapterSubject = new MainSubjectAdapter(activity, activity.subjectList);
                activity.recycle_view_subject.setAdapter(adapterSubject);

                activity.eyeOpenerList.clear();
                JSONArray eyeOpenerJson = jsonObject.getJSONArray("eye_openers");
                // An empty eye_openers array only hides the layout; the adapter and the count text
                // are not touched in that case.
                if (eyeOpenerJson.length() == 0) {
                    activity.layout_eye_opener.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < eyeOpenerJson.length(); i++) {
                        JSONObject jsonObject_eye = eyeOpenerJson.getJSONObject(i);
                        VideoItem eyeOpener = new VideoItem();
                        eyeOpener.videoId = jsonObject_eye.getString("video_id");
                        eyeOpener.videoTitle = jsonObject_eye.getString("video_title");
                        // videoThumb holds the thumbnail field.
                        eyeOpener.videoThumb = jsonObject_eye.getString("video_thumb");
                        jsonObject_eye.getString("faculty_id");
                        jsonObject_eye.getString("faculty_name");
                        eyeOpener.mediaId = jsonObject_eye.getString("media_id");
                        eyeOpener.studentType = jsonObject_eye.getString("student_type");
                        eyeOpener.subscribed = jsonObject_eye.getString("subscribed");

                        activity.eyeOpenerList.add(eyeOpener);
                    }

                    EyeOpenerAdapter adapterEyeOpener = new EyeOpenerAdapter(activity, activity.eyeOpenerList);
                    activity.recycle_view_eye_opener.setAdapter(adapterEyeOpener);

                    // The label uses the list size, e.g. three eye openers give "3 Video(s)".
                    activity.num_video_mentor.setText(activity.eyeOpenerList.size() + " Video(s)");
                }

                // The key is read as "vidoes"; getJSONArray throws JSONException if the response
                // lacks that exact key.
                JSONArray recentVideoJson = jsonObject.getJSONArray("vidoes");
                if (recentVideoJson.length() == 0) {
                    activity.recent_video_layout.setVisibility(View.GONE);
                } else {
                    activity.recentVideoList.clear();
                    for (int i = 0; i < recentVideoJson.length(); i++) {
                        JSONObject jsonObject_recent = recentVideoJson.getJSONObject(i);

                        VideoItem item = new VideoItem();
                        item.videoId = jsonObject_recent.getString("video_id");
                        item.videoTitle = jsonObject_recent.getString("video_title");
                        item.videoThumb = jsonObject_recent.getString("video_thumb");
                        item.mediaId = jsonObject_recent.getString("media_id");
                        item.videoDescription = jsonObject_recent.getString("video_description");

                        activity.recentVideoList.add(item);
                    }

                    RecentVideoDashboardAdapter adapterRecentVideo = new RecentVideoDashboardAdapter(activity, activity.recentVideoList);
                    activity.recycle_view_recent_learning.setAdapter(adapterRecentVideo);
                }

                JSONArray pdfJson = jsonObject.getJSONArray("study_material");
                if (pdfJson.length() == 0) {
                    activity.recent_learn_pdf_layout.setVisibility(View.GONE);
                } else {
                    activity.pdfList.clear();
                    for (int i = 0; i < pdfJson.length(); i++) {
                        JSONObject jsonObject_pdf = pdfJson.getJSONObject(i);

                        TopicItem pdf = new TopicItem();

                        pdf.topicId = jsonObject_pdf.getString("topic_id");
                        pdf.topicName = jsonObject_pdf.getString("topic_name");
                        // The sm_data value is kept as the topic's PDF field.
                        pdf.topicPdf = jsonObject_pdf.getString("sm_data");

                        activity.pdfList.add(pdf);
                    }

                    RecentPdfDashboardAdapter adapterRecentPdf = new RecentPdfDashboardAdapter(activity, activity.pdfList);
                    activity.recycle_view_recent_pdf.setAdapter(adapterRecentPdf);

                }

                //Notification count handle
                if (activity.pageIndex == 0) {
                    activity.txtnotificationcount.setText("0");
                } else {
                    // Any nonzero count is shown as its decimal text, e.g. 7 becomes "7".
                    activity.txtnotificationcount.setText("" + activity.pageIndex);
                }
            }
        } catch (JSONException e) {
            // Parsing stops at the first missing or mistyped key; lists already cleared or
            // refilled and adapters already set stay as they are.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        // A network or server error leaves every dashboard view unchanged.
        error.printStackTrace();
    }
}
