/*
 * Lists the video quality levels, tracks the selected one and keeps a label that reads the auto
 * text, optionally followed by the level in use. When a new level list arrives, onLevels tries to
 * keep the previous selection by matching the exact label, then the resolution text, then the
 * bitrate text, then playlistPosition. It asks the quality chooser to switch when the matched
 * level's index differs from the old one. Level-change events move the selection by position, and
 * each handler republishes whether more than one level exists. onAttach subscribes to four events,
 * and onDetach removes them and clears the list and selection.
 */
package app.player.menu;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.welbefen.iitsafalta.R;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import config.MediaRequest;
import app.controls.AutoHideController;
import app.event.dispatch.ProgressEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.QualityEventDispatcher;
import app.events2.LevelsChangedEvent;
import app.events2.LevelsEvent;
import ads.AdIndexedItem;
import ads.AdListCount;
import ads.AdSequence;
import ads.AdSized;
import app.events2.CaptionsListener;
import app.events2.VisualQualityEvent;
import events.QualityEventType;
import events.PlaylistEventType;
import helpers.QualityChooser;
import media.track.VideoQuality;
import ui.MediaId;
import utils.ContextHolder;

public final class QualitySubmenu extends ListPresenter<VideoQuality> implements
    LevelsChangedEvent, LevelsEvent, CaptionsListener, VisualQualityEvent {

    /**
     * Captures digits followed by "p", ignoring case; for example, it takes "720P" from "HD 720P".
     */
    public static final Pattern qualityPattern = Pattern.compile("([0-9]+p)",
        Pattern.CASE_INSENSITIVE);
    /**
     * Captures digits followed by "kbps" with at most one space between them. "800 kbps" and
     * "800kbps" capture different text, so they do not match each other.
     */
    public static final Pattern bitratePattern = Pattern.compile("([0-9]+ ?kbps)",
        Pattern.CASE_INSENSITIVE);
    public MutableLiveData<String> labelText;
    /**
     * Replaced by the localized string on each attach; "Auto" is only the value before the first
     * attach.
     */
    public String autoLabel = "Auto";
    public ContextHolder contextHolder;
    public QualityEventDispatcher qualityEvents;
    public PlaylistEventDispatcher playlistEvents;
    public QualityChooser qualitySelector;

    public QualitySubmenu(
        ContextHolder contextHolder, QualityEventDispatcher qualityEvents, PlaylistEventDispatcher playlistEvents,
        ProgressEventDispatcher controlEvents, AutoHideController mediaVisibility, QualityChooser qualitySelector
    ) {
        super(controlEvents, MediaId.SETTINGS_QUALITY_SUBMENU, mediaVisibility);

        this.labelText = new MutableLiveData<>();
        this.contextHolder = contextHolder;
        this.qualityEvents = qualityEvents;
        this.playlistEvents = playlistEvents;
        this.qualitySelector = qualitySelector;
    }

    @Override
    public final void onAttach(MediaRequest config) {
        super.onAttach(config);
        autoLabel = ((Context) contextHolder.context).getString(R.string.jwplayer_auto);

        qualityEvents.addListener(QualityEventType.LEVELS, this);
        qualityEvents.addListener(QualityEventType.LEVELS_CHANGED, this);
        qualityEvents.addListener(QualityEventType.VISUAL_QUALITY, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);

        labelText.setValue(this.autoLabel);
        // The flag starts false until a level list arrives.
        multipleItems.setValue(Boolean.FALSE);
    }

    @Override
    public final void onCaptions(AdIndexedItem esState) {
        items.setValue(null);
        multipleItems.setValue(Boolean.FALSE);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        qualityEvents.removeListener(QualityEventType.LEVELS, this);
        qualityEvents.removeListener(QualityEventType.LEVELS_CHANGED, this);
        qualityEvents.removeListener(QualityEventType.VISUAL_QUALITY, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        items.setValue(null);
        selectedItem.setValue(null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        qualityEvents = null;
        playlistEvents = null;
        contextHolder = null;
        qualitySelector = null;
    }

    public final boolean hasQualityChoices() {
        // True only for a list of two or more levels.
        return items.getValue() != null && items.getValue().size() > 1;
    }

    @Override
    public final void onVisualQuality(final AdSized evt) {
        final VideoQuality quality = evt.quality;
        // The current level's label is appended only when evt.width is 1 and evt.height is 1 or 2.
        // For example, width 1, height 2 and a level labelled "720p" give autoLabel followed by "
        // - 720p".
        boolean dynamic = evt.height == 2 || evt.height == 1;
        String expandedLabel = autoLabel;

        if (evt.width == 1 && dynamic) {
            expandedLabel += " - " + quality.getLabel();
        }
        labelText.setValue(expandedLabel);
        multipleItems.setValue(hasQualityChoices());
    }

    @Override
    public final void onLevelsChanged(AdSequence evt) {
        if (items.getValue() != null) {
            List<VideoQuality> list = items.getValue();
            int index = evt.sequence;
            // An out-of-range sequence leaves the previous selection in place.
            if (index >= 0 && index < list.size()) {
                VideoQuality quality = list.get(index);
                selectedItem.setValue(quality);
            }
        }
        multipleItems.setValue(hasQualityChoices());
    }

    @Override
    public final MutableLiveData getAvailableState() {
        return multipleItems;
    }

    @Override
    public final void onLevels(AdListCount evt) {
        List<VideoQuality> newValue = evt.items;
        // Without a previous selection, the event's count becomes the selection directly.
        int bestQualityIndex = evt.count;

        if (selectedItem.getValue() != null) {
            VideoQuality oldVq = selectedItem.getValue();
            bestQualityIndex = evt.count;
            boolean matched = false;

            // Keep the previous choice when a new level has the same label, resolution or bitrate
            for (VideoQuality vq : newValue) {
                String label = vq.getLabel();
                String oldLabel = oldVq.getLabel();
                // Exact label equality is tried first; the pattern checks run only when the labels
                // differ.
                boolean match = label.equals(oldLabel);

                if (!match) {
                    Matcher qualityMatcher = qualityPattern.matcher(label);
                    String qualityLabel = qualityMatcher.find() ? qualityMatcher.group(1) : "";
                    qualityMatcher = qualityPattern.matcher(oldLabel);
                    String oldQualityLabel = qualityMatcher.find() ? qualityMatcher.group(1) : "";

                    // Both labels must contain the pattern, so two labels without a resolution
                    // never match this way. For example, "720p" and "HD 720P" match, ignoring
                    // case.
                    if (!qualityLabel.isEmpty() && !oldQualityLabel.isEmpty() && qualityLabel.equalsIgnoreCase(oldQualityLabel)) {
                        match = true;
                    } else {
                        Matcher bitratelMatcher = bitratePattern.matcher(label);
                        qualityLabel = bitratelMatcher.find() ? bitratelMatcher.group(1) : "";
                        bitratelMatcher = bitratePattern.matcher(oldLabel);
                        oldQualityLabel = bitratelMatcher.find() ? bitratelMatcher.group(1) : "";
                        if (!qualityLabel.isEmpty() && !oldQualityLabel.isEmpty() && qualityLabel.equalsIgnoreCase(oldQualityLabel)) {
                            match = true;
                        } else {
                            match = false;
                        }
                    }
                }

                if (match) {
                    // The chooser is asked to switch only when the matched level's index differs
                    // from the old one.
                    if (oldVq.index != vq.index) {
                        qualitySelector.selectQuality(vq.index);
                    }
                    // The matched level's index field is used below as a position in evt.items.
                    bestQualityIndex = vq.index;
                    matched = true;
                    break;
                }
            }

            // Without a label match, fall back to the level with the same id
            if (!matched) {
                Iterator qualityIter = newValue.iterator();
                while (qualityIter.hasNext()) {
                    VideoQuality vqx = (VideoQuality) qualityIter.next();
                    if (vqx.playlistPosition == oldVq.playlistPosition) {
                        if (oldVq.index != vqx.index) {
                            qualitySelector.selectQuality(vqx.index);
                        }
                        bestQualityIndex = vqx.index;
                        break;
                    }
                }
            }
        }

        List<VideoQuality> newQualities = evt.items;
        // An index outside the new list leaves the previous selection unchanged; for example,
        // count -1 with no match does this.
        if (bestQualityIndex >= 0 && bestQualityIndex < newQualities.size()) {
            selectedItem.setValue(newQualities.get(bestQualityIndex));
        }
        // The selection is published before the new list.
        items.setValue(evt.items);
        multipleItems.setValue(hasQualityChoices());
    }
}
