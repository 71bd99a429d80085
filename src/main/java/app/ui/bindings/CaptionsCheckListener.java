/*
 * Handles a check in the captions radio group by mapping the checked id to its ParcelableSettings
 * item, resetting the presenter's controller, and selecting that item's position in
 * captionsProvider.
 */
package app.ui.bindings;

import android.widget.RadioGroup;

import settings.ParcelableSettings;

import com.jwplayer.ui.views.CaptionsSubmenuView;

import java.util.List;

import app.player.menu.CaptionsSubmenuPresenter;

public final class CaptionsCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final CaptionsSubmenuView view;

    public CaptionsCheckListener(CaptionsSubmenuView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        CaptionsSubmenuView casted = view;
        CaptionsSubmenuPresenter presenter = casted.c;
        ParcelableSettings resolution = (ParcelableSettings) casted.idToItem.get(checkedId);
        presenter.resetController();
        List<ParcelableSettings> qualities = presenter.items.getValue();
        // An unknown id yields a null item, so nothing is selected, although resetController has
        // already run.
        if ((resolution != null) && (qualities != null)) {
            int i = qualities.indexOf(resolution);
            // indexOf gives -1 for an item no longer in the list, and the clamp turns that into
            // select(0).
            int max = Math.max(0, i);
            presenter.captionsProvider.select(max);
        }
    }
}
