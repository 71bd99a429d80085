/*
 * Gives every student-screen test a signed-in student of its own on the shared stub server, and
 * the gestures the screens' list listeners read. Each test first gives the Robolectric device an
 * id. After the test it drains the main looper so ButterKnife clicks work again. newStudent copies
 * the store's student "1" into a new row of a chosen class; signIn writes that row into the
 * SessionManager the screens read, and signInOnThisDevice adds the server's device binding, which
 * uses App.androidId and so needs the @Before step first. openDrawer waits for the menu adapter,
 * which drawerEntry then reads.
 */
package com.welbefen.iitsafalta.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.StubServerTest;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.utility.App;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.DashboardItem;
import model.StudentRecord;
import session.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the student-screen tests: a student of their own on the shared server, signed in the way
 * the login stores its session, and the taps the screens' list listeners read.
 */
public abstract class StudentScreenTest extends StubServerTest {

    /**
     * A Robolectric device has no ANDROID_ID, which App reads as the device id every request sends
     * (a multipart upload refuses a null field): give the device one and read it as App does.
     */
    @Before
    public void giveTheDeviceAnId() {
        // The value below is a fixed id; any non-null string satisfies the requests.
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        // Read back through the resolver rather than assigned from the literal, so App.androidId
        // holds exactly what Settings returns, as it does in the app.
        App.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * ButterKnife's click listeners stay disabled after a click until a message on the main looper
     * enables them again (a flag shared by all of them); run it before the next test's looper is
     * reset, so the next test's clicks count.
     */
    @After
    public void enableClicksAgain() {
        // idle() runs every main-looper message already due, including the one that sets the
        // shared enabled flag back.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new student of that class on the server (the demo student's row with its own id and numbers); its id. */
    protected static String newStudent(String classId) {
        // Holds the store's monitor across copy, insert and renumbering, so code that also locks
        // the store never sees the new row half made.
        synchronized (server.store()) {
            // Row "1" must exist, or get returns null and this throws; deepCopy keeps the edits
            // below off that row.
            JsonObject row = server.store().table("students").get("1").deepCopy();
            // Dropping the id lets insert assign a fresh one, which is read back from the row
            // insert returns.
            row.remove("student_id");
            row.addProperty("class_id", classId);
            row = server.store().table("students").insert(row);
            String id = row.get("student_id").getAsString();
            // The numbers come from the new id, e.g. id "42" gives roll number "6000042" and
            // mobile "9600000042"; parseInt needs a numeric id, and ids past five or eight digits
            // just widen the numbers.
            row.addProperty("roll_number", "6" + String.format("%05d", Integer.parseInt(id)));
            row.addProperty("mobile_number", "96" + String.format("%08d", Integer.parseInt(id)));
            return id;
        }
    }

    /** The server's record that this device is signed in as that student (the row a login makes); live. */
    protected static JsonObject signInOnThisDevice(String studentId) {
        // The binding a login makes: type, user, this device and the "yes" login flag.
        JsonObject binding = new JsonObject();
        binding.addProperty("type", "student");
        binding.addProperty("user_id", studentId);
        // Reads App.androidId, so it is null unless giveTheDeviceAnId ran first.
        binding.addProperty("device_id", App.androidId);
        binding.addProperty("is_login", "yes");
        return server.store().table("devices").insert(binding);
    }

    /** The session LoginResponseListener stores for that server student. */
    protected static void signIn(String studentId) {
        JsonObject row;
        String className;
        // Reads the student and its class under the store's lock, so both come from one consistent
        // state.
        synchronized (server.store()) {
            row = server.store().table("students").get(studentId).deepCopy();
            // The first class row with the student's class_id; a student whose class is missing
            // makes first return nothing and this throws.
            className = server.store().table("classes").first("class_id", row.get("class_id").getAsString())
                    .get("class_name").getAsString();
        }
        StudentRecord student = new StudentRecord();
        student.setStudentId(studentId);
        student.setFirstName(row.get("first_name").getAsString());
        student.setLastName(row.get("last_name").getAsString());
        student.setMobileNumber(row.get("mobile_number").getAsString());
        student.setRollNumber(row.get("roll_number").getAsString());
        student.setClassId(row.get("class_id").getAsString());
        student.setClassName(className);
        student.setMembershipType(row.get("membership_type").getAsString());
        // An empty picture path, so the session holds a string and not null.
        student.setProfilePic("");
        Context context = RuntimeEnvironment.getApplication();
        // The session fields are written in the order the login writes them; the class is stored
        // both in the record and on its own, as the screens read both.
        SessionManager.getInstance(context).saveUserDetails(student);
        SessionManager.getInstance(context).setLoggedIn(true);
        SessionManager.getInstance(context).setClassName(className);
        SessionManager.getInstance(context).setClassId(student.classId);
        SessionManager.getInstance(context).setRollNo(student.rollNumber);
    }

    /** A tap on the list's item at that position, as RecyclerItemClickListener reads it. */
    protected static void tap(RecyclerView list, int position) {
        // findViewByPosition returns null for a position not laid out, so the item must be on
        // screen.
        View item = list.getLayoutManager().findViewByPosition(position);
        // The item's centre in the list's coordinates, the point the listener maps back to this
        // position.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        // Both events share one down time and the up comes 50 ms later, so the pair reads as one
        // short tap and not a long press.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The newest dialog on screen that shows that text (the loading dialogs come and go over the others), or null. */
    protected static Dialog showing(String text) {
        // Dialogs come back in the order they were shown, so walking from the end finds the newest
        // first.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            // Dismissed dialogs stay in that list; isShowing skips them.
            if (dialogs.get(i).isShowing() && visibleTexts(dialogs.get(i)).contains(text)) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Opens the dashboard's drawer with the menu button; the menu entries the server gave. */
    protected static List<String> openDrawer(MainDashboardActivity dashboard) {
        dashboard.findViewById(R.id.open_navigation).performClick();
        // The adapter is set only once the server's menu reply is handled, so its groups are
        // complete after this wait.
        waitFor(() -> dashboard.expandableListView.getExpandableListAdapter() != null); // the menu's answer
        // The drawer slides in as frames are drawn; Robolectric draws none, so step its slide here.
        for (int i = 0; i < 40; i++) {
            // Forty steps of 20 ms give the drawer 800 ms of looper time, and each computeScroll
            // advances its scroller by that much.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            dashboard.drawer.computeScroll();
        }
        List<String> names = new ArrayList<>();
        // Group names in adapter order, which is the order drawerEntry looks them up in.
        for (int i = 0; i < dashboard.expandableListView.getExpandableListAdapter().getGroupCount(); i++) {
            names.add(((DashboardItem) dashboard.expandableListView.getExpandableListAdapter().getGroup(i)).name);
        }
        return names;
    }

    /** Taps the open drawer's entry of that name (on the row the list makes for it); the intent it starts. */
    protected static Intent drawerEntry(MainDashboardActivity dashboard, String name) {
        ExpandableListView menu = dashboard.expandableListView;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menu.getExpandableListAdapter().getGroupCount(); i++) {
            names.add(((DashboardItem) menu.getExpandableListAdapter().getGroup(i)).name);
        }
        // indexOf gives -1 for a name not in the menu, and getGroupView then fails. With a null
        // convertView a fresh row is built, and its header's click listener is the one the menu
        // row uses.
        menu.getExpandableListAdapter().getGroupView(names.indexOf(name), false, null, menu).findViewById(R.id.lblListHeader).performClick();
        // Takes the intent off the started queue; null if the click started nothing.
        return shadowOf(dashboard).getNextStartedActivity();
    }
}
