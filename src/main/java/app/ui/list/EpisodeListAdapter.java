/*
 * Drives a RecyclerView of playlist items in two modes, chosen by showHeader in setEpisodes. Each
 * row is an episode poster, a more-videos footer or an up-next card. getItemViewType picks among
 * them from showHeader, hasFooter, showLoadingFooter, showProgress and the currentIndex cursor.
 * When showHeader and hasFooter are both set, the list skips the first episode: getItemCount drops
 * one row and binding reads episodes at position + 1. Clicks, and the up-next card's countdown and
 * label, are wired to the shared NextUpOverlay controller, and posterView receives the next item's
 * image.
 */
package app.ui.list;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.drm.r_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.bindings.MenuClickListener;
import app.ui.bindings.MoreVideosView;
import app.ui.bindings.NextUpCardView;
import app.ui.bindings.PlaylistLayoutRunnable;
import app.ui.bindings.PlaylistPosterView;
import app.ui.bindings.ViewVisibilityObserver;
import callbacks.EpisodeCallbacks;
import app.player.menu.NextUpOverlay;
import app.playlist.PlaylistItem;

/**
 * List adapter for holding episodes.
 */
public final class EpisodeListAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LifecycleOwner lifecycleOwner;
    public NextUpOverlay playerController;
    public EpisodeCallbacks callbacks;
    public ImageView posterView;

    /**
     * Set once any holder has been created and never cleared in this class.
     */
    public boolean viewHoldersCreated = false;
    /**
     * Never null after setEpisodes, which replaces a null list with an empty one.
     */
    public List<PlaylistItem> episodes;
    public Runnable pendingRunnable;
    public boolean showProgress = false;
    public boolean showLoadingFooter = false;
    /**
     * Starts at -1 in header mode and at 0 otherwise, so that computeNextIndex gives row 0 and row
     * 1 respectively.
     */
    public int currentIndex;
    public boolean hasFooter;
    public boolean showHeader;

    public EpisodeListAdapter(
            NextUpOverlay playerController,
            EpisodeCallbacks callbacks,
            LifecycleOwner lifecycleOwner,
            PlaylistLayoutRunnable pendingRunnable,
            ImageView posterView) {
        super();

        this.episodes = new ArrayList<>();

        this.callbacks = callbacks;
        this.playerController = playerController;
        this.lifecycleOwner = lifecycleOwner;
        this.pendingRunnable = pendingRunnable;
        this.posterView = posterView;
    }

    public void setEpisodes(List<PlaylistItem> episodes, boolean showHeader) {
        this.episodes = episodes == null ? new ArrayList<>() : episodes;
        this.showHeader = showHeader;

        currentIndex = showHeader ? -1 : 0;
        // Posted to the view instead of run now, so it runs after the view's pending work on its
        // thread.
        this.posterView.post(new r_2(6, null, this.posterView));

        notifyDataSetChanged();
    }

    /**
     * Wraps after the last item. With 5 episodes, index 4 gives 0 and index -1 gives 0.
     */
    public int computeNextIndex() {
        return this.episodes.size() - 1 == currentIndex ? 0 : currentIndex + 1;
    }

    @Override
    public int getItemCount() {
        // Without a header, a list of zero or one episode shows no rows at all.
        if (this.episodes == null || (this.episodes.size() <= 1 && !showHeader)) {
            return 0;
        }

        // Example: 5 episodes give 6 rows with the loading footer; with showHeader and hasFooter
        // both set they give 4 without it or 5 with it.
        int count = showLoadingFooter ? this.episodes.size() + 1 : this.episodes.size();
        return showHeader && hasFooter ? count - 1 : count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        // 1 only in the header-with-footer mode, where row positions are one behind list indexes.
        int adjustedPosition = hasFooter && showHeader ? 1 : 0;
        // Footer rows (type 1) have no backing item, so item stays null for them.
        PlaylistItem item = itemType == 1 ? null : episodes.get(adjustedPosition == 0 ? position : position + 1);

        // In header mode, binding the next row also pushes an image to the large poster view.
        if (position == computeNextIndex() && showHeader) {
            String image = !hasFooter ? item.image : this.episodes.get(position).image;
            this.posterView.post(new r_2(6, image, this.posterView));
        }

        switch (itemType) {
            case 0:
                PlaylistPosterView posterView = (PlaylistPosterView) holder.itemView;
                // fromHtml strips markup from the title, and a null title shows as an empty
                // string.
                posterView.titleText.setText(item.title == null ? "" : Html.fromHtml(item.title).toString());
                posterView.posterImage.post(new r_2(6, item.image, posterView.posterImage));
                Integer duration = item.duration == null ? null : item.duration.intValue();
                // An unset duration falls back to DEFAULT_INDEX, and to 0 if that is null too.
                if (duration == null) {
                    duration = PlaylistItem.DEFAULT_INDEX;
                }
                posterView.setDuration(duration != null ? duration : 0);
                // The listener gets the raw row position and applies the footer shift itself.
                posterView.setOnClickListener(new EpisodeClickListener(this, position));
                // The just-watched mark appears only outside header mode, on the row equal to the
                // controller's selected index.
                posterView.setJustWatchedVisibility(
                        !showHeader && playerController.selectedIndex.getValue() == position);
                break;
            case 1:
                ((MoreVideosView) holder.itemView)
                        .setOnClickListener(new MenuClickListener(this, 1));
                break;
            case 2:
                NextUpCardView nextUpCardView = (NextUpCardView) holder.itemView;
                nextUpCardView.setTitle(item.title == null ? "" : Html.fromHtml(item.title).toString());
                // Removing first keeps rebinds from stacking observers; removeObservers drops
                // every observer tied to this lifecycle owner on that LiveData.
                this.playerController.countdownActive.removeObservers(this.lifecycleOwner);
                this.playerController.countdownActive.observe(this.lifecycleOwner, new PlayerStateObserver(this, nextUpCardView));
                this.playerController.labelText.removeObservers(this.lifecycleOwner);
                this.playerController.labelText.observe(
                        this.lifecycleOwner, new ViewVisibilityObserver(nextUpCardView, 5));
                // The up-next card reuses ChapterClickListener, which calls selectItem with the
                // row position in header mode.
                nextUpCardView.setOnClickListener(new ChapterClickListener(this, position));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EpisodeViewHolder holder;
        switch (viewType) {
            case 0:
                holder = new EpisodeViewHolder(new PlaylistPosterView(parent.getContext()));
                break;
            case 1:
                holder = new EpisodeViewHolder(new MoreVideosView(parent.getContext()));
                break;
            case 2:
                holder = new EpisodeViewHolder(new NextUpCardView(parent.getContext(), null));
                break;
            default:
                // Unknown view types fall back to a more-videos view, so a holder is always
                // returned.
                holder = new EpisodeViewHolder(new MoreVideosView(parent.getContext()));
                break;
        }

        this.viewHoldersCreated = true;

        return holder;
    }

    // View types: 0 is an episode, 1 the more-videos footer, 2 the up-next card.
    @Override
    public int getItemViewType(int position) {
        // The up-next card appears only in header mode, on the next row, while showProgress is set
        // and neither footer flag is, e.g. row 0 when currentIndex is -1.
        if (this.showHeader && position == this.computeNextIndex()
                && !this.showLoadingFooter
                && !this.hasFooter && this.showProgress) {
            return 2;
        } else if (position == this.episodes.size() && this.showLoadingFooter && !this.showHeader) {
            return 1;
        }

        return 0;
    }

    /**
     * A plain wrapper: binding works on holder.itemView, cast to the view class created for that
     * type.
     */
    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public EpisodeViewHolder(ViewGroup view) {
            super(view);
        }
    }
}
