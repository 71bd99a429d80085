/*
 * Covers the two ways a student's password changes: the forgot-password flow reached from the
 * login screen, which has the server make a new password, and the drawer's Change M-PIN screen,
 * which sets one the student chooses. Each test proves the change by logging in through the base
 * class's logIn with the new value, and the first also shows the old value is refused. Saved
 * values are read straight from the server's rows through server.store().
 */
package com.welbefen.iitsafalta.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChangePasswordActivitiy;
import com.welbefen.iitsafalta.activity.LoginActivity;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends ScreenTest {

    /**
     * From the login screen: the roll number shows the registered mobile's last digits, the
     * confirmed mobile gets a new password (on the server's console), and that password logs in.
     */
    @Test
    public void forgottenPasswordIsReplacedByOneThatLogsIn() {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("loginFrom", "student"));
        tap(login, R.id.forget_password);
        Activity forgot = open(next());
        // Roll 100022 belongs to the student whose mobile ends in 0022; the confirmation text
        // masks all but those last four digits.
        type(forgot, R.id.user_roll_number, "100022");
        tap(forgot, R.id.procees);
        waitFor(() -> ((TextView) forgot.findViewById(R.id.confirm_mobile_number_text)).getText().toString().endsWith("******0022"));
        assertTrue(((TextView) forgot.findViewById(R.id.confirm_mobile_number_text)).getText().toString().endsWith("******0022"));

        // Typing the full registered mobile confirms it; only then is a new password made and the
        // login screen started again.
        type(forgot, R.id.user_mobile, "9000000022");
        tap(forgot, R.id.confirm_mobile);
        waitFor(() -> "New password sent to your registered Mobile Number".equals(toast()));
        assertEquals("New password sent to your registered Mobile Number", toast());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // The new password is taken from the server's row because the app never shows it; it must
        // differ from the old 234567.
        String password = server.store().table("students").get("22").get("password").getAsString();
        assertNotEquals("234567", password);

        // The old password now meets "Invalid Password" and starts no screen, while the new one
        // opens the dashboard.
        logIn("100022", "234567");
        assertEquals("Invalid Password", toast());
        assertNull(started());
        logIn("100022", password);
        assertEquals(MainDashboardActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * The drawer's "Change M-PIN": a PIN and a different confirmation are refused on the screen;
     * a confirmed 6-digit PIN becomes the password and the session's PIN, and logs in.
     */
    @Test
    public void changeMPinFromTheDrawer() {
        logIn("100028", "890123");
        Activity dashboard = open(next());
        tap(dashboard, R.id.open_navigation);
        // The drawer's menu row of that title, as its list shows it.
        ExpandableListView menu = dashboard.findViewById(R.id.expandableListView);
        // The drawer's adapter is set only after the dashboard loads its menu, so the test waits
        // for it.
        waitFor(() -> menu.getExpandableListAdapter() != null);
        ExpandableListAdapter rows = menu.getExpandableListAdapter();
        // Each group's view is built through the adapter and searched for the title; clicking that
        // text view starts the change screen checked below.
        for (int i = 0; i < rows.getGroupCount(); i++) {
            View row = rows.getGroupView(i, false, null, menu);
            if (viewWithText(row, "Change M-PIN") != null) {
                viewWithText(row, "Change M-PIN").performClick();
            }
        }
        Intent toChange = next();
        assertEquals(ChangePasswordActivitiy.class.getName(), toChange.getComponent().getClassName());
        Activity change = open(toChange);

        // 135790 and 135791 differ in the last digit, so the screen flags the confirmation and the
        // server keeps the old 890123.
        type(change, R.id.new_password_edtx, "135790");
        type(change, R.id.confirm_password_edtx, "135791");
        tap(change, R.id.update_password);
        // A short pause is enough, as no request goes out to wait for.
        settle(300);
        assertEquals("Confirm PIN not Matched", ((EditText) change.findViewById(R.id.confirm_password_edtx)).getError().toString());
        assertEquals("890123", server.store().table("students").get("28").get("password").getAsString());

        // Only the confirmation is retyped; the new-PIN field still holds 135790.
        type(change, R.id.confirm_password_edtx, "135790");
        tap(change, R.id.update_password);
        assertEquals(MainDashboardActivity.class.getName(), next().getComponent().getClassName());
        // The confirmed PIN becomes both the server's password and the session's app_pin, and a
        // fresh login with it works.
        assertEquals("135790", server.store().table("students").get("28").get("password").getAsString());
        assertEquals("135790", SessionManager.getInstance(change).prefs.getString("app_pin", ""));
        logIn("100028", "135790");
        assertEquals(MainDashboardActivity.class.getName(), next().getComponent().getClassName());
    }
}
