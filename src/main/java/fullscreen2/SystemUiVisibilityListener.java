/*
 * Listens for system UI visibility changes. Whenever the fullscreen flag is found cleared, it
 * posts the delegate's d on b_4 with a 4000 ms delay.
 */
package fullscreen2;

import android.view.View;

import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final SystemUiDelegate delegate;

    public SystemUiVisibilityListener(SystemUiDelegate delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Changes that still have SYSTEM_UI_FLAG_FULLSCREEN set are ignored.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            delegate.b_4.postDelayed(delegate.d, 4000);
        }
    }
}
