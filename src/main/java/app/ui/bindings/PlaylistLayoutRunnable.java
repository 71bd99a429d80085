package app.ui.bindings;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.ui.views.PlaylistView;

/**
 * Switches the playlist into a two-column grid and reattaches the same adapter.
 */
public final class PlaylistLayoutRunnable implements Runnable
{
    public final PlaylistView view;

    public PlaylistLayoutRunnable(PlaylistView playlistView) {
        this.view = playlistView;
    }

    @Override
    public final void run() {
        PlaylistView playlistView = this.view;
        int ignored = PlaylistView.b0;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(playlistView.getContext(), 2);
        RecyclerView recyclerView = playlistView.I;
        RecyclerView.OnScrollListener scrollListener = playlistView.K;
        // The scroll listener is removed so it no longer fires on the grid. A null listener list
        // is skipped.
        recyclerView.removeOnScrollListener(scrollListener);
        // The footer is cleared before M is attached to the grid.
        playlistView.M.hasFooter = false;
        playlistView.I.setLayoutManager(gridLayoutManager);
        playlistView.I.setAdapter(playlistView.M);
        playlistView.R.setText(playlistView.W);
        playlistView.U.setVisibility(0);
        playlistView.O.setVerticalScrollBarEnabled(true);
    }
}
