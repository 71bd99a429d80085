/*
 * Tests the notice board, the notification inbox and the class schedules, each reached from the
 * dashboard as a user would reach it. fromDashboard performs a dashboard action, checks which
 * screen it asked to start, and builds that screen from the same intent so that its extras carry
 * over. rows() forces a layout so the recycler has child views to click. The inbox test follows
 * one tap through to the server's read and viewing tables, the row colours and the dashboard's
 * unread count.
 */
package com.welbefen.iitsafalta.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.NoticeBoardActivity;
import com.welbefen.iitsafalta.activity.NotificationActivity;
import com.welbefen.iitsafalta.activity.NormalNotificationActivity;
import com.welbefen.iitsafalta.activity.YouTubeDialogActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoticesTest extends StudentScreenTest {

    /** The screen the dashboard starts when the user does what {@code action} does. */
    private static <T extends Activity> T fromDashboard(Class<T> screen, java.util.function.Consumer<MainDashboardActivity> action) {
        // There is no settle before the action, so an action passed in must work on the screen
        // exactly as setup leaves it.
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        action.accept(dashboard);
        // getNextStartedActivity takes the intent off the queue, so a second call would see the
        // next start instead.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the captured intent keeps any extras the dashboard put on it.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        settle(1000);
        return activity;
    }

    /** The titles the notice list holds, and (after a layout pass) its first row. */
    private static List<String> rows(NoticeBoardActivity board) {
        // measure(0, 0) is an UNSPECIFIED spec, and the fixed 480 by 800 box then gives the
        // recycler room to bind rows; after this, getChildAt(0) is the first listed notice.
        board.recycle_notice_board.measure(0, 0);
        board.recycle_notice_board.layout(0, 0, 480, 800);
        List<String> titles = new java.util.ArrayList<>();
        // Titles come from the adapter's list, not from the child views, so they follow the search
        // filter and not what fits on screen.
        for (model.AttendanceItem notice : board.noticeBoardAdapter.notices) {
            titles.add(notice.title);
        }
        return titles;
    }

    /** The notice board lists the class's notices newest first, narrows them by title, and opens a PDF or a picture attachment. */
    @Test
    public void noticeBoardListsSearchesAndOpensAttachments() {
        // The seeded demo student is used, because the four notices asserted below belong to its
        // class.
        signIn("1");
        NoticeBoardActivity board = fromDashboard(NoticeBoardActivity.class,
                d -> d.bottom_navigation.setSelectedItemId(R.id.navigation_notice_board));
        // board.notices fills when the reply arrives; rows() reads the adapter's list, which is
        // built from it.
        waitFor(() -> !board.notices.isEmpty());
        assertEquals(List.of("Winter timetable", "Mock test syllabus", "Parent teacher meeting", "Mock test schedule"), rows(board));

        // false filters without submitting; the match ignores case, so MOCK finds both Mock
        // titles.
        board.searchNotice.setQuery("MOCK", false);
        assertEquals(List.of("Mock test syllabus", "Mock test schedule"), rows(board));

        // The syllabus is a PDF of 2 pages.
        board.recycle_notice_board.getChildAt(0).findViewById(R.id.linear_layout_view).performClick();
        // The page count stays 0 until the attachment's bytes have been read.
        waitFor(() -> board.pdfView.getPageCount() > 0);
        assertTrue(board.pdfView.isShown());
        assertEquals(2, board.pdfView.getPageCount());

        // Clearing the query brings back all four notices, and the first row is again the newest
        // notice, whose attachment is a picture.
        board.searchNotice.setQuery("", false);
        assertEquals(4, rows(board).size());
        board.recycle_notice_board.getChildAt(0).findViewById(R.id.linear_layout_view).performClick();
        // The same dialog layout holds both kinds of attachment; a picture shows image_notice and
        // hides the PDF view.
        Dialog image = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, image.findViewById(R.id.image_notice).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.pdf_doubt).getVisibility());
    }

    /** The bell opens the inbox; opening a video notification marks it read on the server and plays it in the YouTube dialog. */
    @Test
    public void inboxMarksReadAndPlaysVideoNotification() {
        String student = newStudent("1");
        signIn(student);
        NormalNotificationActivity inbox = fromDashboard(NormalNotificationActivity.class,
                d -> d.findViewById(R.id.imgnotification).performClick());
        // noticeList fills from the inbox's first reply.
        waitFor(() -> !inbox.noticeList.isEmpty());
        List<String> titles = new java.util.ArrayList<>();
        for (model.AttendanceItem n : inbox.noticeList) {
            // A status of 0 marks a notification as unread; a new student starts with all three
            // unread.
            titles.add(n.title + ":" + n.status);
        }
        assertEquals(List.of("Test reminder:0", "Mentor talk:0", "New study material:0"), titles);

        // Kept only for an identity check: a different adapter object shows that the list was
        // bound again.
        RecyclerView.Adapter<?> unread = inbox.recycle_notice_board.getAdapter();
        // Position 1 is Mentor talk, the video notification.
        tap(inbox.recycle_notice_board, 1);
        // The read's answer binds the list again; the viewing record is a request of its own.
        waitFor(() -> inbox.recycle_notice_board.getAdapter() != unread
                && !server.store().table("notification_activity").where("student_id", student).isEmpty());
        Intent video = shadowOf(inbox).getNextStartedActivity();
        assertEquals(YouTubeDialogActivity.class.getName(), video.getComponent().getClassName());
        // The code travels as the youtube_code extra and is read into youtubeCode when the dialog
        // activity is created.
        assertEquals("mentorTalk01", video.getStringExtra("youtube_code"));
        assertEquals("mentorTalk01", Robolectric.buildActivity(YouTubeDialogActivity.class, video).setup().get().youtubeCode);
        // notification_id 2 is the tapped row, and exactly one read row shows it was marked once.
        assertEquals(1, server.store().table("notification_reads").find(r -> r.get("student_id").getAsString().equals(student)
                && r.get("notification_id").getAsString().equals("2")).size());
        assertEquals(1, server.store().table("notification_activity").find(r -> r.get("student_id").getAsString().equals(student)
                && r.get("type").getAsString().equals("notification")).size());
        // Read rows turn white, unread ones stay grey.
        inbox.recycle_notice_board.measure(0, 0);
        // The layout pass creates the rows at positions 0 and 1, so findViewByPosition can return
        // them.
        inbox.recycle_notice_board.layout(0, 0, 480, 800);
        assertEquals(Color.WHITE, background(inbox, 1));
        assertEquals(Color.parseColor("#4d707070"), background(inbox, 0));

        // The dashboard's unread count follows.
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        // Three unread minus the one just read leaves 2; a fresh dashboard loads the count from
        // the server.
        waitFor(() -> "2".equals(dashboard.txtnotificationcount.getText().toString()));
        assertEquals("2", dashboard.txtnotificationcount.getText().toString());
    }

    private static int background(NormalNotificationActivity inbox, int position) {
        // Expects the row to exist and its background to be a plain ColorDrawable, so callers run
        // a layout pass first.
        View row = inbox.recycle_notice_board.getLayoutManager().findViewByPosition(position);
        return ((ColorDrawable) row.findViewById(R.id.layout_background).getBackground()).getColor();
    }

    /** The drawer's Notifications opens the class schedules, each a PDF shown in a browser tab. */
    @Test
    public void classSchedulesOpenInABrowserTab() {
        signIn(newStudent("1"));
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        settle(1000);
        openDrawer(dashboard);
        // The entry's intent is used directly, without clicking the entry.
        NotificationActivity schedules = Robolectric.buildActivity(NotificationActivity.class, drawerEntry(dashboard, "Notifications")).setup().get();

        schedules.findViewById(R.id.schedule_class_11).performClick();
        Intent tab = shadowOf(schedules).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // EXTRA_SESSION is what sets a Custom Tabs intent apart from a plain browser view.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertTrue(tab.getDataString().endsWith("Schedule-for-Class-11th-Students-2020-21.pdf"));
        // Idling between the clicks lets the first launch finish before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        schedules.findViewById(R.id.schedule_class_12).performClick();
        assertTrue(shadowOf(schedules).getNextStartedActivity().getDataString().endsWith("revised_schedule_for_12th.pdf"));
    }
}
