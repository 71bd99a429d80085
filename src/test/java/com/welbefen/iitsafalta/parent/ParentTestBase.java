/*
 * Static helpers for the parent tests, used alongside the waitFor, settle, visibleTexts and server
 * members inherited from StubServerTest. Screens are built through Robolectric's full setup, and
 * follow chains screens by taking the intent the previous screen started. signInParent and
 * addChild prepare state before a screen opens: one writes the session directly without any login
 * request, the other inserts rows the server later returns. tap, dialogWith and post then act on
 * what is shown or served.
 */
package com.welbefen.iitsafalta.parent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welbefen.iitsafalta.StubServerTest;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import model.ParentRecord;
import session.SessionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the parent screens' tests share: the parent session the login stores, a tap on a list row
 * (the screens listen to touches, not clicks), the next screen a screen starts, the dialog holding
 * a view, and a post to the stub server's student endpoints (a child's submission).
 */
abstract class ParentTestBase extends StubServerTest {

    /** The session a parent login stores (LoginResponseListener): the roll number and the parent record. */
    static void signInParent(String parentId, String firstName, String lastName, String rollNo) {
        // Only the id and the names are set on the record. The session singleton of the
        // application gets this record and the roll number, so any screen opened afterwards reads
        // them.
        ParentRecord parent = new ParentRecord();
        parent.setParentId(parentId);
        parent.setFirstName(firstName);
        parent.setLastName(lastName);
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        session.setRollNo(rollNo);
        session.saveParentDetail(parent);
    }

    /** A new child of the demo parent (parent 1), with its own id, roll number and class. */
    static void addChild(String studentId, String rollNo, String classId, String firstName) {
        // The last name is always "Child", so a child shows as for example "Kavya Child". It is
        // stored in the students table only; linking it to a parent is left to the caller.
        JsonObject student = new JsonObject();
        student.addProperty("student_id", studentId);
        student.addProperty("roll_number", rollNo);
        student.addProperty("first_name", firstName);
        student.addProperty("last_name", "Child");
        student.addProperty("class_id", classId);
        student.addProperty("membership_type", "free");
        student.addProperty("profile_pic", "");
        server.store().table("students").insert(student);
    }

    /** Starts the screen the activity starts next (waiting for the reply that starts it), with its intent. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        // peek does not remove the intent, so waiting with it and then taking it with getNext
        // consumes exactly one intent. A later call then sees the next screen started.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Class.forName throws if the component names no class on the classpath, and asSubclass
        // throws if that class is not an Activity.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and first
        // requests exist on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A finger's tap on a list row. */
    static void tap(RecyclerView list, int position) {
        // Scrolling and then settling lays the row out. Otherwise findViewByPosition returns null
        // for a row off screen.
        list.scrollToPosition(position);
        settle(0);
        View row = list.getLayoutManager().findViewByPosition(position);
        // The row's centre in list coordinates; for example a row at left 0 and 1080 wide gives x
        // = 540.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up event at the same point, 50 ms apart, are read by touch listeners as a
        // tap. A click alone would not reach them.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The newest shown dialog that holds the view. */
    static Dialog dialogWith(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The list is walked from the end so the newest match wins, and dialogs that have been
        // dismissed are skipped. It returns null when none holds the view, which callers check
        // inside their waits.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(viewId) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Posts JSON to one of the server's app endpoints (a student's request) and returns its reply. */
    static JsonObject post(String endpoint, JsonObject body) throws Exception {
        // The endpoint name is appended to the server's fixed app path, for example
        // "<base>/apis_android/api_30/app/" + endpoint.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/apis_android/api_30/app/" + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // Closing the output stream sends the UTF-8 body before the reply is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, and the reply must be a JSON object or
        // getAsJsonObject throws.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
