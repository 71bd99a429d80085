/*
 * Turns the last-logins reply for ChildActivityAnalysis into one LastLoginItem per date and shows
 * them in recycle_last_logins. Each record in "records" is an object whose keys are date strings,
 * and each key maps to an array of login entries. Every entry becomes a LoginDetailItem with a
 * normalised title and a reformatted time. The items are appended to the activity's loginRecords.
 * A new adapter over that whole list is then set, the server message is shown and the page visit
 * is logged, with parsing relying on the activity's four date formats.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ChildActivityAnalysis;
import com.welbefen.iitsafalta.adapter.LastLoginAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import model.LastLoginItem;
import model.LoginDetailItem;
import com.android.volley.VolleyError;

public final class ChildAnalysisResponseHandler implements ApiCallback {
   public final ChildActivityAnalysis activity;

   public ChildAnalysisResponseHandler(ChildActivityAnalysis activity) {
      this.activity = activity;
   }

   @Override
   public final void onSuccess(String requestType, JSONObject response) {
      try {
         if (response.getString("flag").equalsIgnoreCase("Y")) {
            JSONArray records = response.getJSONArray("records");

            for(int i = 0; i < records.length(); ++i) {
               JSONObject record = records.getJSONObject(i);
               Iterator<String> keys = record.keys();
               // The if/do-while pair visits each date key of the record once, and an empty record
               // adds nothing.
               if (keys.hasNext()) {
                  do {
                     LastLoginItem lastLoginItem = new LastLoginItem();
                     String dateKey = keys.next();
                     JSONArray logins = record.getJSONArray(dateKey);
                     // The count is the number of entries, stored as text: an array of three
                     // logins gives "3".
                     lastLoginItem.setTotalLogins("" + logins.length());

                     try {
                        // If the key does not match dateFormat, setLoginDate is skipped but the
                        // item is still added.
                        Date date = this.activity.dateFormat.parse(dateKey);
                        lastLoginItem.setLoginDate(this.activity.displayDateFormat.format(date));
                     } catch (ParseException e) {
                        e.printStackTrace();
                     }

                     // A new list for each date gives each LastLoginItem its own details; reusing
                     // one list would put every date's logins under every item. The activity field
                     // ends up holding the last date's list.
                     this.activity.loginDetails = new ArrayList<>();

                     for(int j = 0; j < logins.length(); ++j) {
                        LoginDetailItem loginDetailItem = new LoginDetailItem();
                        JSONObject login = logins.getJSONObject(j);
                        // The titles "login" and "Login Device Check", in any letter case, both
                        // display as "Login". For example, "LOGIN" becomes "Login", while "Logout"
                        // stays as sent.
                        if (!login.getString("title").equalsIgnoreCase("login") && !login.getString("title").equalsIgnoreCase("Login Device Check")) {
                           loginDetailItem.setTitle(login.getString("title"));
                        } else {
                           loginDetailItem.setTitle("Login");
                        }

                        try {
                           // An unparsable login_datetime leaves the time unset, and the row is
                           // still added.
                           Date date = this.activity.dateTimeFormat.parse(login.getString("login_datetime"));
                           loginDetailItem.setTime(this.activity.displayDateTimeFormat.format(date));
                        } catch (ParseException e) {
                           e.printStackTrace();
                        }

                        this.activity.loginDetails.add(loginDetailItem);
                     }

                     lastLoginItem.setLoginDetails(this.activity.loginDetails);
                     // loginRecords is appended to and never cleared here, so a second reply
                     // adds its rows to those already present.
                     this.activity.loginRecords.add(lastLoginItem);
                  } while(keys.hasNext());
               } else if (keys.hasNext()) {
                  LastLoginItem lastLoginItem = new LastLoginItem();
                  String dateKey = keys.next();
                  JSONArray logins = record.getJSONArray(dateKey);
                  lastLoginItem.setTotalLogins("" + logins.length());
                  lastLoginItem.setLoginDate(dateKey);
                  this.activity.loginDetails = new ArrayList<>();

                  for(int j = 0; j < logins.length(); ++j) {
                     LoginDetailItem loginDetailItem = new LoginDetailItem();
                     JSONObject login = logins.getJSONObject(j);
                     if (!login.getString("title").equalsIgnoreCase("login") && !login.getString("title").equalsIgnoreCase("Login Device Check")) {
                        loginDetailItem.setTitle(login.getString("title"));
                     } else {
                        loginDetailItem.setTitle("Login");
                     }

                     try {
                        Date date = this.activity.dateTimeFormat.parse(login.getString("login_datetime"));
                        loginDetailItem.setTime(this.activity.displayDateTimeFormat.format(date));
                     } catch (ParseException e) {
                        e.printStackTrace();
                     }

                     this.activity.loginDetails.add(loginDetailItem);
                  }

                  lastLoginItem.setLoginDetails(this.activity.loginDetails);
                  this.activity.loginRecords.add(lastLoginItem);
               }
            }

            // The adapter is rebuilt over the full loginRecords list once every record has been
            // read.
            this.activity.recycle_last_logins.setAdapter(new LastLoginAdapter(this.activity, this.activity.loginRecords));
            Toast toast = Toast.makeText(this.activity, "" + response.getString("message"), 0);
            toast.show();
            this.activity.logPageVisit("Child Login Analysis", ApiUrls.studentsLastLoginsUrl, "success");
            return;
         }

         Toast toast = Toast.makeText(this.activity, "" + response.getString("message"), 0);
         toast.show();
         // A reply with any flag other than "Y" still shows its message, and the visit is logged
         // as "false".
         this.activity.logPageVisit("Child Login Analysis", ApiUrls.studentsLastLoginsUrl, "false");
      } catch (JSONException e) {
         // A JSONException is rethrown unchecked. A reply missing "flag", "records" or an entry's
         // fields therefore leaves onSuccess with that exception instead of it being caught here.
         throw sneakyThrow(e);
      }

   }

   @Override
   public final void onFailure(String requestType, VolleyError error) {
      // A network error prints its trace and logs the visit as "failure", with no toast.
      error.printStackTrace();
      this.activity.logPageVisit("Child Login Analysis", ApiUrls.studentsLastLoginsUrl, "failure");
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased and unchecked, so the original exception is thrown unchanged. The
      // declared RuntimeException is never returned; it only lets callers write throw
      // sneakyThrow(e).
      throw (T) thrown;
   }
}
