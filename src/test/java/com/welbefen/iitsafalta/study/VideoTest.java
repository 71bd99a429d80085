/*
 * Opens JWPlayerViewExample from the kinematics hub's video tab and checks the player the screen
 * built, its single-item playlist and the server address it plays. It also checks what the screen
 * records: watch time sent on leaving, a viewed status once the tick counter reaches 600, ratings,
 * and a download kept in the local store until its removal is confirmed. Every screen is built
 * through open, which records its controller in `opened`. After each test, closeScreens takes
 * those screens through pause, stop and destroy and resets the static downloadProgress, so no
 * timer or counter carries into the next test. playing asserts autostart and a one-item playlist
 * before returning that item, and manifest gives the expected streaming address for a media id.
 */
package com.welbefen.iitsafalta.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.JWPlayerViewExample;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;

import app.db.QuizDatabase;
import app.playlist.PlaylistItem;
import core.MediaPlayer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Watching a chapter video: the player the screen holds, watch time, viewed status, rating, download. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends StudyBase {
    /**
     * Filled only by open; screens built any other way are not torn down by closeScreens.
     */
    private final List<ActivityController<JWPlayerViewExample>> opened = new ArrayList<>();

    /** Closes the screens, whose watch timers would otherwise tick on into later tests. */
    @After
    public void closeScreens() {
        for (ActivityController<JWPlayerViewExample> screen : opened) {
            // pause, stop, destroy follows the activity lifecycle order, so each screen's teardown
            // callbacks run as on a device.
            screen.pause().stop().destroy();
        }
        // downloadProgress is static and acts as the watch counter, so a value left near 600 would
        // mark the next test's video viewed early.
        JWPlayerViewExample.downloadProgress = 0;
    }

    /** Taps a video row of the kinematics hub ("Concept Videos") and opens the player screen it starts. */
    private JWPlayerViewExample openFromHub(int row) {
        // "video" opens the hub on its video tab, whose list is recycle_chapter_video.
        SubjectChapterVIewActivity hub = StudyMaterialTest.hub("1", "kinematics", "video");
        waitFor(() -> rows(hub.recycle_chapter_video) > row);
        tapRow(hub.recycle_chapter_video, row);
        // The started intent is taken instead of using follow, so open can build the screen with
        // its own controller and record it for teardown.
        Intent intent = shadowOf(hub).getNextStartedActivity();
        return open(intent);
    }

    private JWPlayerViewExample open(Intent intent) {
        // setup() resumes the screen, which is why the player is later found RESUMED.
        ActivityController<JWPlayerViewExample> screen = Robolectric.buildActivity(JWPlayerViewExample.class, intent).setup();
        opened.add(screen);
        // The reply of the video's details (or of the stored copy's view) sets mediaId last.
        waitFor(() -> !screen.get().mediaId.isEmpty());
        // Once mediaId is set, the details reply has been applied, so titles, playlist and ids are
        // ready to assert.
        return screen.get();
    }

    private static PlaylistItem playing(JWPlayerViewExample screen) {
        // The player the view hands out is cast to the MediaPlayer type, whose autostart, playlist
        // and state the tests read.
        MediaPlayer player = (MediaPlayer) screen.mPlayerView.getPlayer();
        assertTrue(player.getAutostart());
        assertEquals(1, player.getPlaylist().size());
        // Returns the playlist's only item; the assertions above fail the test on any other
        // playlist size or without autostart.
        return player.getPlaylist().get(0);
    }

    private static String manifest(String media) {
        // For media "Lm3sTz8b" this gives the server's base URL followed by
        // "/manifests/Lm3sTz8b.m3u8".
        return server.baseUrl() + "/manifests/" + media + ".m3u8";
    }

    @Test
    public void chapterVideoSetsUpThePlayerWithTheServersAddressAndReportsWatchTime() {
        String student = signInNew("710021", "9710000021", false).studentId;
        // Hub row 1 is "Equations of motion", whose video id is "2".
        JWPlayerViewExample screen = openFromHub(1);

        assertEquals("Equations of motion", screen.video_title.getText().toString());
        assertEquals("The three equations of uniformly accelerated motion.", screen.video_intro.getText().toString());
        // The related list shows the two titles other than the one playing.
        assertEquals(List.of("Motion in one dimension", "Projectile motion"), texts(screen.recyclerView));
        // The player the screen holds is the one its JWPlayerView built, set up with the server's address.
        MediaPlayer player = (MediaPlayer) screen.mPlayerView.getPlayer();
        // The screen's own player field and the view's player are the same object, so calls
        // through either reach one player.
        assertSame(screen.player, player);
        assertEquals(MediaPlayer.State.RESUMED, player.state);
        PlaylistItem item = playing(screen);
        assertEquals(manifest("Lm3sTz8b"), item.mediaUrl);
        assertEquals("Equations of motion", item.title);
        // mediaId, set last from the details reply, matches the manifest in the playlist.
        assertEquals("Lm3sTz8b", screen.mediaId);

        // Leaving the screen sends the watch time, which reaches the server asynchronously.
        screen.onBackPressed();
        waitFor(() -> server.store().table("video_activity").last("student_id", student) != null);
        JsonObject watched = server.store().table("video_activity").last("student_id", student);
        assertEquals("2", watched.get("video_id").getAsString());
        // The times sent equal the screen's own startTime and endTime fields, so nothing is
        // reformatted on the way.
        assertEquals(screen.startTime, watched.get("start_time").getAsString());
        assertEquals(screen.endTime, watched.get("end_time").getAsString());
    }

    /** The video counts as viewed when the watch counter reaches 600 one-second ticks, not before. */
    @Test
    public void videoIsMarkedViewedAfterSixHundredSeconds() {
        String student = signInNew("710022", "9710000022", false).studentId;
        JWPlayerViewExample screen = openFromHub(0);
        // Setting the counter to 590 stands in for ten minutes of ticks; about one second of ticks
        // leaves it near 591, still below 600, so no status is sent yet.
        JWPlayerViewExample.downloadProgress = 590;
        settle(1100);
        assertTrue(server.store().table("study_view_status").find(r -> r.get("student_id").getAsString().equals(student)).isEmpty());
        // From 599 the next one-second tick reaches 600 and sends the viewed status.
        JWPlayerViewExample.downloadProgress = 599;
        waitFor(() -> !server.store().table("study_view_status").find(r -> r.get("student_id").getAsString().equals(student)).isEmpty());
        List<JsonObject> viewed = server.store().table("study_view_status").find(r -> r.get("student_id").getAsString().equals(student));
        // Exactly one status row exists for this student once the counter crosses 600.
        assertEquals(1, viewed.size());
        assertEquals("video", viewed.get(0).get("type").getAsString());
        // type_id is the screen's videoId, so the status names the video that was playing.
        assertEquals(screen.videoId, viewed.get(0).get("type_id").getAsString());
    }

    /** Related videos: a paid one shows the plan dialog to an unpaid student; a free one plays after the watch time is sent. */
    @Test
    public void relatedVideosGatePaidOnesAndPlayFreeOnes() {
        String student = signInNew("710023", "9710000023", false).studentId;
        JWPlayerViewExample screen = openFromHub(1);
        // The dialog from before the tap is kept to prove that a new plan dialog opened.
        Dialog before = ShadowDialog.getLatestDialog();
        // Related row 1 is paid; its thumbnail layout is the tap target.
        tap(row(screen.recyclerView, 1).findViewById(R.id.video_thumbanil_layout));
        Dialog plan = ShadowDialog.getLatestDialog();
        assertNotSame(before, plan);
        assertTrue(plan.isShowing() && plan.findViewById(R.id.subscribe_now) != null);
        // The playlist still holds the first video, so the paid tap switched nothing.
        assertEquals(manifest("Lm3sTz8b"), playing(screen).mediaUrl);

        // Related row 0 is free and plays in the same screen.
        tap(row(screen.recyclerView, 0).findViewById(R.id.video_thumbanil_layout));
        // Both the new title and the watch-time row are awaited, because each arrives through its
        // own asynchronous step.
        waitFor(() -> screen.video_title.getText().toString().equals("Motion in one dimension")
                && server.store().table("video_activity").last("student_id", student) != null);
        assertEquals("Motion in one dimension", screen.video_title.getText().toString());
        assertEquals(manifest("Kq7vPx2a"), playing(screen).mediaUrl);
        // video_id "2" is the video left behind, so the watch time is sent for the outgoing video
        // before the switch.
        assertEquals("2", server.store().table("video_activity").last("student_id", student).get("video_id").getAsString());
    }

    @Test
    public void videoRatingNeedsTextThenReachesTheServer() {
        String student = signInNew("710024", "9710000024", false).studentId;
        JWPlayerViewExample screen = openFromHub(0);
        int ratings = server.store().table("study_ratings").size();

        tap(screen.findViewById(R.id.rating_video));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating)).setRating(5);
        // Stars without text give the text field's error.
        tap(dialog.findViewById(R.id.submit_review));
        assertEquals("Please write something", ((EditText) dialog.findViewById(R.id.review_video_description)).getError().toString());
        settle(300);
        // The count is unchanged after a settle, so the refused submit sent nothing.
        assertEquals(ratings, server.store().table("study_ratings").size());

        Dialog first = dialog;
        tap(screen.findViewById(R.id.rating_video));
        dialog = ShadowDialog.getLatestDialog();
        // A new dialog opens on each tap, as in the study rating.
        assertNotSame(first, dialog);
        ((RatingBar) dialog.findViewById(R.id.rating)).setRating(5);
        ((EditText) dialog.findViewById(R.id.review_video_description)).setText("Well explained");
        tap(dialog.findViewById(R.id.submit_review));
        waitFor(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        JsonObject rating = server.store().table("study_ratings").last("student_id", student);
        assertEquals("video", rating.get("type").getAsString());
        // type_id "1" is the video of hub row 0.
        assertEquals("1", rating.get("type_id").getAsString());
        // The RatingBar's float 5 is sent as "5.0".
        assertEquals("5.0", rating.get("rating").getAsString());
    }

    /** Download keeps the server's file in the local store; the screen then plays that file until its removal is confirmed. */
    @Test
    public void downloadedVideoPlaysFromTheLocalStoreUntilRemoved() throws Exception {
        signInNew("710025", "9710000025", false);
        JWPlayerViewExample screen = openFromHub(1);
        // An installed app carries its signing certificate, which the download token hashes.
        shadowOf(screen.getPackageManager()).getInternalMutablePackageInfo(screen.getPackageName()).signatures =
                new Signature[] {new Signature("3082010a30820173a003020102")};
        // The download needs the signature set above, because the token is hashed from it.
        tap(screen.download_video);
        // The toast is awaited, since the file is fetched and written asynchronously.
        waitFor(() -> "File downloaded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("File downloaded", ShadowToast.getTextOfLatestToast());
        String path;
        // The local store keys the downloaded video by id "2", keeping its title and the saved
        // file's path.
        try (Cursor row = new QuizDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT video_title, video_path FROM video_list WHERE video_id=?", new String[] {"2"})) {
            assertTrue(row.moveToNext());
            assertEquals("Equations of motion", row.getString(0));
            path = row.getString(1);
        }
        File file = new File(path);
        // The saved file's text holds the server's media line for "Lm3sTz8b", read as ASCII.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII).contains("media Lm3sTz8b"));

        // A second screen with the same intent finds the stored copy, so its playlist holds the
        // local path and its download action is "remove".
        JWPlayerViewExample again = open(screen.getIntent());
        assertEquals(path, playing(again).mediaUrl);
        assertEquals("remove", again.downloadAction);

        tap(again.download_video);
        // no_delete closes the confirmation and keeps the file.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.no_delete));
        assertTrue(file.exists());
        tap(again.download_video);
        // yes_delete deletes the file, removes the store row and switches playback back to the
        // streamed manifest.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes_delete));
        assertFalse(file.exists());
        // The player's switch back is asynchronous, so its playlist address is awaited before the
        // store is checked.
        waitFor(() -> ((MediaPlayer) again.mPlayerView.getPlayer()).getPlaylist().get(0).mediaUrl.equals(manifest("Lm3sTz8b")));
        try (Cursor row = new QuizDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT * FROM video_list WHERE video_id=?", new String[] {"2"})) {
            // No video_list row is left for id "2".
            assertFalse(row.moveToNext());
        }
        assertEquals(manifest("Lm3sTz8b"), playing(again).mediaUrl);
    }
}
