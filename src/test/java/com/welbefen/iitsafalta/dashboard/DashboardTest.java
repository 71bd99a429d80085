package com.welbefen.iitsafalta.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

import com.github.mikephil.charting.data.BarData;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ContactUsActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;

import core.MediaPlayer;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends StudentScreenTest {

    private static MainDashboardActivity dashboard(boolean fromSplash) {
        Intent intent = new Intent();
        if (fromSplash) {
            intent.putExtra("from", "Splash");
        }
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class, intent).setup().get();
        settle(1500);
        return dashboard;
    }

    /** The demo student's dashboard: class XI subjects, mentor videos, recently watched videos and read PDFs, unread count and watch-time chart. */
    @Test
    public void dashboardShowsTheStudentsClassAndHistory() {
        signIn("1");
        MainDashboardActivity dashboard = dashboard(false);

        List<String> texts = visibleTexts(dashboard.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Demo", "XI", "Physics", "Chemistry", "Mathematics", "Biology",
                "2 Video(s)", "How to plan your preparation", "Handling exam stress",
                "Equations of motion", "Motion in one dimension", "Velocity and acceleration", "Distance and displacement")));
        assertEquals("3", dashboard.txtnotificationcount.getText().toString());
        // Two days of watching: 30.5 minutes on the 10th, 45.25 on the 11th.
        BarData chart = dashboard.barchart.getData();
        assertEquals(List.of("10 Dec", "11 Dec"), chart.getXVals());
        assertEquals(30.5f, chart.getDataSetByIndex(0).getYVals().get(0).getVal(), 0.01f);
        assertEquals(45.25f, chart.getDataSetByIndex(0).getYVals().get(1).getVal(), 0.01f);
    }

    /** A paid student opening the app gets the days left of the subscription as a banner and a dialog; a free one does not. */
    @Test
    public void paidStudentIsRemindedOfTheSubscriptionEnd() {
        String paid = newStudent("4");
        server.markPaid(paid);
        signIn(paid);
        MainDashboardActivity dashboard = dashboard(true);
        String endDate = java.time.LocalDate.now().plusYears(1).toString();
        assertTrue(dashboard.message_remaining_days.getText().toString().startsWith("Your subscription ends on " + endDate));
        boolean shown = false;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            shown |= d.isShowing() && visibleTexts(d).stream().anyMatch(t -> t.endsWith("days left in your subscription"));
        }
        assertTrue(shown);
    }

    /** The class's newest offer pops up on opening: a picture, a video behind its thumbnail (closing it records the viewing) or a text. */
    @Test
    public void offerPopsUpAsImageVideoOrText() {
        signIn(newStudent("1"));
        MainDashboardActivity dashboard = dashboard(true);
        assertEquals(View.VISIBLE, dashboard.offerImage.getVisibility());
        assertEquals(View.GONE, dashboard.offerText.getVisibility());
        assertEquals(View.GONE, ((View) dashboard.offerPlayer).getVisibility());
        // A free student gets no subscription reminder.
        assertEquals("", dashboard.message_remaining_days.getText().toString());

        String student = newStudent("2");
        signIn(student);
        dashboard = dashboard(true);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, ((View) dashboard.offerPlayer).getVisibility());
        dashboard.offerImage.performClick();
        assertEquals(View.VISIBLE, ((View) dashboard.offerPlayer).getVisibility());
        assertEquals("offer-crash-course", ((MediaPlayer) dashboard.offerPlayerController).getPlaylist().get(0).mediaUrl);
        offer.findViewById(R.id.close_dialog).performClick();
        settle(500);
        assertFalse(offer.isShowing());
        assertEquals(1, server.store().table("notification_activity").find(r -> r.get("student_id").getAsString().equals(student)
                && r.get("type").getAsString().equals("Offer") && r.get("title").getAsString().equals("Board exam crash course")).size());

        signIn(newStudent("3"));
        dashboard = dashboard(true);
        assertEquals(View.VISIBLE, dashboard.offerText.getVisibility());
        assertTrue(shadowOf(dashboard.offerText).getLastLoadDataWithBaseURL().data.contains("The dropper batch starts in April."));
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog()).contains("Dropper batch"));
    }

    /** The menu button opens the drawer with the server's menu; JEE Shikhar is left out for class XI only; an entry opens its screen. */
    @Test
    public void drawerMenuComesFromTheServer() {
        signIn(newStudent("1"));
        MainDashboardActivity dashboard = dashboard(false);
        dashboard.findViewById(R.id.open_navigation).performClick();
        settle(1000);
        // The drawer slides in as frames are drawn; Robolectric draws none, so step its slide here.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            dashboard.drawer.computeScroll();
        }
        assertTrue(dashboard.drawer.isDrawerOpen(Gravity.START));
        assertEquals("XI Grade", dashboard.classUserText.getText().toString());
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < dashboard.expandableListView.getExpandableListAdapter().getGroupCount(); i++) {
            names.add(((model.DashboardItem) dashboard.expandableListView.getExpandableListAdapter().getGroup(i)).name);
        }
        assertTrue(names.toString(), names.containsAll(List.of("Profile", "Notice Board", "Contact Us", "Share The App")));
        assertFalse(names.contains("JEE Shikhar"));
        // The row the list shows for the entry (it may lie below the drawer's fold).
        ExpandableListView menu = dashboard.expandableListView;
        menu.getExpandableListAdapter().getGroupView(names.indexOf("Contact Us"), false, null, menu).findViewById(R.id.lblListHeader).performClick();
        assertEquals(ContactUsActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
