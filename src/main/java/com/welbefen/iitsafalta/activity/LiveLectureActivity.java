/*
 * Shows a live lecture screen. The description passed in the Intent is rendered from HTML to plain
 * text. Then the lecture id, the logged-in student's id and the device id are posted to the
 * live-lecture endpoint. Replies go to LiveLectureResponseHandler, which is given this activity.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.utility.App;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.LiveLectureResponseHandler;

import app.network2.ApiClient;
import app.network2.ApiUrls;
import androidx.appcompat.app.AppCompatActivity;
import session.SessionManager;

public class LiveLectureActivity extends AppCompatActivity {

    @BindView(R.id.description)
    public TextView description_txt;
    public String emptyString = "";
    @BindView(R.id.player)
    public YouTubePlayerView player;
    public ApiClient apiClient;
    public String liveId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_lecture);
        ButterKnife.bind(this);
        getApplicationContext();
        Intent intent = getIntent();
        // getStringExtra yields null for an absent extra, so liveId would then replace its empty
        // default with null.
        liveId = intent.getStringExtra("live_id");
        String stringExtra = intent.getStringExtra("description");
        description_txt.setText(Html.fromHtml(stringExtra).toString());

        apiClient = new ApiClient(new LiveLectureResponseHandler(this), this);
        JSONObject liveLectureJson = null;

        try {
            liveLectureJson = new JSONObject();
            liveLectureJson.put("live_id", liveId);
            liveLectureJson.put("student_id", SessionManager.getInstance(this).getUserDetails().studentId);
            liveLectureJson.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.postJsonRetry(ApiUrls.youtubeLiveUrl, liveLectureJson);
    }

}
