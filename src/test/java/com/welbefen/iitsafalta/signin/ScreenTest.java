/*
 * Test base for the sign-in screens: its helpers act on Robolectric's application-wide state
 * rather than on one activity. That state is the started-activity list, the shown dialogs and
 * toasts, and the main looper. A test opens a screen with open, fills it with type and tap, then
 * reads the outcome through next, started, dialogWith, toast or student. The helpers that wait for
 * the stub server's reply (next, splashDialog, awaitAnswer and logIn) poll with waitFor until a
 * screen starts, a dialog shows or a toast appears.
 */
package com.welbefen.iitsafalta.signin;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.StubServerTest;
import com.welbefen.iitsafalta.activity.LoginActivity;
import com.welbefen.iitsafalta.activity.SplashActivity;
import com.welbefen.iitsafalta.utility.App;

import java.util.List;

import model.StudentRecord;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;

/**
 * Drives the sign-in screens as a user does: builds the activity an intent names, types into
 * fields, follows the intents a screen starts.
 */
public abstract class ScreenTest extends StubServerTest {

    /**
     * Robolectric's device has no ANDROID_ID (App.androidId stays null, and the multipart upload
     * refuses a null field); these tests run on a device of their own.
     */
    @Before
    public void giveTheDeviceAnId() {
        App.androidId = DEVICE;
    }

    protected static final String DEVICE = "signin-test-device";

    /** Creates, starts and resumes the activity the intent names, with that intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            // The intent must be explicit. Its component's class name is loaded by reflection, and
            // the unchecked cast assumes that class is an Activity of type T.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, post-create, resume and visible, so the screen is fully
            // shown when this returns.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class is treated as a test failure, with the cause kept.
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T open(Class<T> type) {
        // The same as open(Intent) for a screen that needs no extras: an explicit intent for the
        // class, on the test application.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * The newest activity started since the last look (Robolectric keeps one list for the whole
     * application), or null; the list is emptied.
     */
    protected static Intent started() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent newest = app.getNextStartedActivity(); // the newest first
        // Draining the rest means the next call sees only activities started after this one;
        // otherwise an older intent from an earlier screen could be returned later.
        while (app.getNextStartedActivity() != null) {
            // the older ones are dropped
        }
        return newest;
    }

    /** The newest activity started since the last look, once one is (a reply starts it); fails when none is. */
    protected static Intent next() {
        // Peeking leaves the list intact, so the wait does not consume the intent that started()
        // then takes.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = started();
        assertNotNull("no activity started", intent);
        return intent;
    }

    /**
     * Taps the views in turn, as separate taps: ButterKnife's click listeners drop a click that
     * follows another before the main looper has run.
     */
    protected static void tap(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            // Idling the main looper after each click runs whatever the click posted, so the next
            // id's click is taken rather than dropped.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The text is set directly, so text watchers on the field fire but no key events are sent.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The newest shown dialog holding a view of that id (the request's loading dialog holds none). */
    protected static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The loop walks from the end so the most recently shown dialog wins, and it skips
        // dismissed ones, because the shown list keeps every dialog shown in the test.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog shows view " + id);
    }

    /** Opens the splash screen; the dialog its version check's answer shows, holding a view of that id, once it shows. */
    protected static Dialog splashDialog(int id) {
        // Counting the dialogs first means a matching dialog left showing from before cannot end
        // the wait; only one shown after this splash screen opens can.
        int before = ShadowDialog.getShownDialogs().size();
        open(SplashActivity.class);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().skip(before).anyMatch(d -> d.isShowing() && d.findViewById(id) != null));
        return dialogWith(id);
    }

    /** Runs the main looper until the request answers: a screen starts or a toast beyond the first {@code toasts} shows. */
    protected static void awaitAnswer(int toasts) {
        // Comparing against a count taken before the request means earlier toasts cannot end the
        // wait. For example, with 1 toast already shown, the wait ends at the second.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
    }

    /** Logs in on the login screen as a student; returns the login screen (its dashboard intent is the next one). */
    protected static Activity logIn(String rollNumber, String password) {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("loginFrom", "student"));
        type(login, R.id.user_mobile_numebr, rollNumber);
        type(login, R.id.user_password, password);
        // The count is taken before the tap so awaitAnswer returns on either outcome, a started
        // screen or a new toast; the caller checks which one happened.
        int toasts = ShadowToast.shownToastCount();
        tap(login, R.id.login_btn);
        awaitAnswer(toasts);
        return login;
    }

    /** The shown view under root whose text is that text. */
    protected static View viewWithText(View root, String text) {
        // The search is depth-first, parent before children, and returns the first match in child
        // order. Only the view's own visibility is checked, not its ancestors'. contentEquals
        // compares characters, so styled text matches too.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static StudentRecord student() {
        // This reads back the record the session manager holds, so a test sees what the login flow
        // saved.
        return SessionManager.getInstance(RuntimeEnvironment.getApplication()).getUserDetails();
    }
}
