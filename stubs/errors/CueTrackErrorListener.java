// Stand-in for the SDK's error listener of a remote caption file (missing from the tree), written
// from its caller CueTrackManager: a failed download leaves the cues the manager already cleared.
package errors;

import android.util.Log;

import app.playlist2.CueTrackManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CueTrackErrorListener implements Response.ErrorListener {
    public final CueTrackManager manager;

    public CueTrackErrorListener(CueTrackManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("CueTrackManager", "Caption track download failed", error);
    }
}
