/*
 * Robolectric tests of a child's notice board and attendance as a parent sees them, run against
 * the stub server's tables. Each test opens a screen with the child's extras and then waits on the
 * activity's own fields (notices, pdfStream, attendanceList). Those fields fill only when the
 * server's reply arrives, so no assertion runs before its waitFor. The attendance test seeds its
 * rows before opening the screen, because the screen asks the server for rows only when it opens.
 */
package com.welbefen.iitsafalta.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChildWiseDetailActivity;
import com.welbefen.iitsafalta.activity.NoticeBoardParentActivity;
import com.welbefen.iitsafalta.activity.StudentAttendanceParentActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The child's notice board (with its attachments) and attendance. */
@RunWith(RobolectricTestRunner.class)
public class NoticeAttendanceTest extends ParentTestBase {

    @Before
    public void signIn() {
        // Runs before every test so each screen finds a signed-in parent in the session. The
        // attendance test calls it again later to switch the session's roll number to a second
        // child.
        signInParent("1", "Demo", "Parent", "100001");
    }

    /**
     * The extras the child hub reads. Both tests pass class id "1", which the notice test expects
     * to yield the class XI notices.
     */
    private static Intent child(String childId, String classId) {
        return new Intent().putExtra("childId", childId).putExtra("childName", "Demo Student").putExtra("class_id", classId);
    }

    @Test
    public void noticeBoardShowsTheClassNoticesAndOpensTheirAttachments() throws Exception {
        ChildWiseDetailActivity hub = open(ChildWiseDetailActivity.class, child("1", "1"));
        hub.findViewById(R.id.view_notice_analysis).performClick();
        // follow waits for the hub to start the board, then builds the board from the intent the
        // hub started it with, so the board sees the same child and class extras.
        NoticeBoardParentActivity board = (NoticeBoardParentActivity) follow(hub);
        // The notices arrive asynchronously from the server. Without this wait the title list
        // would be empty.
        waitFor(() -> board.notices.size() > 0);

        // The class XI notices, newest first.
        List<String> titles = board.notices.stream().map(n -> n.title).toList();
        // An exact list checks two things at once: that only the class's notices are kept and that
        // they are sorted newest first.
        assertEquals(List.of("Winter timetable", "Mock test syllabus", "Parent teacher meeting", "Mock test schedule"), titles);

        // A PDF notice opens the document the server serves.
        RecyclerView list = board.findViewById(R.id.recycle_notice_board);
        // Row 1 ("Mock test syllabus") is the PDF notice. The click goes to the row's inner
        // layout, which holds the listener.
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.linear_layout_view).performClick();
        // pdfStream is set once the PDF is read from the server. Looking up the dialog only after
        // that avoids catching it before the document is there.
        waitFor(() -> board.pdfStream != null);
        Dialog pdf = dialogWith(R.id.pdf_doubt);
        assertTrue(pdf.findViewById(R.id.pdf_doubt).isShown());
        assertNotNull("the PDF attachment is read from the server", board.pdfStream);
        // The dialog's close button must dismiss it, not just hide the PDF view.
        pdf.findViewById(R.id.clsoe_dialog).performClick();
        assertFalse(pdf.isShowing());

        // An image notice shows the picture the server serves (Picasso delivers it in batches
        // after a short delay on its own clock).
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.linear_layout_view).performClick();
        // Row 0 is the image notice. Its dialog is looked up at once, but the picture inside it
        // arrives later.
        ImageView image = dialogWith(R.id.image_notice).findViewById(R.id.image_notice);
        waitFor(() -> {
            // Each poll moves the main looper 250 ms forward, so Picasso's delayed batch is
            // delivered. Without this the drawable never arrives and the wait cannot end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return image.getDrawable() != null;
        });
        assertTrue(image.isShown());
        assertNotNull("the image attachment is loaded from the server", image.getDrawable());

        // The search keeps the notices whose title holds the words.
        SearchView search = board.findViewById(R.id.searchNotice);
        // Passing false filters on the text change without submitting. "Mock test syllabus" and
        // "Mock test schedule" match although they start with a capital M, so two of the four rows
        // stay.
        search.setQuery("mock test", false);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * Inserts one row into the server's attendance table. admission_id holds the roll number the
     * screen filters by, and message holds markup that the screen shows as plain text.
     */
    private static void attendance(String id, String rollNo, String at, String message, String type) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("admission_id", rollNo);
        row.addProperty("datetime", at);
        row.addProperty("message", message);
        row.addProperty("attendance_type", type);
        server.store().table("attendance").insert(row);
    }

    @Test
    public void attendanceListsTheChildsCheckInsNewestFirst() throws Exception {
        // Three rows belong to roll number 100941 and one to 100942, so the first screen must show
        // three rows and leave out the last.
        attendance("941", "100941", "2026-03-02 08:10:00", "<b>Anya</b> checked in", "Check In");
        attendance("942", "100941", "2026-03-02 13:45:00", "<b>Anya</b> checked out", "Check Out");
        attendance("943", "100941", "2026-03-03 08:05:00", "<b>Anya</b> checked in", "Check In");
        attendance("944", "100942", "2026-03-03 08:20:00", "<b>Dev</b> checked in", "Check In");

        // From the dashboard's card: the roll number of the chosen child comes with the intent.
        StudentAttendanceParentActivity screen = open(StudentAttendanceParentActivity.class, new Intent().putExtra("rollno", "100941"));
        waitFor(() -> screen.attendanceList.size() > 0);
        RecyclerView list = screen.findViewById(R.id.recycle_notice_board);
        List<String> texts = visibleTexts(list);
        // 3 of the 4 seeded rows shows the filter by roll number. The texts are included in the
        // message so a failure shows what was on screen.
        assertEquals(texts.toString(), 3, list.getAdapter().getItemCount());
        assertEquals("Anya checked in", texts.get(1));
        // The first visible text is the newest row's date, 2026-03-03 shown as "03 March 2026".
        // The text after it is that row's message with its bold tags rendered away.
        assertTrue(texts.toString(), texts.get(0).startsWith("03 March 2026"));
        assertFalse(texts.toString(), texts.contains("Dev checked in"));

        // Only row 942 holds "checked out", so one row stays.
        screen.searchNotice.setQuery("checked out", false);
        assertEquals(1, list.getAdapter().getItemCount());

        // From the child hub: no extra, so the roll number the dashboard kept in the session.
        signInParent("1", "Demo", "Parent", "100942");
        ChildWiseDetailActivity hub = open(ChildWiseDetailActivity.class, child("1", "1"));
        hub.student_attendance.performClick();
        StudentAttendanceParentActivity fromHub = (StudentAttendanceParentActivity) follow(hub);
        waitFor(() -> fromHub.attendanceList.size() > 0);
        assertEquals(1, fromHub.attendanceList.size());
        assertTrue(visibleTexts(fromHub.recycle_notice_board).contains("Dev checked in"));
    }
}
