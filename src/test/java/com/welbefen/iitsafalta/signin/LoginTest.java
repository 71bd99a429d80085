/*
 * Drives the login screen under Robolectric against the base class's test server, covering the
 * parent path from the splash choice, the refused id lengths, a wrong password and the prompt for
 * a student logged in on another device. loginScreen opens the screen in its student or parent
 * variant, and submit fills and presses the form before waiting in the way that fits the outcome.
 * Tests share the session preferences and the static App.androidId, which each one sets before
 * logging in, because the server's device rows are keyed by that id.
 */
package com.welbefen.iitsafalta.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.LoginActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.ParentDashboardActivvity;
import com.welbefen.iitsafalta.utility.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import model.ParentRecord;
import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ScreenTest {

    /**
     * The "loginFrom" extra picks the screen's variant; digitCounts shows the two variants accept
     * different id lengths.
     */
    private static Activity loginScreen(String loginFrom) {
        return open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("loginFrom", loginFrom));
    }

    /**
     * Types both fields and taps login; an error on the id field afterwards means the screen
     * refused the input itself, so only a fixed pause follows instead of awaiting an answer that
     * has no request behind it.
     */
    private static void submit(Activity login, String id, String password) {
        type(login, R.id.user_mobile_numebr, id);
        type(login, R.id.user_password, password);
        // The toast count taken before the tap is handed to awaitAnswer, so the wait is measured
        // against toasts that were already shown.
        int toasts = ShadowToast.shownToastCount();
        tap(login, R.id.login_btn);
        if (((EditText) login.findViewById(R.id.user_mobile_numebr)).getError() != null) {
            settle(800); // refused on the screen: nothing may answer
        } else {
            awaitAnswer(toasts);
        }
    }

    /** The parent's Splash choice, once the version check has answered. */
    private static void chooseParent() {
        // The same parent_login id names the dialog to wait for and the button clicked inside it.
        splashDialog(R.id.parent_login).findViewById(R.id.parent_login).performClick();
    }

    /**
     * The parent's way in: Splash, Parent, login with the parent's id, the parent dashboard; on
     * the next start the device check opens the parent dashboard itself.
     */
    @Test
    public void parentLogsInFromTheSplashToTheParentDashboard() {
        // An id of its own keeps this test's device binding apart from the DEVICE the other tests
        // log in from.
        App.androidId = "parent-login-test-device";
        chooseParent();
        Activity login = open(next());
        // The parent variant hides the register link.
        assertEquals(View.GONE, login.findViewById(R.id.register_here_layout).getVisibility());

        // A parent id is "P" plus the child's roll number: logging in with "P100021" leaves roll
        // number "100021" in the session.
        submit(login, "P100021", "765432");
        Intent dashboard = next();
        assertEquals(ParentDashboardActivvity.class.getName(), dashboard.getComponent().getClassName());
        ParentRecord parent = SessionManager.getInstance(login).getParentDetail();
        assertEquals("21", parent.parentId);
        assertEquals("Omar", parent.firstName);
        assertEquals("100021", SessionManager.getInstance(login).prefs.getString("rollno", ""));
        ParentDashboardActivvity home = open(dashboard);
        waitFor(() -> home.num_video_mentor.getText().toString().endsWith("Video(s)")); // its answers in before the session goes

        // Clearing the preferences drops the local session, yet the next splash choice still opens
        // the parent dashboard and restores parentId 21, so the parent comes back from the
        // server's check of this androidId.
        SessionManager.getInstance(login).prefs.edit().clear().commit();
        chooseParent();
        assertEquals(ParentDashboardActivvity.class.getName(), next().getComponent().getClassName());
        assertEquals("21", SessionManager.getInstance(login).getParentDetail().parentId);
    }

    /**
     * Students type a 6-digit roll number or a 10-digit mobile number, parents 7 or 11 characters;
     * other lengths are refused on the screen and nothing is sent.
     */
    @Test
    public void digitCounts() {
        Activity login = loginScreen("student");
        // "90000000" has 8 digits, a length neither variant accepts; "100001" has 6, a student
        // length, and is refused on the parent screen.
        submit(login, "90000000", "123456");
        assertEquals("Enter Valid Roll No or Mobile No", ((EditText) login.findViewById(R.id.user_mobile_numebr)).getError().toString());
        Activity parentLogin = loginScreen("parent");
        submit(parentLogin, "100001", "654321");
        assertEquals("Enter Valid Roll No or Mobile No", ((EditText) parentLogin.findViewById(R.id.user_mobile_numebr)).getError().toString());
        // Both refusals must leave no started screen and no server message.
        assertNull(started());
        assertNull(toast()); // the server would have answered either one with a message

        // The student's 10-digit mobile number logs in as the roll number does.
        submit(login, "9000000021", "123456");
        assertEquals(MainDashboardActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("100021", student().rollNumber);
    }

    @Test
    public void wrongPasswordIsRefused() {
        // Roll 100001 with a wrong password: the server's refusal arrives as the toast and the
        // session holds no student.
        Activity login = loginScreen("student");
        submit(login, "100001", "111111");
        assertEquals("Invalid Password", toast());
        assertNull(started());
        assertNull(student());
    }

    /**
     * Logged in on another device, the student is asked whether to log out there; "Logout From all
     * Devices" moves the log-in to this device and opens the dashboard.
     */
    @Test
    public void flagDOffersToLogOutFromAllDevices() {
        // The first login binds student 24 to "other-device"; started() takes the screen it
        // opened, so that intent does not meet the assertions below.
        App.androidId = "other-device";
        submit(loginScreen("student"), "100024", "456789");
        started();
        // Back on DEVICE, the second login comes from a different device than the existing
        // binding.
        App.androidId = DEVICE;

        Activity login = loginScreen("student");
        submit(login, "100024", "456789");
        assertEquals("You are already logged in on another device", toast());
        // The prompt names App.deviceModel, and no screen starts until a choice is made.
        Dialog dialog = dialogWith(R.id.rg_logout_device);
        assertTrue(visibleTexts(dialog).toString(), visibleTexts(dialog).contains(
                "You are already Logged In from " + App.deviceModel + ". Are you sure want to logout from Other devices"));
        assertNull(started());

        dialog.findViewById(R.id.rb_yes).performClick();
        assertEquals(MainDashboardActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("24", student().studentId);
        // After "yes", each student binding of user 24 must read "yes" only for DEVICE and "no"
        // for every other device; rows of another type with the same user_id are skipped.
        for (JsonObject binding : server.store().table("devices").where("user_id", "24")) {
            if (binding.get("type").getAsString().equals("student")) {
                boolean here = binding.get("device_id").getAsString().equals(DEVICE);
                assertEquals(binding.toString(), here ? "yes" : "no", binding.get("is_login").getAsString());
            }
        }
    }
}
