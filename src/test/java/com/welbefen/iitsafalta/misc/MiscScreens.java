/*
 * Test base that turns a stored student row into a signed-in session and acts like a user on the
 * misc screens. signIn copies the row into a StudentRecord and saves it through SessionManager, so
 * any screen built afterwards sees a logged-in student. The action helpers perform a click, pick,
 * tap or picker result and then idle the main looper, so posted work has run before the test
 * asserts. attachPdf and attachImage take an entry in the screen's chooser dialog, register a
 * small ContentProvider (Downloads or Gallery) and deliver RESULT_OK with a content URI. The
 * static fields Downloads.name and Gallery.photo are set just before registration and read on
 * every query, so they always describe the last file attached.
 */
package com.welbefen.iitsafalta.misc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.StubServerTest;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.utility.App;
import java.io.ByteArrayInputStream;
import java.io.File;
import model.DashboardItem;
import model.StudentRecord;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import session.SessionManager;

/**
 * What the tests of doubts, packages, module completion and attendance share: the signed-in
 * session, and what a user does on these screens (picks, taps, drawer entries, files chosen in the
 * system pickers).
 */
public abstract class MiscScreens extends StubServerTest {

    /**
     * Picasso finds its context through its manifest provider, which Robolectric does not start.
     * The device has no Google Play services: Razorpay's checkout asks them for the advertising id
     * in an AsyncTask, which would otherwise wait for ever on Robolectric's bound service and hold
     * up every later AsyncTask of the process.
     */
    @Before
    public void setUpDevice() {
        // The authority must be the one Picasso's provider would be declared under in the app's
        // manifest, or Picasso finds no context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.welbefen.iitsafalta.com.squareup.picasso");
        // An unbindable action makes bindService fail at once instead of leaving a binding that
        // never connects.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    /** The session of a seeded student row. */
    protected static StudentRecord signIn(String studentId) {
        // The student row must exist and carry every field read below. Gson returns null for a
        // missing member, so getAsString then fails with a NullPointerException.
        JsonObject row = server.store().table("students").get(studentId);
        StudentRecord student = new StudentRecord();
        student.setStudentId(studentId);
        student.setFirstName(row.get("first_name").getAsString());
        student.setLastName(row.get("last_name").getAsString());
        student.setRollNumber(row.get("roll_number").getAsString());
        student.setMobileNumber(row.get("mobile_number").getAsString());
        student.setClassId(row.get("class_id").getAsString());
        // Class id "2" gives "XII" and any other id gives "XI"; for example, seeded class_id "1"
        // gives "XI".
        student.setClassName(row.get("class_id").getAsString().equals("2") ? "XII" : "XI");
        student.setMembershipType(row.get("membership_type").getAsString());
        student.setEmail(row.get("email").getAsString());
        student.setProfilePic(row.get("profile_pic").getAsString());
        Context context = RuntimeEnvironment.getApplication();
        // The id is written only once per process, and every later sign-in reuses it.
        if (App.androidId == null) {
            // A device always has an ANDROID_ID; Robolectric's settings hold none when App reads it.
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1c0ffee0d15c00");
            App.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // The StudentRecord is saved first, then the login flag, class and roll number that
        // screens read separately.
        SessionManager session = SessionManager.getInstance(context);
        session.saveUserDetails(student);
        session.setLoggedIn(true);
        session.setClassId(student.classId);
        session.setClassName(student.className);
        session.setRollNo(student.rollNumber);
        return student;
    }

    /** A new unpaid student of class XI, this test's own row, signed in. */
    protected static StudentRecord signInNew(String rollNumber, String mobile) {
        // A copy of student "1" gives the new row every field signIn reads, and deepCopy leaves
        // the seeded row unchanged.
        JsonObject row = server.store().table("students").get("1").deepCopy();
        // Removing student_id lets insert assign a new one, which is read back from the inserted
        // row below.
        row.remove("student_id");
        row.addProperty("roll_number", rollNumber);
        row.addProperty("mobile_number", mobile);
        row.addProperty("first_name", "Misc");
        // "free" membership makes the student unpaid; a test that needs a paid student marks it
        // through the server and signs in again.
        row.addProperty("membership_type", "free");
        String id = server.store().table("students").insert(row).get("student_id").getAsString();
        return signIn(id);
    }

    /** Picks the entry of that text in a picker, once the server's reply offers it. */
    protected static void pick(Spinner spinner, String text) {
        // waitFor may return without the entry ever appearing, so the index is checked again and a
        // missing entry fails with its text.
        waitFor(() -> indexOf(spinner, text) >= 0);
        int i = indexOf(spinner, text);
        if (i < 0) {
            throw new AssertionError(text + " not offered by the picker");
        }
        // As on a device, the screen hears of the choice once, when the picker lays out
        // (Robolectric's own Spinner would tell it at once as well, and the screen would
        // send its request for the next picker twice).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        spinner.setSelection(i);
        // Idling runs the layout pass in which the real Spinner reports the selection, and the
        // screen posts its request for the next picker.
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the property limits real selection to this one call.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static int indexOf(Spinner spinner, String text) {
        // A null adapter counts as offering nothing. The loop returns the first position whose
        // item's toString equals the text, or -1.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(text)) {
                return i;
            }
        }
        return -1;
    }

    /** The dashboard, its first replies in, and the screen its drawer entry of that title starts. */
    protected static Intent fromDrawer(String title) {
        // Builds the dashboard and gives its first requests 1.5 seconds to return before the
        // drawer is opened.
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        settle(1500);
        dashboard.findViewById(R.id.open_navigation).performClick();
        ExpandableListView menu = dashboard.expandableListView;
        waitFor(() -> menu.getExpandableListAdapter() != null && menu.getExpandableListAdapter().getGroupCount() > 0);
        // Groups are matched by DashboardItem.name. The header view is freshly built by the
        // adapter, not found in the list, and its lblListHeader is clicked.
        for (int i = 0; i < menu.getExpandableListAdapter().getGroupCount(); i++) {
            if (((DashboardItem) menu.getExpandableListAdapter().getGroup(i)).name.equals(title)) {
                menu.getExpandableListAdapter().getGroupView(i, false, null, menu).findViewById(R.id.lblListHeader).performClick();
                return shadowOf(dashboard).getNextStartedActivity();
            }
        }
        // No group had that title.
        throw new AssertionError(title + " not in the drawer");
    }

    /** The list's row at that adapter position, scrolled into view and laid out. */
    protected static View row(RecyclerView list, int position) {
        // findViewByPosition returns null for a row that has not been laid out, so the scroll and
        // the looper idle must come first.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A finger tap on the list row at that adapter position. */
    protected static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        // The tap lands at the row's centre in the list's coordinates; for example, a row at left
        // 0 with width 480 gives x = 240.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN and ACTION_UP at the same point, 50 ms apart, make a tap rather than a long
        // press or a drag.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Tap the attach button, choose "Select PDF" and pick a document holding these bytes. */
    protected static void attachPdf(Activity activity, int button, String name, byte[] bytes) {
        // Entry 1 of the attach chooser is "Select PDF".
        Intent picker = choose(activity, button, 1);
        // The document URI uses the downloads documents authority with a raw: id holding a path,
        // so the screen resolves it the way it resolves a real download.
        Uri doc = DocumentsContract.buildDocumentUri(Downloads.AUTHORITY, "raw:/storage/emulated/0/Download/" + name);
        // Set before the provider is registered, because Downloads.query returns this name as the
        // display name.
        Downloads.name = name;
        Robolectric.setupContentProvider(Downloads.class, Downloads.AUTHORITY);
        // The shadowed resolver hands these bytes to the screen's openInputStream; a
        // ByteArrayInputStream can be read only once.
        shadowOf(activity.getContentResolver()).registerInputStream(doc, new ByteArrayInputStream(bytes));
        // Delivers RESULT_OK for the same request the chooser started, so the screen's
        // onActivityResult receives the document URI.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(doc));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Tap the attach button, choose "Select Image" and pick that photo from the gallery. */
    protected static void attachImage(Activity activity, int button, File photo) {
        // Entry 0 of the attach chooser is "Select Image".
        Intent picker = choose(activity, button, 0);
        Gallery.photo = photo;
        // Registering under the MediaStore authority routes the screen's query on the picked media
        // URI to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // The id "1" is arbitrary, because Gallery answers every query with the same path.
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent choose(Activity activity, int button, int item) {
        // Granted up front so that the attach button goes straight to its chooser instead of
        // asking for storage permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the attach chooser. Clicking its list item at that position picks
        // the source.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(item), item, item);
        // The started-for-result intent is returned so that the caller can deliver its result to
        // the same request.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** The downloads' document provider: the picked document's display name. */
    public static final class Downloads extends Provider {
        /**
         * The Android downloads documents authority, under which both the document URI and the
         * provider are registered.
         */
        static final String AUTHORITY = "com.android.providers.downloads.documents";
        static String name;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query gets one row with only DISPLAY_NAME, whatever the URI or projection.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{name});
            return cursor;
        }
    }

    /** The gallery's media provider: one photo, its path in the DATA column. */
    public static final class Gallery extends Provider {
        static File photo;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query gets one row whose DATA column is the photo's absolute path, which is
            // how the screen learns which file to read.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{photo.getAbsolutePath()});
            return cursor;
        }
    }

    /** A read-only provider. */
    public abstract static class Provider extends ContentProvider {

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A click, and the frame after it (ButterKnife's listeners take one click a frame). */
    protected static void click(View view) {
        // The looper is idled after each click so that the click's work runs before the next
        // action can be refused within the same frame.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
