/*
 * Handles one stream request from the page on the bridge's handler. It parses the request JSON
 * into a media source and rebuilds the controller's SDK objects with the bridge's current
 * settings. With a source it requests a new stream and stores the callback; without one it winds
 * the controller down.
 */
package ads.ima2;

import ad.json.ImaSourceJson;

import media.stream.MediaSource2;

import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.StreamRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class StreamRequestTask implements Runnable {

    public final ImaJsBridge bridge;
    public final String json;
    public final String callbackId;

    public StreamRequestTask(ImaJsBridge bridge, String json, String callbackId) {
        this.bridge = bridge;
        this.json = json;
        this.callbackId = callbackId;
    }

    @Override
    public final void run() {
        final ImaJsBridge bridge = this.bridge;
        final String json = this.json;
        final String callbackId = this.callbackId;

        bridge.getClass();
        MediaSource2 source = null;
        StreamRequest request = null;

        try {
            bridge.metadataSource.getClass();
            // A JSONException leaves source null, which takes the wind-down branch below.
            JSONObject jsonObject = new JSONObject(json);
            source = ImaSourceJson.parse(jsonObject);
        } catch (JSONException jsone) {
            jsone.printStackTrace();
        }

        final ImaDaiController controller = bridge.adsController;
        // Settings from the latest setup are copied in before initSdk, so the new loader uses
        // them; null settings make initSdk build defaults.
        controller.sdkSettings = bridge.sdkSettings;
        controller.initSdk();
        controller.registerListeners();

        if (source != null) {
            // Any earlier stream is completed and its manager destroyed before a new one is
            // requested.
            if (controller.adsLoader != null) {
                controller.adsLoader.contentComplete();
            }

            final ImaJsBridge.BridgeRef callback = new ImaJsBridge.BridgeRef(bridge);

            final BaseManager manager = controller.streamManager;
            if (manager != null) {
                manager.destroy();
                controller.streamManager = null;
            }

            // Removing before adding keeps the controller from being registered twice on the
            // loader.
            controller.adsLoader.removeAdErrorListener(controller);
            controller.adsLoader.removeAdsLoadedListener(controller);
            controller.adsLoader.addAdErrorListener(controller);
            controller.adsLoader.addAdsLoadedListener(controller);

            // A licenseUrl gives a live request; otherwise subtitle and title give a video on
            // demand request, and with neither the request stays null.
            if (source.licenseUrl != null) {
                request = controller.sdkFactory.createLiveStreamRequest(source.licenseUrl, source.url);
            } else if (source.subtitle != null && source.title != null) {
                request = controller.sdkFactory.createVodStreamRequest(source.subtitle, source.title, source.url);
            }

            if (request != null) {
                // Only DASH sources get the DASH format; every other stream type is requested as
                // HLS.
                if (source.streamType == MediaSource2.StreamType.DASH) {
                    request.setFormat(StreamRequest.StreamFormat.DASH);
                } else {
                    request.setFormat(StreamRequest.StreamFormat.HLS);
                }
                if (source.headers != null) {
                    request.setAdTagParameters(source.headers);
                }
            }

            controller.adsLoader.requestStream(request);
            // The id and callback are stored so an ad error can answer the page for this request;
            // the stream player keeps the same callback.
            controller.contextId = callbackId;
            controller.pendingCallback = callback;
            controller.videoStreamPlayer.pendingLoad = callback;
        } else {
            // Without a source the controller leaves the break, detaches the loader's listeners
            // and stops listening to the playback buses.
            controller.inAdBreak = false;
            if (controller.adsLoader != null) {
                controller.adsLoader.contentComplete();
                controller.adsLoader.removeAdErrorListener(controller);
                controller.adsLoader.removeAdsLoadedListener(controller);
            }
            controller.unregisterListeners();
            controller.controlsSink.getClass();
        }
    }
}
