/*
 * Tests of the parent dashboard, signed in through the real login screen against the stub server.
 * addParent seeds a parent and its child links, and logIn fills the form, follows to the dashboard
 * and waits for its content to load. The tests then drive the student, class and video lists with
 * finger taps. They read each started screen with getNextStartedActivity, which removes the intent
 * it returns, so every click is followed by reading its own intent before the next click.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChildWiseDetailActivity;
import com.welbefen.iitsafalta.activity.ImportantVideosActivity;
import com.welbefen.iitsafalta.activity.LoginActivity;
import com.welbefen.iitsafalta.activity.NoticeBoardParentActivity;
import com.welbefen.iitsafalta.activity.ParentDashboardActivvity;
import com.welbefen.iitsafalta.activity.SplashActivity;
import com.welbefen.iitsafalta.activity.StudentAttendanceParentActivity;

import java.util.List;

import session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The parent dashboard: children, mentor videos, student and class pickers, name dialog, contact, logout. */
@RunWith(RobolectricTestRunner.class)
public class ParentDashboardTest extends ParentTestBase {

    /** A parent of the test's own (PIN 246810) with its children. */
    private static void addParent(String parentId, String loginId, String firstName, String... children) {
        // Builds a parents row with the fixed password logIn types and empty contact fields. It
        // then adds one parent_children link for each child id given, and adds no links when none
        // are given. The tests later look the row up again by its parent id.
        JsonObject parent = new JsonObject();
        parent.addProperty("parent_id", parentId);
        parent.addProperty("login_id", loginId);
        parent.addProperty("password", "246810");
        parent.addProperty("first_name", firstName);
        parent.addProperty("last_name", "Verma");
        parent.addProperty("mobile_number", "");
        parent.addProperty("email", "");
        parent.addProperty("address", "");
        parent.addProperty("gender", "F");
        parent.addProperty("roll_number", "");
        server.store().table("parents").insert(parent);
        for (String child : children) {
            JsonObject link = new JsonObject();
            link.addProperty("parent_id", parentId);
            link.addProperty("student_id", child);
            server.store().table("parent_children").insert(link);
        }
    }

    private static ParentDashboardActivvity logIn(String loginId) throws Exception {
        // The "parent" extra sends the login screen down the parent path. The password typed below
        // must match the one addParent stores.
        Activity login = open(LoginActivity.class, new Intent().putExtra("loginFrom", "parent"));
        ((EditText) login.findViewById(R.id.user_mobile_numebr)).setText(loginId);
        ((EditText) login.findViewById(R.id.user_password)).setText("246810");
        login.findViewById(R.id.login_btn).performClick();
        ParentDashboardActivvity dashboard = (ParentDashboardActivvity) follow(login);
        // The video count is the text awaited; once it ends in "Video(s)", the dashboard's lists
        // are taken to be loaded for the assertions that follow.
        waitFor(() -> dashboard.num_video_mentor.getText().toString().endsWith("Video(s)"));
        return dashboard;
    }

    @Test
    public void dashboardListsChildrenAndMentorVideosAndPicksAStudentAndAClass() throws Exception {
        // Two children in classes 1 and 2, both linked to one parent. The dashboard is expected to
        // show them as "Class XI" and "Class XII", with "Child" as their last name from addChild.
        addChild("911", "100911", "1", "Kavya");
        addChild("912", "100912", "2", "Rohan");
        addParent("911", "P900911", "Asha", "911", "912");
        ParentDashboardActivvity dashboard = logIn("P900911");

        List<String> texts = visibleTexts(dashboard.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Asha"));
        assertTrue(texts.toString(), texts.containsAll(List.of("Kavya Child", "Class XI", "Rohan Child", "Class XII")));
        assertTrue(texts.toString(), texts.containsAll(List.of("2 Video(s)", "How to plan your preparation", "Handling exam stress")));
        // With no pick made yet, the first linked child is the chosen one.
        assertEquals("Kavya Child", ((TextView) dashboard.findViewById(R.id.studentname)).getText().toString());

        // The student picker: the second child becomes the one the attendance card opens.
        dashboard.findViewById(R.id.change_student_laayout).performClick();
        // Lets the picker dialog show before it is searched for.
        settle(100);
        Dialog students = dialogWith(R.id.recycle_spinner_list);
        assertTrue(visibleTexts(students).containsAll(List.of("Select Student", "Kavya Child", "Rohan Child")));
        // Position 1 is the second child, so the header "Select Student" is not counted as a row.
        tap(students.findViewById(R.id.recycle_spinner_list), 1);
        assertFalse(students.isShowing());
        assertEquals("Rohan Child", ((TextView) dashboard.findViewById(R.id.studentname)).getText().toString());
        dashboard.findViewById(R.id.student_attendance).performClick();
        Intent attendance = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(StudentAttendanceParentActivity.class.getName(), attendance.getComponent().getClassName());
        // After the pick, the attendance card carries the second child's roll number, and the
        // notice card below carries its id and class.
        assertEquals("100912", attendance.getStringExtra("rollno"));
        dashboard.findViewById(R.id.view_notice).performClick();
        Intent notices = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NoticeBoardParentActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals("912", notices.getStringExtra("childId"));
        assertEquals("2", notices.getStringExtra("class_id"));

        // A mentor video opens the video screen for the chosen child.
        tap(dashboard.findViewById(R.id.recycle_view_eye_opener), 1);
        Intent video = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ImportantVideosActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("11", video.getStringExtra("videoId"));
        assertEquals("912", video.getStringExtra("childId"));
        assertEquals("parent", video.getStringExtra("comeFrom"));
        // getNextStartedActivity only records the intent, so the video screen is built here from
        // that intent to check that it shows the tapped video.
        ImportantVideosActivity mentor = Robolectric.buildActivity(ImportantVideosActivity.class, video).setup().get();
        waitFor(() -> mentor.recyclerView.getChildCount() > 0);
        assertEquals("Handling exam stress", mentor.video_title.getText().toString());

        // Reopened and closed, the student picker leaves the cards on the student it shows.
        dashboard.findViewById(R.id.change_student_laayout).performClick();
        // The picker is reopened and closed without a pick. The test reads whichever name the card
        // shows and only requires the notice intent to agree with it, so it does not fix which
        // student the close leaves chosen.
        settle(0);
        dialogWith(R.id.recycle_spinner_list).findViewById(R.id.close_dialog).performClick();
        boolean first = ((TextView) dashboard.findViewById(R.id.studentname)).getText().toString().equals("Kavya Child");
        dashboard.findViewById(R.id.view_notice).performClick();
        notices = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(first ? "911" : "912", notices.getStringExtra("childId"));
        assertEquals(first ? "1" : "2", notices.getStringExtra("class_id"));

        // The class picker lists the server's classes.
        dashboard.findViewById(R.id.change_class_laayout).performClick();
        Dialog classes = dialogWith(R.id.recycle_spinner_list);
        // The class list comes from the server after the dialog shows, so the test waits for it
        // before asserting.
        waitFor(() -> visibleTexts(classes).containsAll(List.of("Select Class", "XI", "XII", "Dropper")));
        assertTrue(visibleTexts(classes).containsAll(List.of("Select Class", "XI", "XII", "Dropper")));
        // Position 2 picks "Dropper": XI is row 0, XII row 1, Dropper row 2, and the header is not
        // a row.
        tap(classes.findViewById(R.id.recycle_spinner_list), 2);
        assertEquals("Dropper", ((TextView) dashboard.findViewById(R.id.class_id)).getText().toString());

        // A child's row opens the child hub, its roll number kept in the session.
        tap(dashboard.findViewById(R.id.recycleViewChild), 0);
        Intent hub = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ChildWiseDetailActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals("911", hub.getStringExtra("childId"));
        assertEquals("Kavya Child", hub.getStringExtra("childName"));
        assertEquals("1", hub.getStringExtra("class_id"));
        assertEquals("100911", SessionManager.getInstance(dashboard).prefs.getString("rollno", ""));
    }

    /** A parent without a first name is asked for one; both names are required; the server and the session keep them. */
    @Test
    public void nameDialogNeedsBothNamesAndStoresThem() {
        // A parent with an empty first name and no children, signed in with empty names. The
        // dashboard is opened as if from the splash screen, and settle(1000) gives the name dialog
        // time to open by itself.
        addParent("913", "P900913", "");
        signInParent("913", "", "", "");
        ParentDashboardActivvity dashboard = open(ParentDashboardActivvity.class, new Intent().putExtra("from", "Splash"));
        settle(1000);

        Dialog dialog = dialogWith(R.id.update_profile);
        assertNotNull("the name dialog opens by itself", dialog);
        ((EditText) dialog.findViewById(R.id.first_name)).setText("Meera");
        ((EditText) dialog.findViewById(R.id.last_name)).setText("");
        // With the last name empty, the tap must toast and keep the dialog open. The server row
        // must still hold the empty first name.
        dialog.findViewById(R.id.update_profile).performClick();
        settle(300);
        assertEquals("All fields required", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("", server.store().table("parents").get("913").get("first_name").getAsString());

        ((EditText) dialog.findViewById(R.id.last_name)).setText("Iyer");
        dialog.findViewById(R.id.update_profile).performClick();
        // The name label changes only after the server's reply, so the test waits on it before
        // checking the dialog, the server row and the session.
        waitFor(() -> ((TextView) dashboard.findViewById(R.id.parent_name)).getText().toString().equals("Meera Iyer"));
        assertFalse(dialog.isShowing());
        assertEquals("Meera", server.store().table("parents").get("913").get("first_name").getAsString());
        assertEquals("Iyer", server.store().table("parents").get("913").get("last_name").getAsString());
        assertEquals("Meera", SessionManager.getInstance(dashboard).getParentDetail().firstName);
        assertEquals("Meera Iyer", ((TextView) dashboard.findViewById(R.id.parent_name)).getText().toString());
    }

    @Test
    public void contactShowsTheServersContactsAndLogoutEndsTheLogIn() throws Exception {
        addChild("914", "100914", "1", "Isha");
        addParent("914", "P900914", "Nita", "914");
        ParentDashboardActivvity dashboard = logIn("P900914");

        dashboard.findViewById(R.id.navigation_contact).performClick();
        // The expectation is read from the server's first contact row, so it follows the seeded
        // data rather than fixed strings.
        JsonObject contact = server.store().table("contact_info").rows().get(0);
        List<String> shown = List.of(contact.get("heading").getAsString(),
                contact.get("subscription_support_no").getAsString(), contact.get("tech_support_email").getAsString());
        waitFor(() -> dialogWith(R.id.subscription_number) != null && visibleTexts(dialogWith(R.id.subscription_number)).containsAll(shown));
        List<String> texts = visibleTexts(dialogWith(R.id.subscription_number));
        assertTrue(texts.toString(), texts.containsAll(shown));

        // The device rows of this parent login. The last one is the login just made.
        List<JsonObject> logins = server.store().table("devices").find(d -> d.get("user_id").getAsString().equals("914")
                && d.get("type").getAsString().equals("parent"));
        assertEquals("yes", logins.get(logins.size() - 1).get("is_login").getAsString());
        dashboard.findViewById(R.id.navigation_logout).performClick();
        waitFor(dashboard::isFinishing);
        // The same row read again after logout must show "no".
        assertEquals("no", logins.get(logins.size() - 1).get("is_login").getAsString());
        assertEquals(SplashActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
        // The default of true means a missing "islogin" key would fail too; logout has to write
        // false.
        assertFalse(SessionManager.getInstance(RuntimeEnvironment.getApplication()).prefs.getBoolean("islogin", true));
    }
}
