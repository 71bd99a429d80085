/*
 * Handles the server's reply to the contact form on ContactUsActivity. It toasts the server's
 * message for either flag value and passes "success" or "failure" on to reportStatus.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.activity.ContactUsActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response listener for the {@link ContactUsActivity} form: toasts the server message, clears
 * the form on success and reports the outcome through {@link ContactUsActivity#reportStatus}.
 */
public final class ContactUsListener implements ApiCallback
{
    public final ContactUsActivity activity;

    public ContactUsListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String _volleyTag, JSONObject jsonObject)
    {
        try
        {
            JSONObject jsonOblect = jsonObject;

            String flag = jsonOblect.getString("flag");
            // On Y, the subject, description and attachment name are emptied, the query spinner
            // returns to its first entry and attachmentPath is reset before success is reported.
            if (flag.equalsIgnoreCase("Y"))
            {
                String message = jsonObject.getString("message");
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
                activity.contact_description.setText("");
                activity.contact_subject_edtx.setText("");
                activity.spin_query.setSelection(0);
                activity.file_name.setText("");
                activity.attachmentPath = "";
                activity.reportStatus("success");
            }
            else
            {
                String message = jsonObject.getString("message");
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
                activity.reportStatus("failure");
            }
        }
        catch (JSONException e)
        {
            // The error is only printed. reportStatus is not called, so this case reports neither
            // outcome.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String _volleyTag, VolleyError volleyError)
    {
        // A network failure reports failure without showing any toast.
        activity.reportStatus("failure");
    }
}
