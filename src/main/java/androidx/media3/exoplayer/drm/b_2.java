package androidx.media3.exoplayer.drm;

import functional.Consumer;

/**
 * Passes the fixed argument 3 to DefaultDrmSession.b along with the dispatcher.
 */
public final class b_2 implements Consumer {
    @Override // functional.Consumer
    public final void accept(Object obj) {
        DefaultDrmSession.b(3, (DrmSessionEventListener.EventDispatcher) obj);
    }
}
