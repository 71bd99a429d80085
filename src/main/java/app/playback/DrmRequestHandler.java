/*
 * Answers media DRM key and provisioning requests with bytes held in a BinaryParcelable. Key
 * requests return drmSource.getSignature() and provisioning requests return
 * drmSource.getPayload(). Each request first notifies requestListener. An exception from either
 * getter is printed and turned into a null response.
 */
package app.playback;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.MediaDrmCallback;

import app.payload.BinaryParcelable;

import java.util.UUID;

public final class DrmRequestHandler implements MediaDrmCallback {
    public BinaryParcelable drmSource;
    public DrmRequestListener requestListener;

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) {
        // The listener is called outside the try block, so a null requestListener throws here
        // instead of yielding a null response.
        DrmRequestListener listener = this.requestListener;
        request.getData();
        listener.onDrmRequest();

        try {

            byte[] signature = this.drmSource.getSignature();
            return signature;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) {
        DrmRequestListener listener = this.requestListener;
        request.getData();
        listener.onDrmRequest();

        try {
            byte[] payload = this.drmSource.getPayload();
            return payload;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    /**
     * Fired once at the start of every key or provisioning request, before any bytes are read.
     */
    public interface DrmRequestListener {
        void onDrmRequest();
    }
    public DrmRequestHandler(BinaryParcelable drmSource, DrmRequestListener requestListener){
        this.drmSource = drmSource;
        this.requestListener = requestListener;
    }
}
