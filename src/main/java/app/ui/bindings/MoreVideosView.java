package app.ui.bindings;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welbefen.iitsafalta.R;

/**
 * A view that inflates the playlist "more videos" layout.
 */
public final class MoreVideosView extends ConstraintLayout {

    public MoreVideosView(Context context) {
        // Only a Context constructor exists, so this view is built in code rather than inflated
        // from XML.
        super(context, null, 0);
        inflate(context, R.layout.components_playlist_more_videos_view, this);
    }

}
