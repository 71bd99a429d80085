/*
 * Shared helpers for the study and video tests: a session written straight into SessionManager,
 * taps that let the main looper run, and RecyclerView access after a forced layout. signIn copies
 * a row of the stub server's students table into a StudentRecord and saves it, so screens built
 * afterwards find a logged-in student. signInNew first inserts a copy of student 1 with its own
 * roll and mobile numbers. Rows are read only after layOut sizes the list, since a list that has
 * not been laid out holds no row views. follow turns the intent an activity started into the next
 * screen.
 */
package com.welbefen.iitsafalta.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.StubServerTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import model.StudentRecord;
import session.SessionManager;

/** Helpers of the study and video tests: the signed-in session, row taps, following intents. */
abstract class StudyBase extends StubServerTest {

    /** Puts the session LoginResponseListener stores for a seeded student. */
    static StudentRecord signIn(String studentId) {
        JsonObject row = server.store().table("students").get(studentId);
        StudentRecord student = new StudentRecord();
        student.setStudentId(studentId);
        student.setFirstName(row.get("first_name").getAsString());
        student.setLastName(row.get("last_name").getAsString());
        student.setRollNumber(row.get("roll_number").getAsString());
        student.setMobileNumber(row.get("mobile_number").getAsString());
        student.setClassId(row.get("class_id").getAsString());
        // The class name is always set to XI, not read from the row.
        student.setClassName("XI");
        student.setMembershipType(row.get("membership_type").getAsString());
        student.setEmail(row.get("email").getAsString());
        student.setGender(row.get("gender").getAsString());
        student.setDob(row.get("dob").getAsString());
        student.setIsEmailVerified(row.get("is_email_verified").getAsString());
        student.setPhotoIdProof(row.get("photo_id_proof").getAsString());
        student.setPhotoIdProofStatus(row.get("photo_id_proof_status").getAsString());
        student.setProfilePic(row.get("profile_pic").getAsString());
        student.setProfilePicStatus(row.get("profile_pic_status").getAsString());
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        session.saveUserDetails(student);
        // Besides the whole record, the logged-in flag, class id, class name and roll number are
        // stored as separate session values.
        session.setLoggedIn(true);
        session.setClassId(student.classId);
        session.setClassName(student.className);
        session.setRollNo(student.rollNumber);
        return student;
    }

    /** A new student of class XI, the calling test's own row, signed in; paid if asked. */
    static StudentRecord signInNew(String rollNumber, String mobile, boolean paid) {
        // Copying student 1 fills every column the sign-in reads. deepCopy leaves the seeded row
        // unchanged, and removing student_id lets insert assign a new id, which is then read back.
        JsonObject row = server.store().table("students").get("1").deepCopy();
        row.remove("student_id");
        row.addProperty("roll_number", rollNumber);
        row.addProperty("mobile_number", mobile);
        String id = server.store().table("students").insert(row).get("student_id").getAsString();
        if (paid) {
            // The payment is recorded on the server for the new id only.
            server.markPaid(id);
        }
        return signIn(id);
    }

    /**
     * A user's tap on a view. The main looper then runs, as between two real taps, so that the
     * click debouncer of ButterKnife-bound views takes the next tap.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap on the row at that position: a touch down and up at its centre. */
    static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        // This is the row's centre in list coordinates. For example, a row spanning 0..1080 by
        // 200..400 is hit at (540, 300); row() has laid the list out, so these bounds are set.
        float x = (row.getLeft() + row.getRight()) / 2f;
        float y = (row.getTop() + row.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at one point, 50 ms apart, make a tap rather than a drag or a long
        // press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The number of items a list's adapter holds, 0 before it has one (its reply has not come). */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at that position, laid out. */
    static View row(RecyclerView list, int position) {
        layOut(list);
        // findViewByPosition returns null for a position not laid out within the 1920 px height.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The texts of a list's rows, laid out on a phone-sized screen. */
    static List<String> texts(RecyclerView list) {
        layOut(list);
        return visibleTexts(list);
    }

    private static void layOut(RecyclerView list) {
        // The list is sized to exactly 1080 by 1920 pixels; layout must follow measure before the
        // layout manager attaches row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The activity the given one started last (waiting for the reply that starts it), built with that intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Peeking waits without consuming; the intent is taken only once one is there.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // A screen of the wrong class fails with its intent in the message instead of being built.
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
