package com.welbefen.iitsafalta.misc;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.utility.App;

import org.robolectric.RuntimeEnvironment;

import model.StudentRecord;
import server.StubServer;
import session.SessionManager;

/** Puts a signed-in student's session, as LoginResponseListener stores it. */
final class MiscSession {
    private MiscSession() {
    }

    /** The session of a seeded student row. */
    static StudentRecord signIn(StubServer server, String studentId) {
        JsonObject row = server.store().table("students").get(studentId);
        StudentRecord student = new StudentRecord();
        student.setStudentId(studentId);
        student.setFirstName(row.get("first_name").getAsString());
        student.setLastName(row.get("last_name").getAsString());
        student.setRollNumber(row.get("roll_number").getAsString());
        student.setMobileNumber(row.get("mobile_number").getAsString());
        student.setClassId(row.get("class_id").getAsString());
        student.setClassName(row.get("class_id").getAsString().equals("2") ? "XII" : "XI");
        student.setMembershipType(row.get("membership_type").getAsString());
        Context context = RuntimeEnvironment.getApplication();
        if (App.androidId == null) {
            // A device always has an ANDROID_ID; Robolectric's settings hold none when App reads it.
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1c0ffee0d15c00");
            App.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        SessionManager session = SessionManager.getInstance(context);
        session.saveUserDetails(student);
        session.setLoggedIn(true);
        session.setClassId(student.classId);
        session.setClassName(student.className);
        session.setRollNo(student.rollNumber);
        return student;
    }

    /** A new unpaid student of class XI, this test's own row, signed in. */
    static StudentRecord signInNew(StubServer server, String rollNumber, String mobile) {
        JsonObject row = server.store().table("students").get("1").deepCopy();
        row.remove("student_id");
        row.addProperty("roll_number", rollNumber);
        row.addProperty("mobile_number", mobile);
        row.addProperty("first_name", "Misc");
        row.addProperty("membership_type", "free");
        String id = server.store().table("students").insert(row).get("student_id").getAsString();
        return signIn(server, id);
    }
}
