/*
 * Plays several roles, picked by what its two Object fields hold, and casts them at each use. As a
 * RequestCallback it forwards notices to the bridge. As a request factory it fills a builder from
 * the bridge. As an EventListener it turns caption events into script text for the bridge's e
 * method. Each method needs the fields to have the type it casts to, or a ClassCastException
 * follows.
 */
package cast;

import androidx.activity.result.c_2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import requests.EventListener;
import requests.RequestBuilder;
import requests.RequestData;
import ad.json.TextTrackJson;

public final class CaptionsBridge implements RequestCallback, EventListener
{
    public final Object target;
    public final Object bridge;
    
    public CaptionsBridge(final Object target, final Object bridge) {
        this.target = target;
        this.bridge = bridge;
    }
    
    @Override
    public void onRequestReplaced(final long requestId) {
        // A null bridge simply drops the notice.
        final RequestCallback callback = (RequestCallback)this.bridge;
        if (callback != null) {
            callback.onRequestReplaced(requestId);
        }
    }
    
    @Override
    public RequestBuilder createRequest(final RequestData data) {
        // Works on the builder returned by copy() and stores data under the target string as the
        // key.
        final RequestBuilder builder = ((RequestBuilder)this.bridge).copy();
        builder.set((String)this.target, data);
        return builder;
    }
    
    @Override
    public void onRequestFinished(final int code, final long requestId, final RequestResult requestResult) {
        ((CastSession)this.target).pendingRequest = null;
        // The session's pending request is cleared before forwarding, so the session holds none
        // when the callback runs.
        final RequestCallback callback = (RequestCallback)this.bridge;
        if (callback != null) {
            callback.onRequestFinished(code, requestId, requestResult);
        }
    }
    
    public void sendCaptionsChanged(final int track) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("track", track);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        // For track 2 the text sent is playerInstance.trigger('captionsChanged', {"track":2});.
        final String format = String.format("trigger('%s', %s);", new Object[] { "captionsChanged", jsonObject.toString() });
        ((c_2)this.bridge).e(String.format("playerInstance.%s", format), true, true);
    }
    
    public void sendCaptionsList(final int track, final ArrayList tracks) {
        final JSONObject jsonObject = new JSONObject();
        try {
            // The target turns the tracks list into a JSON array. A JSONException is only printed,
            // and whatever was put so far is still sent.
            jsonObject.put("tracks", ((TextTrackJson)this.target).toJsonArray(tracks));
            jsonObject.put("track", track);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        final String format = String.format("trigger('%s', %s);", new Object[] { "captionsList", jsonObject.toString() });
        ((c_2)this.bridge).e(String.format("playerInstance.%s", format), true, true);
    }
    
    /**
     * Takes bridge first and target second, the reverse of the two-argument constructor. The int
     * is ignored.
     */
    public CaptionsBridge(final Object bridge, final Object target, final int unused) {
        this.bridge = bridge;
        this.target = target;
    }
}
