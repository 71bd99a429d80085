/*
 * ApiCallback for one resent answer sheet, created per test with the receiver whose database holds
 * the pending data and the id of that test.
 */
package callbacks;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.services.NetworkChangeReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;

/**
 * The reply to one answer sheet NetworkChangeReceiver sends again once the network is back. As the
 * submit screens do after a "Y", the test's stored questions and answers are deleted; its row in the
 * pending "test" table goes too (QuizDatabase has no call for one row), so the next reconnect does
 * not send it again.
 */
public final class AitsListener implements ApiCallback {
    public final NetworkChangeReceiver receiver;
    public final String testId;

    public AitsListener(NetworkChangeReceiver receiver, String testId) {
        this.receiver = receiver;
        this.testId = testId;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            // A flag other than Y, or a reply without one, leaves all of the test's rows in place.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                receiver.database.deleteTestData(testId, "test");
                // The id is passed as a selection argument that fills the ? placeholder.
                receiver.database.getWritableDatabase().delete("test", "test_id = ?", new String[]{testId});
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        error.printStackTrace();
    }
}
