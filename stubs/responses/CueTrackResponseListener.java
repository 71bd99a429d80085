// Stand-in for the SDK's response listener of a remote caption file (missing from the tree),
// written from its caller CueTrackManager: the downloaded WebVTT text is parsed into the manager's
// cues.
package responses;

import app.playlist2.CueTrackManager;

import com.android.volley.Response;

public final class CueTrackResponseListener implements Response.Listener<String> {
    public final CueTrackManager manager;

    public CueTrackResponseListener(CueTrackManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(String text) {
        this.manager.parseWebVtt(text);
    }
}
