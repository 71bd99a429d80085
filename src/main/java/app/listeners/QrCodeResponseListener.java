/*
 * Handles the reply to a submitted QR code. On flag Y it stores the last-login time, the source
 * address and a QR-login flag in SessionManager, then reads them back from prefs. It shows the
 * source in active_from and the time in active_time, and logs a success page view. Any other flag
 * shows the message, opens UserProfileActivity with from set to QR and logs failure; a network
 * failure only logs failure.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.network2.ApiCallback;
import com.welbefen.iitsafalta.activity.QRCodeSubmitActivity;
import com.welbefen.iitsafalta.activity.UserProfileActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import session.SessionManager;

public final class QrCodeResponseListener implements ApiCallback {
    private final QRCodeSubmitActivity activity;
    public QrCodeResponseListener(QRCodeSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        String lastLogin;
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                lastLogin = response.getString("last_login");
                String ip_address = response.getString("ip_address");
                SessionManager.getInstance(activity).setQrLastLogin(lastLogin);
                SessionManager.getInstance(activity).setQrLoginFrom(ip_address);
                SessionManager.getInstance(activity).setQrLogin(true);

                Toast.makeText(activity, "QR Read Successfully, Now Click on Proceed Button on Web", Toast.LENGTH_SHORT).show();

                // Read back from the preferences with an empty-string default rather than taken
                // from the response.
                String qr_last_login = SessionManager.getInstance(activity).prefs.getString("qr_last_login", "");
                String qr_login_from = SessionManager.getInstance(activity).prefs.getString("qr_login_from", "");

                //Date in dd-MM-yyyy format
                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

                //Time in HH:mm aa format
                DateFormat timeFormat = new SimpleDateFormat("HH:mm aa");
                // The text "null" is skipped as well, so a literal null address leaves active_from
                // unchanged.
                if (qr_login_from != null && !qr_login_from.equals("null")) {
                    activity.active_from.setText(qr_login_from);
                }
                try {

                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    // The input must match this pattern; an empty or differently shaped value
                    // throws ParseException, which leaves active_time unchanged while the success
                    // page view is still logged.
                    Date date = format.parse(qr_last_login);

                    String dateString = dateFormat.format(date);
                    // HH is the 24-hour hour, so 14:05 prints as "14:05 PM" with the aa marker.
                    String timeString = timeFormat.format(date);

                    String currentdate = dateFormat.format(Calendar.getInstance().getTimeInMillis());


                    // Both sides use dd-MM-yyyy, so equal strings mean the same calendar day in
                    // the device's time zone, and that day is shown as "Today".
                    if (currentdate.equals(dateString)) {

                        activity.active_time.setText("Last login from Today "+ timeString );

                    } else {

                        activity.active_time.setText("Last login from " + dateString+ " "+ timeString );

                    }


                } catch (ParseException e) {
                    e.printStackTrace();
                }


                activity.logPageView("success");

            } else {
                Toast.makeText(activity, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, UserProfileActivity.class);
                intent.putExtra("from", "QR");
                activity.startActivity(intent);
                activity.logPageView("failure");

            }
        } catch (JSONException e) {
            // A missing key ends handling, and no page view is logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        activity.logPageView("failure");
    }
}
