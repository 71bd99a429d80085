/*
 * Turns ad lifecycle events into LiveData that the ad overlay of the player controls observes: the
 * pod label, remaining-time text, the skip countdown and button state, position and duration in
 * milliseconds, and a playing flag. onAttach builds the text templates from localized strings,
 * replaced by messages from a ParsedConfig advertising block when one is present. It then
 * registers with the ad, controls and fullscreen dispatchers and with the auto-hide controller.
 * onDetach undoes each of those registrations, and onDestroy then drops the dispatchers. Each
 * ad-time tick re-renders the countdown from the skip offset held in adTimeSeconds, and play,
 * pause and break-end events start or cancel the auto-hide timer.
 */
package app.player.menu;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.welbefen.iitsafalta.R;

import advertising.AdvertisingConfig;
import advertising.ParsedConfig;
import app.player.AdStateTracker;
import config.MediaRequest;
import app.controls.AutoHideController;
import utils.ContextHolder;
import data.PlaybackData;
import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.FullscreenEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.events2.AdBreakEndEvent;
import app.events2.AdBreakStartEvent;
import app.events2.AdImpressionEvent;
import app.events2.AdMetaEvent;
import app.events2.AdPauseEvent;
import app.events2.AdPlayEvent;
import app.events2.AdTimeEvent;
import ads.AdCode;
import ads.AdCount;
import ads.AdDetail;
import ads.AdOrdinal;
import ads.AdPriority;
import ads.AdRef;
import ads.AdSpan;
import ads.AdStatus;
import events.AdEventType;
import events.ControlsEventType;
import events.FullscreenEventType;
import app.events2.FullscreenListener2;
import resources.ResourceProvider;
import player.bridge.WebPlayerController;

/**
 * Presentation bridge for ad display state within the player controls.
 *
 * <p>
 * Tracks active ad breaks, time remaining, skip availability and fullscreen
 * state.
 * Reacts to ad lifecycle events and controls auto-hide behavior during ad
 * playback.
 * </p>
 */
public final class AdPresenter extends BaseMenu implements
        AdBreakEndEvent,
        AdBreakStartEvent,
        AdImpressionEvent,
        AdMetaEvent,
        AdPauseEvent,
        AdPlayEvent,
        AdTimeEvent,
        FullscreenListener2,
        AutoHideController.VisibilityListener {

    /** Controls visibility manager */
    public AutoHideController adHandler;

    public MutableLiveData<Boolean> muted;

    /** Ad events source */
    public AdEventDispatcher eventDispatcher;
    public ProgressEventDispatcher controlsEvents;
    public FullscreenEventDispatcher fullscreenEvents;

    /**
     * Title of the current ad, set on each impression; starts empty.
     */
    public MutableLiveData<String> adDescription;
    /** Current ad label (e.g. "Ad 1 of 3") */
    public MutableLiveData<String> adPodText;
    /** Remaining ad time display */
    public MutableLiveData<String> timeRemainingText;
    /**
     * Remaining-seconds text without the pod prefix, refreshed on every ad-time event.
     */
    public MutableLiveData<String> positionText;
    /**
     * Last ad duration and position in seconds passed to formatRemaining.
     */
    public MutableLiveData<Double> totalDuration;
    public MutableLiveData<Double> currentPosition;
    /** Indicates whether ad can be skipped */
    public MutableLiveData<Boolean> canSkip;
    /**
     * Copied from isFullscreen only at ad break start and end, so it does not follow fullscreen
     * changes in the middle of a break.
     */
    public MutableLiveData<Boolean> fullscreenMode;
    /**
     * True while an ad plays, false once it pauses.
     */
    public MutableLiveData<Boolean> adActive;
    /** Skip offset in seconds, -1 when not set */
    public MutableLiveData<Integer> adTimeSeconds;
    /** Remaining time format with one integer placeholder */
    public MutableLiveData<String> remainingFormat;
    /** Skip countdown format */
    public MutableLiveData<String> skipLabel;
    /** Skip button text or countdown */
    public MutableLiveData<String> loadingLabel;
    /** Loading message shown when an ad break starts */
    public MutableLiveData<String> remainingTimeLabel;
    /**
     * Inverse of the auto-hide controller: false while the controls are shown, true once they
     * hide.
     */
    public MutableLiveData<Boolean> controlsVisible3;
    /**
     * True once the skip countdown has reached zero, or when the skip offset is negative.
     */
    public MutableLiveData<Boolean> countdownFinished;
    /**
     * Ad position and duration in whole milliseconds, stored as absolute values; the position is
     * reset to zero at break end.
     */
    public MutableLiveData<Double> positionMs;
    public MutableLiveData<Double> durationMs;

    /**
     * Raw message templates from a ParsedConfig, kept so onAdMeta can rebuild the formats for
     * every ad.
     */
    public String adSubtitle, adCaption, adTitle;
    /**
     * Localized defaults read in onAttach, used whenever the matching config message is empty.
     */
    public String loadingText, skipText, skipMessage, remainingTimeFormat, adPodFormat;
    /**
     * isFullscreen holds the last fullscreen event; adPlaying follows play and pause events.
     */
    public boolean isFullscreen, adPlaying;
    /**
     * True when the advertising config is a ParsedConfig; setVisible keeps the overlay hidden
     * otherwise.
     */
    public boolean hasAdMetadata;
    public PlaybackData playbackData;

    public WebPlayerController playerModel;
    public ContextHolder contextHolder;
    public ResourceProvider resources;
    /**
     * Optional pod template with __AD_POD_CURRENT__ and __AD_POD_LENGTH__ tokens; when null or
     * empty, adPodFormat is used instead.
     */
    public String adPodLabel;
    public AdStateTracker analytics;

    /**
     * Gives every LiveData except muted a non-null start value, so reads such as the unboxing in
     * onAdTime do not fail before the first event. adPodText starts from the localized default ad
     * label, and keyListener goes to the base menu.
     */
    public AdPresenter(ContextHolder contextHolder, ProgressEventDispatcher keyListener,
                       AdEventDispatcher adEvents,
                       FullscreenEventDispatcher fullscreenEvents,
                       ProgressEventDispatcher controlsEvents,
                       ResourceProvider resources,
                       AdStateTracker analytics,
                       WebPlayerController playerModel,
                       AutoHideController player2) {
        super(keyListener);
        this.playerModel = playerModel;
        this.adHandler = player2;
        muted = new MutableLiveData<>();
        adDescription = new MutableLiveData<>("");
        adPodText = new MutableLiveData<>(((Context) contextHolder.context).getString(R.string.jwplayer_advertising_ad_default));
        remainingFormat = new MutableLiveData<>("");
        timeRemainingText = new MutableLiveData<>("");
        totalDuration = new MutableLiveData<>(0d);
        currentPosition = new MutableLiveData<>(0d);
        canSkip = new MutableLiveData<>(false);
        fullscreenMode = new MutableLiveData<>(false);
        adActive = new MutableLiveData<>(false);
        adTimeSeconds = new MutableLiveData<>(0);
        skipLabel = new MutableLiveData<>("");
        loadingLabel = new MutableLiveData<>("");
        remainingTimeLabel = new MutableLiveData<>("");
        controlsVisible3 = new MutableLiveData<>(true);
        countdownFinished = new MutableLiveData<>(false);
        positionText = new MutableLiveData<>("");
        positionMs = new MutableLiveData<>(0d);
        durationMs = new MutableLiveData<>(0d);
        this.contextHolder = contextHolder;
        this.eventDispatcher = adEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.controlsEvents = controlsEvents;
        this.resources = resources;
        this.analytics = analytics;
    }

    /**
     * Must run before events arrive: it fills the templates that onAdMeta and onAdTime format
     * with, and it registers for every event this class handles.
     */
    @Override
    public void onAttach(MediaRequest config) {
        super.onAttach(config);
        adPodFormat = ((Context) contextHolder.context).getString(R.string.jwplayer_advertising_ad_x_of_y);
        remainingTimeFormat = ((Context) contextHolder.context).getString(R.string.jwplayer_advertising_remaining_time);
        loadingText = ((Context) contextHolder.context).getString(R.string.jwplayer_advertising_loading_ad);
        String format = ((Context) contextHolder.context).getString(R.string.jwplayer_advertising_ad_default);
        skipMessage = ((Context) contextHolder.context).getString(R.string.jwplayer_advertising_skip_message);
        skipText = ((Context) contextHolder.context).getString(R.string.jwplayer_advertising_skip_text);
        format = "";
        // "xx" and "%d" placeholders become "%1$d"
        format = TextUtils.isEmpty(format) ?remainingTimeFormat :  format.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d");
        // With no config override, remainingFormat starts as the localized remaining-time text.
        remainingFormat.setValue(format);

        AdvertisingConfig ad = config.advertising;
        // Without a ParsedConfig none of the config messages are read and setVisible never shows
        // the overlay.
        hasAdMetadata = ad instanceof ParsedConfig;
        if (hasAdMetadata){
            ParsedConfig parsed = (ParsedConfig)ad;
            adTitle = parsed.adMessage;
            format = adTitle;
            // Example: a config message "Ad ends in XX seconds" becomes "Ad ends in %1$d seconds";
            // the regex matches a whole-word xx in any case or a literal %d.
            format = TextUtils.isEmpty(format) ?remainingTimeFormat :  format.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d");
            remainingFormat.setValue(format);

            adSubtitle = parsed.skipMessage;
            format = adSubtitle;
            format = TextUtils.isEmpty(format) ?skipMessage :  format.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d");
            // skipLabel holds the countdown template that onAdTime fills with the seconds left
            // before skipping.
            skipLabel.setValue(format);

            adCaption = parsed.skipText;
            format = adCaption;
            format = TextUtils.isEmpty(format) ?skipText :  format.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d");
            // loadingLabel starts as the skip-button text; onAdTime later swaps in countdown text.
            loadingLabel.setValue(format);

            adPodLabel = parsed.podMessage;
            Integer skipOffset = parsed.skipOffset;
            // A missing skip offset is stored as -1, which onAdTime treats as not skippable.
            int offset = skipOffset != null ? skipOffset.intValue() : -1;
            adTimeSeconds.setValue(offset);

            currentPosition.setValue(0d);
        }

        // These registrations must match the removals in onDetach one for one, or events keep
        // arriving after detach.
        eventDispatcher.addListener(AdEventType.AD_IMPRESSION, this);
        eventDispatcher.addListener(AdEventType.AD_BREAK_START, this);
        eventDispatcher.addListener(AdEventType.AD_BREAK_END, this);
        eventDispatcher.addListener(AdEventType.AD_PLAY, this);
        eventDispatcher.addListener(AdEventType.AD_PAUSE, this);
        eventDispatcher.addListener(AdEventType.AD_TIME, this);
        eventDispatcher.addListener(AdEventType.AD_META, this);
        controlsEvents.addListener(ControlsEventType.CONTROLS, this);
        fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        // Joins the auto-hide controller's listener list so onShow and onHide mirror the controls'
        // visibility.
        adHandler.listeners.add(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        eventDispatcher.removeListener(AdEventType.AD_IMPRESSION, this);
		eventDispatcher.removeListener(AdEventType.AD_BREAK_START, this);
        eventDispatcher.removeListener(AdEventType.AD_BREAK_END, this);
        eventDispatcher.removeListener(AdEventType.AD_PLAY, this);
        eventDispatcher.removeListener(AdEventType.AD_PAUSE, this);
        eventDispatcher.removeListener(AdEventType.AD_TIME, this);
        eventDispatcher.removeListener(AdEventType.AD_META, this);
        controlsEvents.removeListener(ControlsEventType.CONTROLS, this);
        fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        adHandler.listeners.remove(this);
    }

    /**
     * Clears the dispatchers and the auto-hide controller, so it must come after onDetach, which
     * still needs them to unregister.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        eventDispatcher = null;
        controlsEvents = null;
        fullscreenEvents = null;
        adHandler = null;
    }

    /**
     * Shows the overlay only when the caller asks for it, the player's controls config allows ads
     * and the ad config was parsed; a false argument always hides it.
     */
    @Override
    public void setVisible(Boolean visible) {
        super.setVisible(visible && (playerModel.playlistState.config.controls.ads && hasAdMetadata));
    }

    /**
     * Rounds the seconds left to the nearest whole second and stores position and duration as a
     * side effect. Example: duration 30.0 and position 12.4 give 17.6, which rounds to 18, so
     * "%1$d s" renders as "18 s".
     */
    public String formatRemaining(double currentPosition, double duration, boolean formatted) {
        int totalSeconds = (int) Math.round((duration - currentPosition));
        this.currentPosition.setValue(currentPosition);
        this.totalDuration.setValue(duration);
        if (formatted){
            // The pod text is concatenated before formatting, so any % in it is read as a format
            // specifier.
            return String.format(adPodText.getValue() + remainingFormat.getValue(), totalSeconds);
        } else {
            return String.format(remainingFormat.getValue(), totalSeconds);
        }
    }

    /**
     * Rebuilds the three templates from the config messages for each new ad, and stores the
     * event's ordinal as the skip offset that onAdTime counts down from.
     */
    @Override
    public void onAdMeta(AdOrdinal adMetaEvent) {
        int skipOffset = adMetaEvent.ordinal;
        String format = adTitle;
        format = TextUtils.isEmpty(format) ?remainingTimeFormat :  format.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d");
        remainingFormat.setValue(format);

        format = adSubtitle;
        format = TextUtils.isEmpty(format) ?skipMessage :  format.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d");
        skipLabel.setValue(format);

        format = adCaption;
        format = TextUtils.isEmpty(format) ?skipText :  format.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d");
        loadingLabel.setValue(format);

        adTimeSeconds.setValue(skipOffset);
    }

    /**
     * Shows the overlay, turns skipping off until the first time event decides, and puts the
     * loading text in remainingTimeLabel.
     */
    @Override
    public void onAdBreakStart(AdCode adStartedEvent) {
        setVisible(true);
        fullscreenMode.setValue(isFullscreen);
        canSkip.setValue(false);
        remainingTimeLabel.setValue(loadingText);
    }

    @Override
    public void onShow() {
        controlsVisible3.setValue(false);
    }

    /**
     * Only records the state; fullscreenMode picks it up at the next break start or end.
     */
    @Override
    public void onFullscreen2(AdStatus fullscreenEvent) {
        isFullscreen = fullscreenEvent.active;
    }

    /**
     * Here start carries the pod length and end the current index. Example: length 3, index 2 and
     * pod label "Ad __AD_POD_CURRENT__ of __AD_POD_LENGTH__" give "Ad 2 of 3"; a length of 1 or
     * less gives an empty label.
     */
    @Override
    public void onAdImpression(AdDetail adPodProgressEvent) {
        adDescription.setValue(adPodProgressEvent.title);
        MutableLiveData<String> observableValue = this.adPodText;
        String str = this.adPodLabel;
        int podLength = adPodProgressEvent.start;
        int podIndex = adPodProgressEvent.end;
        observableValue.setValue(podLength > 1
                ? (str == null || str.equals(""))
                ? String.format(this.adPodFormat, podIndex, podLength)
                : str.replace("__AD_POD_CURRENT__", Integer.toString(podIndex)).replace("__AD_POD_LENGTH__", Integer.toString(podLength))
                : "");
    }

    @Override
    public void onHide() {
        controlsVisible3.setValue(true);
    }

    /**
     * Marks the ad as stopped for observers of adActive.
     */
    @Override
    public void onAdPause(AdRef adPauseEvent) {
        adPlaying = false;
        adActive.setValue(false);
        // A paused ad cancels any pending auto-hide so the controls stay on screen; pendingHide
        // may be null when nothing was scheduled.
        Runnable runnable = adHandler.pendingHide;
        if (runnable != null) {
            adHandler.handler.removeCallbacks(runnable);
        }
    }

    /**
     * Hides the overlay, resets the millisecond position and schedules an auto-hide. When the
     * event count is 1 the pending hide is cancelled straight away, leaving the controls up;
     * otherwise scheduleHide runs a second time.
     */
    @Override
    public void onAdBreakEnd(AdCount adBreakEndEvent) {
        setVisible(false);
        fullscreenMode.setValue(isFullscreen);
        positionMs.setValue(0d);
        adHandler.scheduleHide();
        if (adBreakEndEvent.count == 1) {
            Runnable runnable = adHandler.pendingHide;
            if (runnable != null) {
                adHandler.handler.removeCallbacks(runnable);
            }
        } else {
            adHandler.scheduleHide();
        }
    }

    /**
     * Starting playback begins the auto-hide timer, so the controls fade during the ad.
     */
    @Override
    public void onAdPlay(AdPriority adPlayEvent) {
        adPlaying = true;
        adActive.setValue(true);
        adHandler.scheduleHide();
    }

    /**
     * start is the ad position and end its duration, both in seconds.
     */
    @Override
    public void onAdTime(AdSpan adTimeEvent) {
        // The same remaining seconds feed two labels: one prefixed with the pod text, one bare.
        timeRemainingText.setValue(formatRemaining(adTimeEvent.start, adTimeEvent.end, true));

        positionText.setValue(formatRemaining(adTimeEvent.start, adTimeEvent.end, false));

        Double positionMillis = adTimeEvent.start * 1000.0;
        Double durationMillis = adTimeEvent.end * 1000.0;

        // Truncates toward zero before taking the absolute value; 12.4 s gives 12400 ms.
        int position = Math.abs(positionMillis.intValue());
        int abs = Math.abs(durationMillis.intValue());

        durationMs.setValue((double)abs);
        positionMs.setValue((double)position);

        // adTimeSeconds is never null here because it starts at 0 and is only ever set from int
        // values.
        int budget = this.adTimeSeconds.getValue();
        int elapsed = (int) Math.floor(adTimeEvent.start);
        // Skipping is allowed once a non-negative skip offset is shorter than the ad, e.g. offset
        // 5 in a 30 s ad.
        canSkip.setValue(budget < adTimeEvent.end && budget >= 0);
        // Example with offset 5: at 2.7 s elapsed is 2 and 3 seconds remain, so the label shows
        // the skip template with 3; from 5.0 s on the remainder is 0 or less and the label becomes
        // the skip text. With offset -1 the remainder is negative for any non-negative position,
        // so the skip text shows from the start.
        int remaining = budget - elapsed;
        boolean z = remaining <= 0;
        countdownFinished.setValue(z);
        loadingLabel.setValue(z ? skipText : String.format(skipLabel.getValue(), Integer.valueOf(remaining)));
    }
}
