/*
 * Loads a parent's children from the parent-students response into ParentDashboardActivvity,
 * selects the first child and sends a mentors-corner request for that child. Each record becomes a
 * StudentItem whose name joins the first and last names with one space. The first child's roll
 * number, name, class id and student id are copied into activity fields before the request is
 * sent, and a page-visit event records one of four statuses: success, false, exception or error.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.activity.ParentDashboardActivvity;
import com.welbefen.iitsafalta.adapter.ChildListAdapter;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import session.SessionManager;
import model.StudentItem;


public final class ParentChildListListener implements ApiCallback {
    public final ParentDashboardActivvity activity;

    public ParentChildListListener(ParentDashboardActivvity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray jsonArray = response.getJSONArray("records");

                // childList is appended to and never cleared here, so repeated responses add to
                // the same list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    StudentItem studentItem = new StudentItem();
                    String userId = SessionManager.getInstance(this.activity).getParentDetail().parentId;
                    studentItem.studentId = jsonArray.getJSONObject(i).getString("student_id");
                    // The two names are joined by a single space, so an empty last name leaves a
                    // trailing space.
                    studentItem.name = jsonArray.getJSONObject(i).getString("first_name") + " " + jsonArray.getJSONObject(i).getString("last_name");
                    studentItem.profilePic = jsonArray.getJSONObject(i).getString("profile_pic");
                    studentItem.classId = jsonArray.getJSONObject(i).getString("class_id");
                    studentItem.className = jsonArray.getJSONObject(i).getString("class_name");
                    studentItem.rollNumber = jsonArray.getJSONObject(i).getString("roll_number");

                    this.activity.childList.add(studentItem);
                }
                // The first child is selected by default
                if (this.activity.childList.size() != 0) {
                    this.activity.rollNo = ((StudentItem) this.activity.childList.get(0)).rollNumber;
                    this.activity.studentname.setText(((StudentItem) this.activity.childList.get(0)).name);
                    this.activity.classId = ((StudentItem) this.activity.childList.get(0)).classId;
                    this.activity.childName = ((StudentItem) this.activity.childList.get(0)).name;
                    this.activity.childId = ((StudentItem) this.activity.childList.get(0)).studentId;
                    this.activity.currentTask = new ParentDashboardResponseListener(this.activity);

                    // The student id comes from childList's first entry and the class id from this
                    // response's first record; the request is sent only when at least one child
                    // exists.
                    this.activity.sendMentorsCornerRequest(((StudentItem) this.activity.childList.get(0)).studentId, jsonArray.getJSONObject(0).getString("class_id"));
                }
                this.activity.childListAdapter = new ChildListAdapter(this.activity, this.activity.childList);
                this.activity.recycleViewChild.setAdapter(this.activity.childListAdapter);
                this.activity.logPageVisit("Parent Child List", ApiUrls.parentStudentsUrl, "success");
            } else {
                Toast.makeText(this.activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                this.activity.logPageVisit("Parent Child List", ApiUrls.parentStudentsUrl, "false");
            }
        } catch (JSONException e) {
            // Children added before the parse error stay in childList, and the visit is logged as
            // exception.
            e.printStackTrace();
            this.activity.logPageVisit("Parent Child List", ApiUrls.parentStudentsUrl, "exception");
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        error.printStackTrace();
        // Network errors log error, which is distinct from the false status used when the server
        // flag is not Y.
        this.activity.logPageVisit("Parent Child List", ApiUrls.parentStudentsUrl, "error");
    }
}
