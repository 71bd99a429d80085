/*
 * Tests two background paths. The first is the push-message service: it posts a notification whose
 * tap goes through the splash screen. The second is the connectivity receiver: when the network
 * comes back, it sends tests queued in the local quiz database. Both tests work on the shared
 * Application's system services and database. They read back the notification manager, the started
 * activities and the server's chapter_test_results table.
 */
package com.welbefen.iitsafalta.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.NoticeBoardActivity;
import com.welbefen.iitsafalta.activity.SplashActivity;
import com.welbefen.iitsafalta.services.MyFirebaseMessagingService;

import java.util.List;

import app.db.QuizDatabase;
import model.AnswerRecord;
import model.PendingSubmission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends StudentScreenTest {

    /** A push message is posted as a notification; tapping it opens the splash screen, which takes a signed-in student to the notice board. */
    @Test
    public void pushMessageNotifiesAndOpensSplash() {
        Context context = RuntimeEnvironment.getApplication();
        // The message reaches the service as a messaging-event intent whose extras carry the data
        // fields.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("type", "notice").putExtra("title", "Holiday on Friday").putExtra("body", "<p>The centre is closed.</p>");
        // create followed by startCommand runs the service's handling on this thread, so the
        // notification exists as soon as the call returns.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

        List<Notification> posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("10001", notification.getChannelId());
        assertEquals("Holiday on Friday", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Trimmed because the body is turned from HTML into plain text, with its tags dropped,
        // which can leave surrounding whitespace.
        assertEquals("The centre is closed.", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().trim());
        // getSavedIntent reads the intent held by the PendingIntent without firing it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

        // This device is signed in as a student on the server.
        String student = newStudent("1");
        signInOnThisDevice(student);

        // Building the splash screen from the notification's own intent hands it the type that it
        // keeps as notificationType.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // Waits for a dialog that actually has the student_login button, not just any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.student_login) != null);
        assertEquals("notice", splash.notificationType);
        ShadowDialog.getLatestDialog().findViewById(R.id.student_login).performClick();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(NoticeBoardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The notice's notification was never sent; the next message's replaces it and opens with its own type.
        Intent attendance = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("type", "attendance").putExtra("title", "Attendance marked").putExtra("body", "Present today.");
        Robolectric.buildService(MyFirebaseMessagingService.class, attendance).create().startCommand(0, 2);
        // getNotification(0) reads the notification posted under id 0, so the second message sits
        // in the same slot as the first.
        Notification latest = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        // The tap intent carries the message's type as the typeNotification extra.
        assertEquals("attendance", shadowOf(latest.contentIntent).getSavedIntent().getStringExtra("typeNotification"));
    }

    /** A test submitted offline waits in the local queue; when the network comes back it is sent to the server once. */
    @Test
    public void queuedSubmissionIsSentWhenBackOnline() {
        Context context = RuntimeEnvironment.getApplication();
        String student = newStudent("1");
        PendingSubmission pending = new PendingSubmission();
        pending.testId = "2";
        pending.studentId = student;
        pending.subjectName = "Physics";
        pending.testTime = "00:20:00";
        pending.testTimeLeft = "00:05:00";
        pending.testTimeSpent = "00:15:00";
        QuizDatabase database = new QuizDatabase(context);
        // Writes to the app's own database, the same one the receiver reads its queue from.
        database.insertTest(pending);
        // Its question 112 as the instructions stored it, answered 3.
        database.getWritableDatabase().execSQL("INSERT INTO questions (question_id, test_id, test_type, question_title, question_type,"
                + " pvt, nvt, difficulty, status, sort, created_by, created_at, updated_by, updated_at, question_number)"
                + " VALUES (112, 2, 'test', 'Q', 'single', 4, 1, 1, 1, 2, 1, '2025-04-01', 1, 1, 2)");
        // The answer refers to question 112 of test 2, which matches the row inserted above and
        // the pending test.
        AnswerRecord answer = new AnswerRecord();
        answer.questionId = "112";
        answer.testId = "2";
        answer.type = "test";
        answer.questionType = "single";
        answer.answerType = "save";
        // The answer's option value is sent as the option field of the answer list.
        answer.optionValue = "3";
        database.insertAnswer(answer);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default active network is kept so that it can be restored after the offline step.
        NetworkInfo online = connectivity.getActiveNetworkInfo();

        // Still offline: nothing goes out.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Sending CONNECTIVITY_ACTION runs whatever receiver listens for it; with no active
        // network, that receiver must send nothing.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The half-second wait gives a wrongly sent request time to reach the server before the
        // count.
        settle(500);
        assertEquals(0, sent(student));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // An emptied local queue is the sign that the upload finished; a new QuizDatabase reads
        // the current rows.
        waitFor(() -> new QuizDatabase(context).getTests().isEmpty());
        List<JsonObject> results = server.store().table("chapter_test_results").where("student_id", student);
        assertEquals(1, results.size());
        assertEquals("2", results.get(0).get("test_id").getAsString());
        assertEquals("00:15:00", results.get(0).get("total_time_spent").getAsString());
        String sent = results.get(0).get("answerList").getAsString();
        // The answer list arrives as one JSON string, so its fields are matched as text, with the
        // string as the failure message.
        assertTrue(sent, sent.contains("\"question_id\":\"112\"") && sent.contains("\"option\":\"3\""));
        assertEquals(0, new QuizDatabase(context).getTests().size());
        // A receiver has no window to show a loading dialog in.
        assertNull(ShadowDialog.getLatestDialog());

        // A later reconnect has nothing left to send.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(500);
        // Still one row: the first upload emptied the queue, so the third broadcast finds nothing
        // to send.
        assertEquals(1, sent(student));
    }

    /**
     * Counts only this student's rows, so results left by other tests that share the store are not
     * counted.
     */
    private static int sent(String student) {
        return server.store().table("chapter_test_results").where("student_id", student).size();
    }
}
