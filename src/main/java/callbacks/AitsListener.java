package callbacks;

import com.android.volley.VolleyError;
import com.welbefen.iitsafalta.services.NetworkChangeReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;

/**
 * The reply to one answer sheet NetworkChangeReceiver sends again once the network is back. As the
 * submit screens do after a "Y", the test's stored questions and answers are deleted.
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
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                receiver.database.deleteTestData(testId, "test");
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
