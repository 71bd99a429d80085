package com.welbefen.iitsafalta.families;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.StubServerTest;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.db.QuizDatabase;
import model.ParentRecord;
import model.StudentRecord;
import model.TestItem;
import session.SessionManager;

/**
 * What the tests of the JEE Shikhar, Medishikhar and test-series screens share: a student of
 * their own signed in as the login stores it (LoginResponseListener: the student record, the
 * logged-in flag, the class), and the user's gestures on these screens (a tap on a question's
 * option, a tap on a list row, the submit dialogs).
 */
public abstract class FamilyTestBase extends StubServerTest {

    /** Adds a free class-XI student with that mobile number to the server and signs it in. */
    protected static String signInNewStudent(String mobile) {
        JsonObject row = new JsonObject();
        row.addProperty("roll_number", "3" + mobile.substring(5));
        row.addProperty("password", "123456");
        row.addProperty("first_name", "Family");
        row.addProperty("last_name", "Tester");
        row.addProperty("mobile_number", mobile);
        row.addProperty("class_id", "1");
        row.addProperty("membership_type", "free");
        String studentId = server.store().table("students").insert(row).get("student_id").getAsString();

        StudentRecord student = new StudentRecord();
        student.setStudentId(studentId);
        student.setFirstName("Family");
        student.setLastName("Tester");
        student.setMobileNumber(mobile);
        student.setClassId("1");
        student.setClassName("XI");
        student.setMembershipType("free");
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        session.saveUserDetails(student);
        session.setLoggedIn(true);
        session.setClassName("XI");
        session.setClassId("1");
        return studentId;
    }

    /** A parent signed in too (the parent's screens send its id), to look at the child's results. */
    protected static void signInParent() {
        ParentRecord parent = new ParentRecord();
        parent.setParentId("1");
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).saveParentDetail(parent);
    }

    /**
     * Stores an earlier submission of the student in a family's results table, as the app posts
     * it: {question id, option} pairs.
     */
    protected static void storeSubmission(String family, String testKey, String studentId, String testId, String... idsAndOptions) {
        JsonArray answers = new JsonArray();
        for (int i = 0; i < idsAndOptions.length; i += 2) {
            JsonObject answer = new JsonObject();
            answer.addProperty("question_id", idsAndOptions[i]);
            answer.addProperty("question_time", "00:00:00");
            answer.addProperty("option", idsAndOptions[i + 1]);
            answer.addProperty("report_an_issue", "N");
            answer.addProperty("report_description", "");
            answers.add(answer);
        }
        JsonObject result = new JsonObject();
        result.addProperty("student_id", studentId);
        result.addProperty(testKey, testId);
        result.addProperty("total_time_spent", "00:20:00");
        result.add("answers", answers);
        server.store().table(family + "_results").insert(result);
    }

    protected static List<JsonObject> results(String family, String studentId) {
        return server.store().table(family + "_results").where("student_id", studentId);
    }

    /** Builds and shows the activity, then lets the server's replies to its requests arrive. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(300);
        return activity;
    }

    /** The intent the activity started last, checked to name that screen. */
    protected static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    /** A click, then one looper pass (ButterKnife's debouncing lets the next click through then). */
    protected static void click(View view) {
        view.performClick();
        settle(0);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A short tap: the option views of the test screens react to touches, not clicks. */
    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** A tap in the middle of the list's row at that position (lists with an item-touch listener). */
    protected static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(0);
    }

    /** A view of the list's row at that position. */
    protected static View rowView(RecyclerView list, int position, int id) {
        return list.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The test screen's Submit: the summary's Submit, then the confirmation with the typed text.
     * Returns the confirmation dialog.
     */
    protected static Dialog submit(Activity test, String typed) {
        click(test, R.id.submit_test);
        Dialog summary = ShadowDialog.getLatestDialog();
        click(summary.findViewById(R.id.submit_test));
        Dialog confirmation = ShadowDialog.getLatestDialog();
        ((EditText) confirmation.findViewById(R.id.ans_confirmation)).setText(typed);
        click(confirmation.findViewById(R.id.save_ans));
        return confirmation;
    }

    /** The device loses its network (the screens ask ConnectivityManager before sending). */
    protected static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the server to hold a result of the student. */
    protected static void awaitResult(String family, String studentId) {
        waitFor(() -> !results(family, studentId).isEmpty());
    }

    /** A stored answer's value (option, report_an_issue ...) in the student's newest result. */
    protected static String answer(String family, String studentId, String questionId, String key) {
        List<JsonObject> rows = results(family, studentId);
        for (JsonElement e : rows.get(rows.size() - 1).getAsJsonArray("answers")) {
            if (e.getAsJsonObject().get("question_id").getAsString().equals(questionId)) {
                return e.getAsJsonObject().get(key).getAsString();
            }
        }
        return null;
    }

    /** Adds to the server a free test of six Physics integer questions in a class of its own. */
    protected static void addIntegerTest(String family, String testKey, String testId) {
        JsonObject test = new JsonObject();
        test.addProperty(testKey, testId);
        test.addProperty("class_id", "90");
        test.addProperty("test_name", "Integer Drill");
        test.addProperty("membership_type", "free");
        test.addProperty("time_duration", "00:30:00");
        test.addProperty("instructions", "<p>Six integer questions.</p>");
        server.store().table(family + "_tests").insert(test);
        for (int i = 1; i <= 6; i++) {
            JsonObject q = new JsonObject();
            q.addProperty(family + "_question_id", testId + "0" + i);
            q.addProperty(testKey, testId);
            q.addProperty("sort", String.valueOf(i));
            q.addProperty("test_type", "test");
            q.addProperty("question_title", "<p>Integer question " + i + "</p>");
            q.addProperty("question_type", "integer");
            q.addProperty("answer_option", String.valueOf(i));
            q.addProperty("subject_id", "1");
            q.addProperty("subject_name", "Physics");
            q.addProperty("sub_subject_id", "1");
            q.addProperty("sub_subject_name", "Physics");
            q.addProperty("chapter_id", "1");
            q.addProperty("chapter_name", "Kinematics");
            q.addProperty("topic_id", "1");
            q.addProperty("pvt", "4");
            q.addProperty("nvt", "1");
            q.addProperty("difficulty", "1");
            q.addProperty("status", "1");
            server.store().table(family + "_questions").insert(q);
        }
    }

    /** The posted answers as "question id=option". */
    protected static List<String> options(JsonArray answers) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : answers) {
            list.add(e.getAsJsonObject().get("question_id").getAsString() + "=" + e.getAsJsonObject().get("option").getAsString());
        }
        return list;
    }

    /** The option_value the test screen stored in the app's answers table for that question. */
    protected static String savedOption(String answersTable, String questionId) {
        try (Cursor cursor = new QuizDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT option_value FROM " + answersTable + " WHERE question_id = ?", new String[]{questionId})) {
            return cursor.moveToNext() ? cursor.getString(0) : null;
        }
    }

    /** The answer_type the test screen stored in the app's answers table for that question. */
    protected static String savedAnswerType(String answersTable, String questionId) {
        try (Cursor cursor = new QuizDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT answer_type FROM " + answersTable + " WHERE question_id = ?", new String[]{questionId})) {
            return cursor.moveToNext() ? cursor.getString(0) : null;
        }
    }

    /** The names of a list screen's tests. */
    protected static List<String> names(List<TestItem> tests) {
        List<String> list = new ArrayList<>();
        tests.forEach(t -> list.add(t.testName));
        return list;
    }
}
