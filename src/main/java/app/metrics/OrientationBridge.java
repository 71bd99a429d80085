/*
 * Pushes device orientation and connection-type codes into the player's script context. Each
 * method range-checks its integer, wraps it in a one-key JSON object and hands a
 * playerInstance.trigger call to the script host held in webHost.
 */
package app.metrics;

import player.bridge.ScriptExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrientationBridge {
    public final androidx.activity.result.c_2 webHost;

    public OrientationBridge(ScriptExecutor scriptExecutor) {
        this.webHost = scriptExecutor;
    }

    public final void sendOrientation(int i) {
        // Only 0 and 1 are accepted; any other value throws before anything is built or sent.
        if (i < 0 || i > 1) {
            throw new IllegalArgumentException("Invalid Orientation supplied: " + i);
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("o", i);
            // For input 1 the executed script is playerInstance.trigger('mobile-sdk-lt', {"o":1});
            // if put throws JSONException, nothing is sent and only the stack trace is printed.
            this.webHost.e(String.format("playerInstance.trigger('mobile-sdk-lt', %s);", jSONObject), true, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void sendConnectionType(int i) {
        // Accepted connection types are 0 through 3 inclusive; the payload key is "cx" instead of
        // "o".
        if (i < 0 || i > 3) {
            throw new IllegalArgumentException("Invalid Connection Type supplied: " + i);
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("cx", i);
            this.webHost.e(String.format("playerInstance.trigger('mobile-sdk-lt', %s);", jSONObject), true, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
