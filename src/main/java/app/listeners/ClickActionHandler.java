package app.listeners;

import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.jwplayer.ui.views.CastingMenuView;
import com.jwplayer.ui.views.NextUpView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.VastAdsView;

import java.util.Locale;

/**
 * Dispatches on type, and target must match it: 0 Dialog, 1 ca.x_2, 2 CastingMenuView, 3
 * NextUpView, 4 PlaylistView, any other VastAdsView. A mismatch throws ClassCastException.
 */
public final class ClickActionHandler implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ClickActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((Dialog) target).dismiss();
                break;
            case 1:
                ca.x_2 toggle = (ca.x_2) target;
                TextView txtPassword = toggle.f;
                if (null != txtPassword) {
                    // The selection end is read before swapping the transformation method, which
                    // can move the cursor, and is restored afterwards.
                    int start = txtPassword.getSelectionEnd();
                    if (null != toggle.f) {
                        // True when the text is currently masked. Masked text is then revealed,
                        // and plain text is masked.
                        boolean currentlyVisible = toggle.f.getTransformationMethod() instanceof PasswordTransformationMethod;
                        if (currentlyVisible) {
                            toggle.f.setTransformationMethod(null);
                        } else {
                            toggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                    }
                    // getSelectionEnd returns -1 when there is no selection, so nothing is
                    // restored.
                    if (start >= 0) {
                        toggle.f.setSelection(start);
                    }
                    toggle.q();
                }
                break;
            case 2:
                ((CastingMenuView) target).F.F0(Boolean.FALSE);
                break;
            case 3:
                sd.y i = ((NextUpView) target).f;
                if (i.L && i.j.size() > 0) {
                    id.c_2 item = i.j.get(i.B);
                    i.E.b("nextup", i.B, i.H0(), item, i.K);
                    ((gc.c_2) i.D).c(item, i.B, i.C);
                } else {
                    i.E.b("nextup", i.B, i.H0(), i.G.get(i.B), i.K);
                    i.i.e(i.B);
                }
                i.F0(Boolean.FALSE);
                break;
            case 4:
                ((PlaylistView) target).F.L0(0);
                break;
            default:
                sd.h0_2 presenter = ((VastAdsView) target).a;
                // a0 only selects the first argument of the script call. Locale.US keeps the
                // lower-casing independent of the device locale.
                if (presenter.a0) {
                    ((player.bridge.ScriptExecutor) presenter.h.a).e("playerInstance.pauseAd(true, {'reason':'" + "interaction".toLowerCase(Locale.US) + "'});", true, true);
                } else {
                    ((player.bridge.ScriptExecutor) presenter.h.a).e("playerInstance.pauseAd(false, {'reason':'" + "interaction".toLowerCase(Locale.US) + "'});", true, true);
                }
        }
    }
}
