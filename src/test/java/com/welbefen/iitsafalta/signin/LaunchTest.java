/*
 * Tests of the app's start: the splash screen's version check, its Student choice, and the device
 * check that decides between the login screen and the dashboard. They use ScreenTest's helpers to
 * find the splash dialogs, read the next started intent, open it, and type into and tap the login
 * form. The first test depends on the server remembering the device from the login, so the login
 * has to come before the second start.
 */
package com.welbefen.iitsafalta.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.LoginActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.utility.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends ScreenTest {

    /** The splash screen's Student choice, once its version check has answered. */
    private static void chooseStudent() {
        splashDialog(R.id.student_login).findViewById(R.id.student_login).performClick();
    }

    /**
     * On a device nobody has logged in on, the Student choice leads to the login screen; after a
     * login there, the next start's device check opens the dashboard with the student it names.
     */
    @Test
    public void deviceCheckSendsANewDeviceToLoginAndAKnownOneToTheDashboard() {
        // A fixed device id, so the device recorded at login is the one the second start's check
        // finds.
        App.androidId = "launch-test-device";
        chooseStudent();
        Intent toLogin = next();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("student", toLogin.getStringExtra("loginFrom"));

        Activity login = open(toLogin);
        assertEquals(View.VISIBLE, login.findViewById(R.id.register_here_layout).getVisibility());
        // A student seeded in the server. A successful login leads to the main dashboard.
        type(login, R.id.user_mobile_numebr, "100027");
        type(login, R.id.user_password, "789012");
        tap(login, R.id.login_btn);
        assertEquals(MainDashboardActivity.class.getName(), next().getComponent().getClassName());

        // Next start: the session is gone, the device is known to the server.
        SessionManager.getInstance(login).prefs.edit().clear().commit();
        chooseStudent();
        Intent toDashboard = next();
        assertEquals(MainDashboardActivity.class.getName(), toDashboard.getComponent().getClassName());
        assertEquals("Splash", toDashboard.getStringExtra("from"));
        // The student id and the class name come from the server's answer to the device check, not
        // from the cleared session.
        assertEquals("27", student().studentId);
        assertEquals("XII", SessionManager.getInstance(login).getClassName());
    }

    /** An installed version other than the server's opens the update dialog instead of the choice. */
    @Test
    public void updateDialogWhenTheInstalledVersionDiffers() {
        Context context = RuntimeEnvironment.getApplication();
        // Changes the installed version name so it differs from the server's, which makes the
        // splash show the update dialog.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "0.9";
        Dialog update = splashDialog(R.id.update_app);
        update.findViewById(R.id.update_app).performClick();
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().startsWith("https://play.google.com/store/apps/details?id=com.welbefen.iitsafalta"));
        // Choosing update opens the store page and closes the dialog.
        assertTrue(!update.isShowing());

        // Status "N" (not forced) offers to skip, which leads to the Student / Parent choice.
        splashDialog(R.id.no_update).findViewById(R.id.no_update).performClick();
        assertTrue(visibleTexts(dialogWith(R.id.student_login)).contains("Student"));
        // Skipping the update starts no screen; it only shows the choice dialog.
        assertNull(started());
    }
}
