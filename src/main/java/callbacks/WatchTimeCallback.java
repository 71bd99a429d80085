/*
 * ApiCallback that ignores both outcomes, so neither success nor failure of the report leaves any
 * trace.
 */
package callbacks;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import app.network2.ApiCallback;

/**
 * The reply handler of a watch-time report (storeVideoActivity) sent from ImportantVideosActivity
 * as the user moves to another video or leaves. It holds no screen, so the reply is not shown.
 */
public final class WatchTimeCallback implements ApiCallback {
    @Override
    public void onSuccess(String tag, JSONObject json) {
    }

    /**
     * Failures are dropped as well; a lost report is not retried here.
     */
    @Override
    public void onFailure(String tag, VolleyError error) {
    }
}
