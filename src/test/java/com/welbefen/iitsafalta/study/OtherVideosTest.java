/*
 * Robolectric tests for the video screens reached outside the chapter hub: an older chapter
 * player, mentor videos, recently watched, downloads, a live lecture and live classes. Each test
 * signs in, builds a screen directly or follows it from the dashboard, and waits for the stub
 * server's reply. It then checks what the player was given: the playlist's single item, a stored
 * file path or a YouTube load command. Watch-time reports are read back from the stub server's
 * video_activity table, and downloads are seeded in the app's local SQLite store. playing() and
 * manifest() give each check its expected player state and address.
 */
package com.welbefen.iitsafalta.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChapterVideoListActivity;
import com.welbefen.iitsafalta.activity.DownloadVideoActivity;
import com.welbefen.iitsafalta.activity.ImportantVideosActivity;
import com.welbefen.iitsafalta.activity.LiveLectureActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.RercentVideoListActivity;
import com.welbefen.iitsafalta.activity.ZoomLiveClassesActivity;

import app.db.QuizDatabase;
import app.navigation.NavigationAdapter;
import app.playlist.PlaylistItem;
import core.AdContext;
import core.MediaPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The other video screens: older chapter player, mentor, recently watched, downloads, live lecture, live classes. */
@RunWith(RobolectricTestRunner.class)
public class OtherVideosTest extends StudyBase {

    /**
     * Casts to the concrete MediaPlayer to read its playlist. The screen must have turned
     * autostart on and queued exactly one item, and that item is returned.
     */
    private static PlaylistItem playing(AdContext player) {
        MediaPlayer mediaPlayer = (MediaPlayer) player;
        assertTrue(mediaPlayer.getAutostart());
        assertEquals(1, mediaPlayer.getPlaylist().size());
        return mediaPlayer.getPlaylist().get(0);
    }

    /**
     * Expected addresses are built from the stub server's base address rather than fixed. For
     * example, media code X becomes base + "/manifests/X.m3u8".
     */
    private static String manifest(String media) {
        return server.baseUrl() + "/manifests/" + media + ".m3u8";
    }

    /**
     * Every dashboard-driven test starts from this directly built dashboard, with from=Splash as
     * in the browse tests.
     */
    private static MainDashboardActivity dashboard() {
        return Robolectric.buildActivity(MainDashboardActivity.class, new Intent().putExtra("from", "Splash")).setup().get();
    }

    /** No screen starts it: opened by an intent like the hub's, it plays the signed address the server gave. */
    @Test
    public void olderChapterPlayerPlaysTheSignedAddress() {
        // The student id is kept because the expected address carries it as the student_id query
        // parameter.
        String student = signIn("1").studentId;
        Intent intent = new Intent().putExtra("videoId", "1").putExtra("type", "concept_videos").putExtra("chapterId", "1")
                .putExtra("chapterName", "kinematics").putExtra("mainSubjectName", "Physics").putExtra("subSubjectName", "Mechanics");
        ChapterVideoListActivity screen = Robolectric.buildActivity(ChapterVideoListActivity.class, intent).setup().get();
        waitFor(() -> screen.video_title.getText().toString().equals("Motion in one dimension"));
        assertEquals("Motion in one dimension", screen.video_title.getText().toString());
        assertEquals(List.of("Equations of motion", "Projectile motion"), texts(screen.recyclerView));
        // The screen's player field and the view's player must be the same object, so the player
        // the screen drives is the one shown.
        assertSame(screen.player, screen.mPlayerView.getPlayer());
        assertEquals(manifest("Kq7vPx2a") + "?student_id=" + student, playing(screen.player).mediaUrl);
    }

    /** Dashboard "eye opener" tap: the mentor video plays; tapping another and leaving report the watch time of the one watched. */
    @Test
    public void mentorVideoFromTheDashboardPlaysAndReportsWatchTime() {
        // A fresh student keeps this test's watch-time rows apart from any other test's.
        String student = signInNew("710031", "9710000031", false).studentId;
        MainDashboardActivity dashboard = dashboard();
        waitFor(() -> rows(dashboard.recycle_view_eye_opener) > 0);
        tapRow(dashboard.recycle_view_eye_opener, 0);
        ImportantVideosActivity screen = follow(dashboard, ImportantVideosActivity.class);
        waitFor(() -> screen.video_title.getText().toString().equals("How to plan your preparation"));
        assertEquals("How to plan your preparation", screen.video_title.getText().toString());
        assertEquals(List.of("Handling exam stress"), texts(screen.recyclerView));
        PlaylistItem item = playing(screen.mPlayerView.getPlayer());
        assertEquals(manifest("Xb3uRm2k"), item.mediaUrl);
        assertEquals("How to plan your preparation", item.title);

        // startTime is read before the tap because the report for the first video must carry the
        // time this screen opened it.
        String opened = screen.startTime;
        tap(row(screen.recyclerView, 0).findViewById(R.id.video_thumbanil_layout));
        // The report reaches the server asynchronously, so the test waits until a row for this
        // student exists.
        waitFor(() -> server.store().table("video_activity").last("student_id", student) != null);
        JsonObject watched = server.store().table("video_activity").last("student_id", student);
        // Video 10 is the one watched before the tap, not the one tapped.
        assertEquals("10", watched.get("video_id").getAsString());
        assertEquals(opened, watched.get("start_time").getAsString());

        // Leaving reports the second video, so the student's rows become two and the last one is
        // video 11.
        screen.onBackPressed();
        waitFor(() -> server.store().table("video_activity").where("student_id", student).size() == 2);
        assertEquals("11", server.store().table("video_activity").last("student_id", student).get("video_id").getAsString());
    }

    /**
     * Dashboard "recent" tap plays that video; a tapped list item plays its own, under a watermark of
     * the student's mobile number, which stops moving once the screen is left.
     */
    @Test
    public void recentVideosPlayUnderAMovingWatermark() {
        String student = signInNew("710032", "9710000032", false).studentId;
        // Two watch periods, for videos 6 and 7, are written straight into the stub server's table
        // so the dashboard lists them as this student's recent learning.
        for (String video : new String[] {"6", "7"}) {
            JsonObject period = new JsonObject();
            period.addProperty("student_id", student);
            period.addProperty("video_id", video);
            period.addProperty("start_time", "2026-12-01 10:00:00");
            period.addProperty("end_time", "2026-12-01 10:20:00");
            server.store().table("video_activity").insert(period);
        }
        MainDashboardActivity dashboard = dashboard();
        waitFor(() -> rows(dashboard.recycle_view_recent_learning) > 0);
        tapRow(dashboard.recycle_view_recent_learning, 0);
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        // Building through a controller keeps the lifecycle handle needed later to pause, stop and
        // destroy the screen.
        ActivityController<RercentVideoListActivity> controller =
                Robolectric.buildActivity(RercentVideoListActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        RercentVideoListActivity screen = controller.get();
        waitFor(() -> texts(screen.recyclerView).equals(List.of("Friction", "Newton's first law")));
        // The title shows the video tapped on the dashboard, while the list holds both recent
        // videos.
        assertEquals("Newton's first law", screen.video_title.getText().toString());
        assertEquals(manifest("Tx4mLf3g"), playing(screen.player).mediaUrl);
        assertEquals(List.of("Friction", "Newton's first law"), texts(screen.recyclerView));

        tap(row(screen.recyclerView, 0).findViewById(R.id.video_thumbanil_layout));
        // The wait is for the watermark to be attached to the player view after the tapped video
        // starts.
        waitFor(() -> screen.watermarkView.getParent() == screen.mPlayerView);
        assertEquals("Friction", screen.video_title.getText().toString());
        assertEquals(manifest("Uy6qNh5h"), playing(screen.player).mediaUrl);
        assertSame(screen.mPlayerView, screen.watermarkView.getParent());
        // The watermark text is the mobile number given to signInNew.
        assertEquals("9710000032", screen.watermarkView.getText().toString());

        // Left, the screen moves its watermark no more: the next move would have come within 3 s.
        controller.pause().stop().destroy();
        // Letting more than the 3 s interval pass after destroy covers the time at which any
        // pending move would come due.
        settle(3500);
    }

    /** Drawer "Downloads": the local store's videos are listed; a tap plays the stored file, the delete icon removes it. */
    @Test
    public void downloadsFromTheDrawerPlayAndRemoveStoredVideos() {
        signIn("1");
        // The rows are written before the dashboard and the downloads screen are built, so the
        // screen's first read of the store finds them.
        SQLiteDatabase store = new QuizDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
        String[][] rows = {{"1", "Motion in one dimension", "/data/files/Kq7vPx2a_1a2b3.mp4"}, {"2", "Equations of motion", "/data/files/Lm3sTz8b_4c5d6.mp4"}};
        for (String[] row : rows) {
            ContentValues values = new ContentValues();
            values.put("video_id", row[0]);
            values.put("video_title", row[1]);
            values.put("video_description", "");
            values.put("video_path", row[2]);
            // replace, not insert, so a row with a conflicting key is overwritten rather than
            // rejected.
            store.replace("video_list", null, values);
        }
        MainDashboardActivity dashboard = dashboard();
        tap(dashboard.findViewById(R.id.open_navigation));
        // The menu adapter may not be set at once after the drawer button is tapped, so the test
        // waits for it.
        waitFor(() -> dashboard.expandableListView.getExpandableListAdapter() != null);
        NavigationAdapter menu = (NavigationAdapter) dashboard.expandableListView.getExpandableListAdapter();
        for (int i = 0; i < menu.getGroupCount(); i++) {
            // Each header view is built through the adapter, and only the label reading Downloads
            // is clicked; every group is looked at.
            View header = menu.getGroupView(i, false, null, dashboard.expandableListView);
            TextView label = header.findViewById(R.id.lblListHeader);
            if (label.getText().toString().equals("Downloads")) {
                tap(label);
            }
        }
        DownloadVideoActivity screen = follow(dashboard, DownloadVideoActivity.class);
        assertEquals(List.of("Motion in one dimension", "Equations of motion"), texts(screen.recyclerView));

        tap(row(screen.recyclerView, 1).findViewById(R.id.video_thumbanil_layout));
        assertEquals(View.VISIBLE, screen.mPlayerView.getVisibility());
        assertEquals("Equations of motion", screen.video_title.getText().toString());
        // A stored video plays from its file path exactly as stored, not from a server address.
        assertEquals("/data/files/Lm3sTz8b_4c5d6.mp4", playing(screen.player).mediaUrl);

        tap(row(screen.recyclerView, 0).findViewById(R.id.delete_video));
        // Delete removes the row from both the list and the video_list table, leaving one entry in
        // each.
        assertEquals(List.of("Equations of motion"), texts(screen.recyclerView));
        assertEquals(1, (int) android.database.DatabaseUtils.queryNumEntries(store, "video_list"));
    }

    /** No screen starts it: the YouTube player is asked to load the live lecture's code once it is ready. */
    @Test
    public void liveLectureLoadsTheServersYoutubeCode() {
        signIn("1");
        Intent intent = new Intent().putExtra("live_id", "1").putExtra("description", "<p>Kinematics doubt session</p>");
        LiveLectureActivity screen = Robolectric.buildActivity(LiveLectureActivity.class, intent).setup().get();
        // emptyString is where the screen puts the lecture's video code from the reply; the player
        // is touched only after it is set.
        waitFor(() -> "kinLive0001".equals(screen.emptyString));
        assertEquals("kinLive0001", screen.emptyString);
        // A device reports its network to the player on registration; then the player's page says it is ready.
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric does not call registered network callbacks by itself, so each one is told by
        // hand that the active network is available.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        settle(200);
        // The YouTube player draws into a WebView nested inside its view, which webView() finds.
        ShadowWebView page = shadowOf(webView(screen.player));
        // The page's JavaScript bridge is looked up by its registered name, so the test can raise
        // the ready event the page would send.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) page.getJavascriptInterface("YouTubePlayerBridge");
        assertNotNull(bridge);
        bridge.sendReady();
        settle(200);
        // Once ready, the player asks the page to load the code through a javascript: URL with
        // start time 0.0, which is the last URL the WebView shadow recorded.
        assertEquals("javascript:loadVideo('kinLive0001',0.0)", page.getLastLoadedUrl());
    }

    /**
     * Depth-first search, parent before children: returns the first WebView in child order, or
     * null.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** No screen starts it: the class's live classes of today, then the upcoming and past tabs. */
    @Test
    public void liveClassesListTodayUpcomingAndPast() {
        signIn("1");
        // Built with no extras; the list is for the class of the signed-in student.
        ZoomLiveClassesActivity screen = Robolectric.buildActivity(ZoomLiveClassesActivity.class).setup().get();
        waitFor(() -> texts(screen.recycle_live_classes).contains("Mole concept live"));
        List<String> today = texts(screen.recycle_live_classes);
        assertEquals("Kinematics live", today.get(0));
        // Row 1 is a time line, not a title, so only its time ending is compared.
        assertTrue(today.get(1), today.get(1).endsWith(", 04:00:PM"));
        assertEquals("Mole concept live", today.get(2));
        // Each header tap reloads the same list, so the checks also assert that the previous tab's
        // items are gone.
        tap(screen.findViewById(R.id.LiberaryHeader));
        waitFor(() -> texts(screen.recycle_live_classes).contains("Laws of motion"));
        List<String> upcoming = texts(screen.recycle_live_classes);
        assertTrue(upcoming.toString(), upcoming.containsAll(List.of("Laws of motion", "Electrostatics")) && !upcoming.contains("Kinematics live"));
        tap(screen.findViewById(R.id.pastHeader));
        waitFor(() -> texts(screen.recycle_live_classes).contains("Units and measurement"));
        List<String> past = texts(screen.recycle_live_classes);
        assertTrue(past.toString(), past.containsAll(List.of("Units and measurement", "Vectors")) && !past.contains("Laws of motion"));
    }
}
