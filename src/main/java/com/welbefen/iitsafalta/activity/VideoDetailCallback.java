/*
 * Receives the video detail response for JWPlayerViewExample: on a "Y" flag it stores
 * records.video_url in downloadStatus and starts a DownloadVideoTask for it with the activity's
 * mediaId. Other flags are ignored, and a network error logs a failure page view.
 */
package com.welbefen.iitsafalta.activity;

import org.json.JSONException;
import org.json.JSONObject;


import app.network2.ApiCallback;
import com.android.volley.VolleyError;

public final class VideoDetailCallback implements ApiCallback {
  public final JWPlayerViewExample activity;

  public VideoDetailCallback(JWPlayerViewExample activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(String tag, JSONObject json) {
    try {
      if (json.getString("flag").equalsIgnoreCase("Y")) {
        JSONObject jsonObject = json.getJSONObject("records");
        activity.downloadStatus = jsonObject.getString("video_url");
        // The task gets the URL as its execute argument, and the same value also stays in the
        // activity field.
        activity.new DownloadVideoTask(activity, activity.mediaId).execute(activity.downloadStatus);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onFailure(String tag, VolleyError error) {
    activity.logPageView("failure","Video Detail"+MainDashboardActivity.className+" "+
            activity.mainSubjectName+" | "+
            activity.subSubjectName+" | "+
            activity.chapterName+"  | "+
            activity.video_title+" | "+
            activity.videoId);
  }
}
