/*
 * Handles the study-material detail response for SubjectChapterStudyMaterialActivity, writing the
 * parsed topics, title and material into the activity's public fields and views. On a "Y" flag it
 * rebuilds the topic side list, shows either the PDF viewer or plain text depending on whether the
 * material string contains ".pdf", logs a success page view and starts a repeating read timer. Any
 * other flag shows the server message and logs a failure, and a network error only logs a failure.
 */
package com.welbefen.iitsafalta.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;


import com.welbefen.iitsafalta.adapter.StudyMaterialTopicSideAdapter;

import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.listeners.StudyTimerTask;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import com.android.volley.VolleyError;
import model.TopicItem;

public final class StudyMaterialCallback implements ApiCallback {
  public final SubjectChapterStudyMaterialActivity activity;

  public StudyMaterialCallback(SubjectChapterStudyMaterialActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(String tag, JSONObject json) {
    try {
      // The flag check ignores case, so "y" also counts as success; a missing key makes getString
      // throw JSONException, which skips to the catch below.
      if (json.getString("flag").equalsIgnoreCase("Y")) {
        JSONObject jsonObject = json.getJSONObject("records");
        // Clearing first keeps topics from an earlier response from piling up when the same
        // activity receives another one.
        activity.topicList.clear();

        JSONArray jsonArray = jsonObject.getJSONArray("topics");
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject jsonObject1 = jsonArray.getJSONObject(i);
          TopicItem listItem = new TopicItem();
          listItem.topicId = jsonObject1.getString("topic_id");
          listItem.topicName = jsonObject1.getString("topic_name");
          listItem.membershipType = jsonObject1.getString("membership_type");

          activity.topicList.add(listItem);
        }

        // A new adapter is made over the shared list on every success rather than notifying an
        // existing one.
        StudyMaterialTopicSideAdapter recyclerAdapter = new StudyMaterialTopicSideAdapter(activity, activity.topicList);
        activity.recycle_topic_list.setAdapter(recyclerAdapter);

        activity.topic_name.setText(jsonObject.getString("topic"));
        activity.subjectTitle = jsonObject.getString("topic");

        JSONObject jsonObjectDetails = jsonObject.getJSONObject("sm_details");
        activity.lastReferral = jsonObjectDetails.getString("sm_data");
        activity.studyMaterialId = jsonObjectDetails.getString("sm_id");

        // Any string containing ".pdf" anywhere goes to the PDF task, e.g. "notes.pdf?x=1";
        // everything else is shown as text.
        if (activity.lastReferral.contains(".pdf")) {
          activity.pdfView.setVisibility(View.VISIBLE);
          activity.topic_content.setVisibility(View.GONE);
          activity.new PdfLoadTask().execute(activity.lastReferral);
        } else {
          activity.pdfView.setVisibility(View.GONE);
          activity.topic_content.setVisibility(View.VISIBLE);
          activity.topic_content.setText(activity.lastReferral);
        }
        activity.sendPageView("success", "Study Material Detail: "+
                MainDashboardActivity.className+" "+
                activity.mainSubjectName+" | "+
                activity.subSubjectName+" | "+
                activity.chapterName+" | "+
                jsonObject.getString("topic")+" | "+
                activity.studyMaterialId,ApiUrls.smDetailsUrl);
        //calculate time
        Handler handler = new Handler();
        // A fresh Timer is stored in readTimer; its task first runs after 1000 ms and then every
        // 1000 ms, with a Handler bound to the looper of the thread running this callback.
        activity.readTimer = new Timer(false);
        StudyTimerTask timerTask = new StudyTimerTask(activity, handler);
        activity.readTimer.schedule(timerTask, 1000L, 1000L);
      } else {
        Toast.makeText(activity, json.getString("message"), Toast.LENGTH_SHORT).show();
        // The failure label ends with activity.topicId, since the response's topic name and
        // material id are not read on this path.
        activity.sendPageView("failure","Study Material Detail: "+
                MainDashboardActivity.className+" "+
                activity.mainSubjectName+" | "+
                activity.subSubjectName+" | "+
                activity.chapterName+"  | "+
                activity.topicId,ApiUrls.smDetailsUrl);
      }
    } catch (JSONException e) {
      // A parse error partway through leaves whatever fields and views were already set, and no
      // page view is logged.
      e.printStackTrace();
    }
  }

  @Override
  public final void onFailure(String tag, VolleyError error) {
    // Logs the same failure label as a non-"Y" flag, but shows no toast.
    activity.sendPageView("failure","Study Material Detail: "+
            MainDashboardActivity.className+" "+
            activity.mainSubjectName+" | "+
            activity.subSubjectName+" | "+
            activity.chapterName+"  | "+
            activity.topicId,ApiUrls.smDetailsUrl);
  }
}
