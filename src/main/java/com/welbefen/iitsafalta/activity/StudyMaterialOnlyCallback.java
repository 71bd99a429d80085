/*
 * Handles the study-material list response for SubjectChapterOnlyStudyMaterialActivity. On a "Y"
 * flag each entry in records.study_materials is shown in turn, as a PDF or as text, and its type
 * becomes the title; later entries overwrite earlier views, so the last entry decides what stays
 * on screen. Success or failure is then logged through sendPageView.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.network2.ApiCallback;
import com.android.volley.VolleyError;

public final class StudyMaterialOnlyCallback implements ApiCallback {
  public final SubjectChapterOnlyStudyMaterialActivity activity;

  public StudyMaterialOnlyCallback(SubjectChapterOnlyStudyMaterialActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(String tag, JSONObject json) {
    try {
      if (json.getString("flag").equalsIgnoreCase("Y")) {
        JSONObject jsonObjectDetails = json.getJSONObject("records");
        JSONArray jsonArray = jsonObjectDetails.getJSONArray("study_materials");

        // An empty array changes no views but still logs success.
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject jsonObject = jsonArray.getJSONObject(i);

          activity.materialPrefix = jsonObject.getString("type");
          activity.lastSelection = jsonObject.getString("sm_data");

          if (activity.lastSelection.contains(".pdf")) {
            activity.pdfView.setVisibility(View.VISIBLE);
            activity.topic_content.setVisibility(View.GONE);
            activity.new PdfLoadTask().execute(activity.lastSelection);
          } else {
            activity.pdfView.setVisibility(View.GONE);
            activity.topic_content.setVisibility(View.VISIBLE);
            activity.topic_content.setText(activity.lastSelection);
          }
          String buildTag = activity.materialPrefix;
          String[] parts = buildTag.split("_");
          for (int j = 0; j < parts.length; j++) {
            String str = parts[j];
            // Each underscore-separated part is capitalised and followed by a space, e.g.
            // "study_notes" gives "Study Notes "; the text is appended to referenceTag, which is
            // never reset here, so several entries build one longer title.
            activity.referenceTag = activity.referenceTag + Character.toUpperCase(str.charAt(0)) + str.substring(1) + " ";
          }
          activity.topic_name.setText(activity.referenceTag);
        }
        activity.sendPageView("success");
      } else {
        Toast.makeText(activity, "" + json.getString("message"), Toast.LENGTH_SHORT).show();
        activity.sendPageView("failure");
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onFailure(String tag, VolleyError error) {
    activity.sendPageView("failure");
  }
}
