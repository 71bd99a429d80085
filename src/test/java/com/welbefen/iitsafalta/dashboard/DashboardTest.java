/*
 * Checks the main dashboard against the stub server's seeded data and against students made per
 * test. It covers the seeded student's class, subjects and history, and the subscription reminder
 * of a paid student. It also covers the offer pop-up in its three forms, the server-driven drawer,
 * class switching, recent PDFs, sharing, logout and the exit prompt. Each test signs a student in,
 * builds the activity through dashboard() and waits with waitFor before asserting on widgets and,
 * where the app writes, on the server's tables. Tests that expect the offer or the reminder open
 * the dashboard with the splash extra.
 */
package com.welbefen.iitsafalta.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.BarData;
import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ContactUsActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.SplashActivity;

import core.MediaPlayer;
import model.DashboardItem;
import model.SubjectItem;
import session.SessionManager;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends StudentScreenTest {

    /**
     * setup() creates, starts and resumes the dashboard, and the second of settling lets its first
     * requests answer; anything an assertion depends on is still waited for by the caller.
     */
    private static MainDashboardActivity dashboard(boolean fromSplash) {
        Intent intent = new Intent();
        if (fromSplash) {
            // Only this extra with this value marks an opening from the splash screen; without it,
            // neither the offer nor the reminder is expected.
            intent.putExtra("from", "Splash");
        }
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class, intent).setup().get();
        settle(1000);
        return dashboard;
    }

    /** The dashboard opened from the splash screen, once the offer it asks for has popped up. */
    private static MainDashboardActivity withOffer() {
        MainDashboardActivity dashboard = dashboard(true);
        // offerImage stays null until the offer's reply builds the dialog, so it signals that the
        // pop-up exists, even for a text offer.
        waitFor(() -> dashboard.offerImage != null);
        return dashboard;
    }

    /** The demo student's dashboard: class XI subjects, mentor videos, recently watched videos and read PDFs, unread count and watch-time chart. */
    @Test
    public void dashboardShowsTheStudentsClassAndHistory() {
        // Signs in the seeded demo student rather than a new one, because the history asserted
        // below comes from the stub's seed data.
        signIn("1");
        MainDashboardActivity dashboard = dashboard(false);

        List<String> shown = List.of("Demo", "XI", "Physics", "Chemistry", "Mathematics", "Biology",
                "2 Video(s)", "How to plan your preparation", "Handling exam stress",
                "Equations of motion", "Motion in one dimension", "Velocity and acceleration", "Distance and displacement");
        // Texts and chart are waited for in one condition, so that none of the assertions below
        // runs on a half-loaded screen.
        waitFor(() -> visibleTexts(dashboard.getWindow().getDecorView()).containsAll(shown) && dashboard.barchart.getData() != null);
        List<String> texts = visibleTexts(dashboard.getWindow().getDecorView());
        // The whole list is the failure message, so a failure shows everything that was on screen.
        assertTrue(texts.toString(), texts.containsAll(shown));
        assertEquals("3", dashboard.txtnotificationcount.getText().toString());
        // Two days of watching: 30.5 minutes on the 10th, 45.25 on the 11th.
        BarData chart = dashboard.barchart.getData();
        assertEquals(List.of("10 Dec", "11 Dec"), chart.getXVals());
        // The 0.01 tolerance allows for float rounding of the minutes read from the reply.
        assertEquals(30.5f, chart.getDataSetByIndex(0).getYVals().get(0).getVal(), 0.01f);
        assertEquals(45.25f, chart.getDataSetByIndex(0).getYVals().get(1).getVal(), 0.01f);
    }

    /** A paid student opening the app gets the days left of the subscription as a banner and a dialog; a free one does not. */
    @Test
    public void paidStudentIsRemindedOfTheSubscriptionEnd() {
        String paid = newStudent("4");
        // The end date expected below assumes markPaid gives a subscription that ends one year
        // from today.
        server.markPaid(paid);
        signIn(paid);
        MainDashboardActivity dashboard = dashboard(true);
        // LocalDate.toString gives the yyyy-mm-dd form, which the banner text must start with.
        LocalDate end = LocalDate.now().plusYears(1);
        waitFor(() -> dashboard.message_remaining_days.getText().toString().startsWith("Your subscription ends on " + end));
        assertTrue(dashboard.message_remaining_days.getText().toString().startsWith("Your subscription ends on " + end));
        // between counts whole days, for example 365 over a year without a leap day and 366 over
        // one with it; the dialog's title must carry the same number.
        long days = ChronoUnit.DAYS.between(LocalDate.now(), end);
        assertNotNull(showing(days + " days left in your subscription"));
    }

    /** The class's newest offer pops up on opening: a picture, a video behind its thumbnail (closing it records the viewing) or a text. */
    @Test
    public void offerPopsUpAsImageVideoOrText() {
        // Students made from "1", "2" and "3" each receive a different offer kind: a picture, a
        // video and a text.
        signIn(newStudent("1"));
        MainDashboardActivity dashboard = withOffer();
        assertEquals(View.VISIBLE, dashboard.offerImage.getVisibility());
        assertEquals(View.GONE, dashboard.offerText.getVisibility());
        assertEquals(View.GONE, dashboard.offerPlayer.getVisibility());
        // A free student gets no subscription reminder.
        assertEquals("", dashboard.message_remaining_days.getText().toString());

        // A second new student, signed in within the same test, gets the video offer.
        String student = newStudent("2");
        signIn(student);
        dashboard = withOffer();
        // Taken before any click, so this is the offer dialog and not something opened later.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dashboard.offerPlayer.getVisibility());
        // Clicking the thumbnail image swaps in the player.
        dashboard.offerImage.performClick();
        assertEquals(View.VISIBLE, dashboard.offerPlayer.getVisibility());
        // The first playlist item carries the offer's media address as the server sent it.
        assertEquals("offer-crash-course", ((MediaPlayer) dashboard.offerPlayerController).getPlaylist().get(0).mediaUrl);
        offer.findViewById(R.id.close_dialog).performClick();
        // Closing sends the viewing record as a request of its own, so the test waits for the
        // server row and not for the dialog.
        waitFor(() -> !server.store().table("notification_activity").where("student_id", student).isEmpty());
        assertFalse(offer.isShowing());
        // Exactly one matching row shows that closing records the viewing once, with the offer's
        // type and title.
        assertEquals(1, server.store().table("notification_activity").find(r -> r.get("student_id").getAsString().equals(student)
                && r.get("type").getAsString().equals("Offer") && r.get("title").getAsString().equals("Board exam crash course")).size());

        signIn(newStudent("3"));
        dashboard = withOffer();
        assertEquals(View.VISIBLE, dashboard.offerText.getVisibility());
        // The text offer is HTML loaded into a WebView, so its loaded data is searched instead of
        // rendered views.
        assertTrue(shadowOf(dashboard.offerText).getLastLoadDataWithBaseURL().data.contains("The dropper batch starts in April."));
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog()).contains("Dropper batch"));
    }

    /** The menu button opens the drawer with the server's menu; JEE Shikhar is left out for class XI only; an entry opens its screen. */
    @Test
    public void drawerMenuComesFromTheServer() {
        signIn(newStudent("1"));
        MainDashboardActivity dashboard = dashboard(false);
        List<String> names = openDrawer(dashboard);
        assertTrue(dashboard.drawer.isDrawerOpen(Gravity.START));
        assertEquals("XI Grade", dashboard.classUserText.getText().toString());
        assertTrue(names.toString(), names.containsAll(List.of("Profile", "Notice Board", "Contact Us", "Share The App")));
        // Class XI leaves out JEE Shikhar; switchClassReloadsSubjectsAndMenu checks that class XII
        // gets it.
        assertFalse(names.contains("JEE Shikhar"));
        // drawerEntry yields the intent the entry would start, so only its target class is
        // compared.
        assertEquals(ContactUsActivity.class.getName(), drawerEntry(dashboard, "Contact Us").getComponent().getClassName());
    }

    /** The class picker lists the classes a student may switch to; picking one stores it and reloads the subjects and the menu for it. */
    @Test
    public void switchClassReloadsSubjectsAndMenu() {
        signIn(newStudent("1"));
        MainDashboardActivity dashboard = dashboard(false);
        dashboard.findViewById(R.id.change_class_laayout).performClick();
        Dialog picker = showing("Select Class");
        // Dropper is the last class in the list, so once it appears the list is complete.
        waitFor(() -> visibleTexts(picker).contains("Dropper"));
        // Classes XI, XII and Dropper see one another only.
        assertEquals(List.of("Select Class", "XI", "XII", "Dropper"), visibleTexts(picker));

        RecyclerView classes = picker.findViewById(R.id.recycle_spinner_list);
        // Position 1 is XII, the row after XI; the dialog's title is not a row of the list.
        tap(classes, 1);
        // All three must hold together: the subjects are refilled, the first subject is id 5 (from
        // XII, not XI), and the menu has been reloaded with JEE Shikhar.
        waitFor(() -> !dashboard.subjectList.isEmpty() && "5".equals(((SubjectItem) dashboard.subjectList.get(0)).subjectId)
                && dashboard.classSubjects.stream().anyMatch(item -> item.name.equals("JEE Shikhar")));
        assertFalse(picker.isShowing());
        // The pick is stored in the session as class id 2 for XII, so later screens use it.
        assertEquals("2", SessionManager.getInstance(dashboard).getClassId());
        assertEquals("XII", SessionManager.getInstance(dashboard).getClassName());
        assertEquals("XII", dashboard.class_id.getText().toString());
        List<String> subjects = new ArrayList<>();
        for (Object subject : dashboard.subjectList) {
            subjects.add(((SubjectItem) subject).subjectId);
        }
        assertEquals(List.of("5", "6", "7"), subjects);
        // The menu now holds JEE Shikhar, which class XI does not get.
        boolean jee = false;
        for (DashboardItem item : dashboard.classSubjects) {
            jee |= item.name.equals("JEE Shikhar");
        }
        assertTrue(jee);
    }

    /** Classes IX and X exclude each other from the picker. */
    @Test
    public void classPickerOfClassIxLeavesOutClassX() {
        // The picker lists the student's own class too, as the XI list above shows, so this class
        // IX student sees IX but not X.
        signIn(newStudent("4"));
        MainDashboardActivity dashboard = dashboard(false);
        dashboard.findViewById(R.id.change_class_laayout).performClick();
        // IX comes last, so waiting for it waits for the whole list.
        waitFor(() -> visibleTexts(showing("Select Class")).contains("IX"));
        assertEquals(List.of("Select Class", "XI", "XII", "Dropper", "IX"), visibleTexts(showing("Select Class")));
    }

    /** A recently read PDF opens in a dialog that streams it from its address. */
    @Test
    public void recentPdfOpensInADialog() {
        signIn("1");
        MainDashboardActivity dashboard = dashboard(false);
        // The row exists only after the reply has filled the list and the recycler has laid it
        // out.
        waitFor(() -> dashboard.recycle_view_recent_pdf.getLayoutManager().findViewByPosition(0) != null);
        tap(dashboard.recycle_view_recent_pdf, 0);
        // pdfView is null until the tap opens the dialog, and its page count stays 0 until the
        // stream has been read.
        waitFor(() -> dashboard.pdfView != null && dashboard.pdfView.getPageCount() > 0);
        // The newest read topic's material on the server is a PDF of 5 pages; the loading dialog closes once it is read.
        assertTrue(dashboard.pdfView.isShown());
        assertEquals(5, dashboard.pdfView.getPageCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Share The App hands a Play Store link to a chooser. */
    @Test
    public void shareTheAppSendsTheStoreLink() {
        signIn(newStudent("1"));
        MainDashboardActivity dashboard = dashboard(false);
        // No server call is involved, so the chooser is already queued when the click returns and
        // no waiting is needed.
        dashboard.findViewById(R.id.share_app).performClick();
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.welbefen.iitsafalta"));
    }

    /** Logging out signs this device out on the server, clears the session's login and goes back to the splash screen. */
    @Test
    public void logoutClearsTheSessionAndReturnsToSplash() {
        String student = newStudent("1");
        // The returned row is read again after logout, so the server's change shows through this
        // same object.
        JsonObject device = signInOnThisDevice(student);
        signIn(student);
        MainDashboardActivity dashboard = dashboard(false);
        dashboard.btnlogout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes_logout).performClick();
        // The splash screen is started only after the logout reply, so its start marks the
        // server's answer; peek leaves the intent in the queue for the assertion below.
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals("no", device.get("is_login").getAsString());
        // The default of true makes a missing flag fail as well; only a stored false passes.
        assertFalse(SessionManager.getInstance(dashboard).prefs.getBoolean("islogin", true));
        assertEquals(SplashActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
    }

    /** Back asks before leaving the app; No stays, Yes closes it. */
    @Test
    public void backAsksBeforeExiting() {
        signIn(newStudent("1"));
        MainDashboardActivity dashboard = dashboard(false);
        dashboard.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(exit).contains("Are you sure you want to exit the application?"));
        // The negative button is No; it only dismisses the dialog.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(dashboard.isFinishing());
        // A second back press opens a new dialog, and its positive Yes button finishes the
        // activity.
        dashboard.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.isFinishing());
    }
}
