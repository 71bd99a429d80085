// Stand-in for the Cast framework's seek options (not served; package seeking): the position in ms,
// the resume state after the seek and the custom data.
package seeking;

import org.json.JSONObject;

public final class SeekRequest {
    public final long positionMs;
    public final int resumeState;
    public final JSONObject customData;

    public SeekRequest(long positionMs, int resumeState, JSONObject customData) {
        this.positionMs = positionMs;
        this.resumeState = resumeState;
        this.customData = customData;
    }
}
