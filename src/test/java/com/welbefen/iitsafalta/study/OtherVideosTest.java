package com.welbefen.iitsafalta.study;

import android.app.Activity;
import android.content.Intent;

import com.welbefen.iitsafalta.activity.ChapterVideoListActivity;
import com.welbefen.iitsafalta.activity.DownloadVideoActivity;
import com.welbefen.iitsafalta.activity.ImportantVideosActivity;
import com.welbefen.iitsafalta.activity.LiveLectureActivity;
import com.welbefen.iitsafalta.activity.RercentVideoListActivity;
import com.welbefen.iitsafalta.activity.ZoomLiveClassesActivity;

import core.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherVideosTest extends StudyBase {

    void show(String tag, Activity a) {
        System.out.println(tag + " " + visibleTexts(a.getWindow().getDecorView()));
    }

    static android.webkit.WebView find(android.view.View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) { android.view.ViewGroup g = (android.view.ViewGroup) v; for (int i = 0; i < g.getChildCount(); i++) { android.webkit.WebView w = find(g.getChildAt(i)); if (w != null) return w; } }
        return null;
    }

    @Test
    public void explore() {
        signIn("1");
        ChapterVideoListActivity c = Robolectric.buildActivity(ChapterVideoListActivity.class, new Intent().putExtra("videoId", "1").putExtra("type", "concept_videos").putExtra("chapterId", "1").putExtra("chapterName", "kinematics")).setup().get();
        settle(1500);
        show("CVL", c);
        System.out.println("CVL player " + ((MediaPlayer) c.mPlayerView.getPlayer()).getPlaylist());
        ImportantVideosActivity i = Robolectric.buildActivity(ImportantVideosActivity.class, new Intent().putExtra("videoId", "10")).setup().get();
        settle(1500);
        show("IMP", i);
        RercentVideoListActivity r = Robolectric.buildActivity(RercentVideoListActivity.class, new Intent().putExtra("signedUrl", "http://x/manifests/a.m3u8").putExtra("videoId", "1").putExtra("title", "T").putExtra("videoDescr", "D")).setup().get();
        settle(1500);
        show("REC", r);
        DownloadVideoActivity d = Robolectric.buildActivity(DownloadVideoActivity.class).setup().get();
        settle(500);
        show("DL", d);
        LiveLectureActivity l = Robolectric.buildActivity(LiveLectureActivity.class, new Intent().putExtra("live_id", "1").putExtra("description", "<p>Live</p>")).setup().get();
        settle(1500);
        show("LIVE", l);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) l.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        for (android.net.ConnectivityManager.NetworkCallback cb : org.robolectric.Shadows.shadowOf(cm).getNetworkCallbacks()) { System.out.println("CB " + cb); cb.onAvailable(cm.getActiveNetwork()); }
        settle(300);
        android.webkit.WebView web = find(l.player);
        org.robolectric.shadows.ShadowWebView sw = org.robolectric.Shadows.shadowOf(web);
        Object bridge = sw.getJavascriptInterface("YouTubePlayerBridge");
        System.out.println("BRIDGE " + bridge + " url " + sw.getLastLoadedUrl());
        ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge) bridge).sendReady();
        settle(300);
        System.out.println("URL " + sw.getLastLoadedUrl() + " js " + sw.getLastEvaluatedJavascript());
        ZoomLiveClassesActivity z = Robolectric.buildActivity(ZoomLiveClassesActivity.class).setup().get();
        settle(1500);
        show("ZOOM", z);
    }
}
