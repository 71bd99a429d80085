/*
 * Runnable whose action is chosen by kind. The meaning of obj depends on that choice.
 */
package app.playback.hls;

import df.h_2;

import ef.d_2;

public final class VolumeOrDebugTask implements Runnable {
    public final Object obj;
    public final float volume;
    public final int kind;

    public VolumeOrDebugTask(Object obj, float volume, int kind) {
        this.kind = kind;
        this.obj = obj;
        this.volume = volume;
    }

    @Override
    public final void run() {
        // Kind 0 treats obj as a JsPlayerBridge and sets its player's volume. Any other kind casts
        // obj to h_2, ignores volume, and passes a.getInstance() to b on each listener from a. An
        // obj that does not match its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((JsPlayerBridge) this.obj).player.volume(this.volume);
                break;
            default:
                h_2 bridge = (h_2) this.obj;
                for (d_2 it : bridge.a.getListeners()) {
                    it.b(bridge.a.getInstance());
                }
                break;
        }
    }
}
