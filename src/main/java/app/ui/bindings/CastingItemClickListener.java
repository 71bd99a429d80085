package app.ui.bindings;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.jwplayer.ui.views.CastingMenuView;

import app.player.menu.CastPresenter;
import f3.i_2;

/**
 * Kind 0 expects the host to be a CastingMenuView. Any other kind is left to the payment library
 * that owns that list.
 */
public final class CastingItemClickListener implements AdapterView.OnItemClickListener
{
    public final int kind;
    public final KeyEvent.Callback host;

    public CastingItemClickListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.host = callback;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                CastingMenuView castingMenuView = (CastingMenuView) this.host;
                i_2.h_2 castDeviceInfo = (i_2.h_2) castingMenuView.I.getItem(i);
                CastPresenter castPresenter = castingMenuView.F;
                i_2 castController = castPresenter.mediaRouter;
                boolean active = true;
                boolean ready = false;
                // If the router or the session manager is missing, the click is ignored and the
                // menu stays open.
                if (castController != null && castPresenter.sessionManager != null) {
                    ready = true;
                }
                if (ready) {
                    // castConfig.autoPlayEnabled records whether castState was 3 at the moment of
                    // selection, so the cast load plays on. Any other state writes false.
                    if (castPresenter.castState != 3) {
                        active = false;
                    }
                    castPresenter.castConfig.autoPlayEnabled = active;
                    castController.getClass();
                    i_2.select(castDeviceInfo);
                    // The menu is hidden only after select() has been called.
                    castPresenter.setVisible(Boolean.FALSE);
                    return;
                } else {
                    return;
                }
            default:
                // The other kind is a list click of the payment library's own dialog, which the
                // served library handles itself.
                return;
        }
    }
}
