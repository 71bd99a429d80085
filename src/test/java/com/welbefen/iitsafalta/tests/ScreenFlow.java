/*
 * Shared helpers that put a test's own student on the stub server and in the app's session, then
 * drive the real activities. start builds and resumes a screen, follow builds whatever the screen
 * last launched, and click or tap act on a view and then run the main looper until it is idle.
 * Other helpers read state back: rows lays a RecyclerView out so its children exist, column
 * queries the app's SQLite store, and dialog returns the last dialog shown. offline removes the
 * active network.
 */
package com.welbefen.iitsafalta.tests;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.StubServerTest;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.db.QuizDatabase;
import model.StudentRecord;
import session.SessionManager;

/**
 * What the test-family tests share: a student of their own on the server with the session the
 * login stores, and the user's gestures (a click that lets ButterKnife's debounce pass, a short
 * touch on an option, following the screen an activity starts).
 */
abstract class ScreenFlow extends StubServerTest {

    /** A student of the test's own (a copy of the demo student under that id), signed in on the device. */
    static StudentRecord signIn(String studentId, String classId, boolean paid) {
        // Copies demo student 1 so the new row has all of its fields; deepCopy keeps the demo row
        // itself unchanged.
        JsonObject row = server.store().table("students").get("1").deepCopy();
        row.addProperty("student_id", studentId);
        // Derived from the id so each test student differs: id 821 gives roll number 1821 and
        // mobile 97000821.
        row.addProperty("roll_number", "1" + studentId);
        row.addProperty("mobile_number", "97000" + studentId);
        row.addProperty("class_id", classId);
        // Inserted only when the id is new; on a second call the existing row stays, class_id
        // included, even if classId differs.
        if (server.store().table("students").get(studentId) == null) {
            server.store().table("students").insert(row);
        }
        if (paid) {
            server.markPaid(studentId);
        }
        // The session's record is built here, not read from the server: name Test Student, class
        // name "Class " + classId (Class 1 for 1), membership paid or free.
        StudentRecord student = new StudentRecord();
        student.setStudentId(studentId);
        student.setFirstName("Test");
        student.setLastName("Student");
        student.setClassId(classId);
        student.setClassName("Class " + classId);
        student.setMembershipType(paid ? "paid" : "free");
        // Stored in the application's SessionManager instance with the logged-in flag set, before
        // any activity the test starts.
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        session.saveUserDetails(student);
        session.setLoggedIn(true);
        session.setClassId(classId);
        session.setClassName("Class " + classId);
        return student;
    }

    /**
     * setup() takes the activity through create, start and resume to a visible state, so its views
     * are inflated when it returns.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * An explicit intent naming the screen class; callers add the extras the screen reads.
     */
    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The screen the activity started last, built from that intent. */
    static Activity follow(Activity from) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // screen can be followed once; peekNextStartedActivity would leave it there.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        try {
            // The class comes from the intent's component, so only explicit intents can be
            // followed; an implicit one has a null component and throws a NullPointerException
            // here.
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion instead of a checked exception that
            // every caller would have to declare.
            throw new AssertionError(e);
        }
    }

    static void click(View view) {
        // idle() runs what the click posted to the main looper before the caller checks the
        // result.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A short touch that does not move: what the option views take as a choice. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point (5, 5), 50 ms apart and with no move event in between: a
        // tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        // The latest dialog Robolectric recorded as shown; the assertion fails when none was.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    /** The list's rows as laid out now. */
    static List<View> rows(RecyclerView list) {
        // Under Robolectric a RecyclerView has no child rows until it is measured and laid out; at
        // 1080 px wide and up to 4000 px tall, only rows that fit in that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, code that checks getActiveNetworkInfo sees the device as
        // offline for the rest of the test.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** The values of one column of the app's local store, row by row. */
    static List<String> column(String sql, String... args) {
        List<String> values = new ArrayList<>();
        // Opens a new helper on the app's own database on each call; args bind to the ?
        // placeholders in order.
        SQLiteDatabase db = new QuizDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Only the first column is read, as a string; a query with no rows gives an empty
                // list.
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    /** A row of the server's store made of key/value pairs. */
    static JsonObject row(String... pairs) {
        JsonObject row = new JsonObject();
        // Arguments alternate key and value: row("a", "1", "b", "2") gives {"a":"1","b":"2"}; an
        // odd count throws on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            row.addProperty(pairs[i], pairs[i + 1]);
        }
        return row;
    }
}
