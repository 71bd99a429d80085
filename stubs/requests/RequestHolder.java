// Stand-in for the video-player SDK's ad break of an ad schedule event (missing from the tree): the
// break as the web player sent it.
package requests;

import org.json.JSONObject;

public final class RequestHolder {
    public final JSONObject adBreak;

    public RequestHolder(JSONObject adBreak) {
        this.adBreak = adBreak;
    }
}
