/*
 * Defers one of six actions on a single target object, with the int choosing which one runs. Cases
 * 0 to 4 cast the target without a null check. Only the default case tolerates null, in which case
 * it does nothing.
 */
package androidx.media3.exoplayer.source.preload;

import android.content.Context;
import android.util.Log;

import androidx.profileinstaller.ProfileInstaller;

import dropdown.DropdownController;

import com.google.android.material.timepicker.c_2;

import service.TopicReadClickListener;

import app.player.menu.BaseMenu;

public final class f_2 implements Runnable {
    public final int a;
    public final Object b;

    public f_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ((PreloadMediaSource)this.b).releasePreloadMediaSource();
                return;
            case 1:
                ProfileInstaller.writeProfile((Context)this.b);
                return;
            case 2:
                DropdownController controller = (DropdownController)this.b;
                // popupShowing is stored only after updatePopupState returns, so during that call
                // the field still holds the previous state.
                boolean isPopupShowing = controller.autoCompleteView.isPopupShowing();
                controller.updatePopupState(isPopupShowing);
                controller.popupShowing = isPopupShowing;
                return;
            case 3:
                ((c_2)this.b).q();
                return;
            case 4:
                TopicReadClickListener.IntentRequest request = (TopicReadClickListener.IntentRequest)this.b;
                StringBuilder sb = new StringBuilder();
                sb.append("Service took too long to process intent: ");
                sb.append(request.intent.getAction());
                sb.append(" Releasing WakeLock.");
                Log.w("FirebaseMessaging", sb.toString());
                // The request's completion is completed with null after the warning is logged, so
                // whatever waits on it is released even though the intent took too long.
                request.completion.complete(null);
                return;
            default:
                BaseMenu baseMenu = (BaseMenu)this.b;
                // Any a other than 0 to 4 lands here. A null menu is ignored rather than throwing.
                if (baseMenu != null) {
                    baseMenu.setVisible(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
