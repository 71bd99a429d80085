package androidx.media3.exoplayer.drm;

import androidx.media3.common.util.Consumer;

/**
 * Tells the dispatcher that a DRM session was acquired in state 3 (opened).
 */
public final class b_2 implements Consumer {
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmSessionAcquired(3);
    }
}
