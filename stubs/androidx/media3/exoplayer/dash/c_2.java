// Stand-in for the R8 holder androidx.media3.exoplayer.dash.c_2 (merged tasks of the video-player
// SDK, missing from the tree): a task posted with its target and kind. Kind 2 tells the provider
// manager's listeners which provider is active; other kinds are not in the tree.
package androidx.media3.exoplayer.dash;

import app.provider.ProviderManager;
import app.provider.ProviderSource;

public final class c_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ProviderManager manager = (ProviderManager) target;
            for (ProviderSource.ProviderListener listener : manager.listeners) {
                listener.onProviderChanged(manager.activeProvider);
            }
        }
    }
}
