/*
 * Connects the player's ad, volume, fullscreen and setup events to an OM SDK library session.
 * onSetup reads the mute and autostart flags and an optional verification config, then resets
 * per-ad state. onAdImpression filters the ad's vendors, builds adSession with mediaEvents and
 * adEvents, registers the views and publishes the loaded event. The other handlers then forward
 * clicks, pause, resume, volume, fullscreen state, quartile progress, completion and skips. Each
 * handler except onSetup and onAdImpression returns early unless isReady holds. reset is called
 * from onSetup and onDestroy, and it closes any live session.
 */
package ads.omsdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import advertising.AdvertisingConfig;
import advertising.ParsedConfig;
import vendor.VendorEntry;
import adconfig.VerificationConfig;

import ads.AdDetail;
import ads.AdLevel;
import ads.AdLive;
import ads.AdPlain;
import ads.AdPriority;
import ads.AdRank;
import ads.AdRef;
import ads.AdSpan;
import ads.AdStatus;
import ads.AdText;

import com.iab.omid.library.jwplayer.b.i_2;
import com.iab.omid.library.jwplayer.b.j_2;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import compat.IntCompat;

import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.FullscreenEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;
import app.event.dispatch.VolumeEventDispatcher;

import events.AdEventType;
import events.FullscreenEventType;
import events.SetupEventType;
import events.VolumeEventType;

import app.obstruction.ObstructionHolder;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.lifecycle.DestroyObserver;
import app.lifecycle.LifecycleEvent;

import app.events2.AdClickEvent;
import app.events2.AdCompleteEvent;
import app.events2.AdImpressionEvent;
import app.events2.AdPauseEvent;
import app.events2.AdPlayEvent;
import app.events2.AdSkippedEvent;
import app.events2.AdTimeEvent;
import app.events2.CompleteListener;
import app.events2.FullscreenListener;
import app.events2.FullscreenListener2;

import config.MediaRequest;

import player.FriendlyObstructions;

import org.json.JSONObject;

import resources.ResourceProvider;

import setup.SessionListener;
import setup.SetupEvent;

import util.NetworkUtils;

/**
 * Feeds player ad, volume, fullscreen and setup events into an OM SDK ad session, one per ad.
 * Calls that arrive while the ad is measurable but before onAdImpression has finished are queued in
 * pendingActions and replayed there. Listeners registered in the constructor are removed in
 * onDestroy.
 */
public final class OmidAdSession implements SessionListener, DestroyObserver, AdClickEvent, AdCompleteEvent, AdImpressionEvent, AdPauseEvent, AdPlayEvent, AdSkippedEvent, AdTimeEvent, FullscreenListener2, CompleteListener, FullscreenListener {

    /**
     * These are progress-ratio thresholds for the bands in onAdTime, compared with a 0.000001
     * tolerance. A ratio of exactly 0.25 gives 0.25 - 0.25 = 0, which is not above the tolerance,
     * so it lands in the band above the first quartile.
     */
    private static final double THIRD_QUARTILE = 0.75;
    private static final double MIDPOINT = 0.5;
    private static final double FIRST_QUARTILE = 0.25;

    /**
     * This is the last band reached in onAdTime, from 1 to 5. reset, onAdComplete and onAdSkipped
     * set it back to 1, so the next ad can cross its thresholds again.
     */
    public int quartile = 1;
    public AdEventDispatcher adEventBus;
    public VolumeEventDispatcher volumeEventBus;
    public FullscreenEventDispatcher fullscreenEventBus;
    public SetupEventDispatcher setupEventBus;
    public ErrorReporter errorReporter;
    /**
     * Player volume as a fraction from 0 to 1, set by onFullscreen as rank / 100. It is sent to
     * mediaEvents as 0 while muted, and the start event in onAdTime rejects any value outside 0 to
     * 1.
     */
    public float volume = 1.0F;

    public boolean muted = false;
    /**
     * Recomputed on each onAdImpression. A null or empty vendor list makes it false, so isReady
     * fails and every forwarding handler does nothing for that ad.
     */
    public boolean hasVendors = false;

    // 3 when the OM SDK script could not be loaded, 1 otherwise
    public int reasonCode = 1;
    /**
     * Taken from the setup's autostart flag, with null treated as false, and copied into the
     * loaded event that onAdImpression builds.
     */
    public boolean autoPlay = false;
    /**
     * Set by onAdImpression and onAdTime, and cleared by onAdComplete, onAdSkipped and reset. The
     * mute, volume and fullscreen handlers drop their events while it is false.
     */
    public boolean started = false;
    /**
     * Becomes true only after onAdImpression has published the loaded event. While it is false, a
     * handler that passes isReady queues itself instead of sending.
     */
    public boolean ready = false;

    public final ObstructionHolder obstructions;
    /**
     * The root view that is registered with adSession and walked for its descendants; onDestroy
     * nulls it.
     */
    public View adView;
    /**
     * Used only to reach getResources when loading the script in the constructor and in onSetup;
     * onDestroy nulls it.
     */
    public Context context;
    /**
     * Set only by onSetup. When it is null or disabled, onAdImpression reports each tracking URL
     * with reasonCode and builds no session.
     */
    public VerificationConfig config;
    /**
     * Loaded in the constructor and loaded again in onSetup when null or empty. A null or empty
     * value keeps isReady false and makes reset set reasonCode to 3.
     */
    public String omJsScript;
    /**
     * A new session is created for each ad in onAdImpression. It is set to null by reset,
     * onAdComplete and onAdSkipped.
     */
    public com.iab.omid.library.jwplayer.b.m_2 adSession;
    /**
     * Created against adSession and stored in adSession.d.c. It carries the volume, click,
     * fullscreen, pause, resume, quartile and complete events.
     */
    public com.iab.omid.library.jwplayer.b.a.b_2 mediaEvents;
    /**
     * Stored in adSession.d.b and used for the loaded event and for the impression published from
     * the start branch of onAdTime.
     */
    public com.iab.omid.library.jwplayer.b.a_2 adEvents;
    /**
     * Built once in the constructor and reused in every ad's session context.
     */
    public final j_2 partner;
    /**
     * Its actions field is cast to List<Runnable>. Entries are added while ready is false,
     * replayed and emptied by onAdImpression, and discarded by reset.
     */
    public final ResourceProvider pendingActions;

    /**
     * Registers this instance for six ad event types, volume and mute, fullscreen, setup and
     * destroy, and onDestroy removes each of these. A failed script load is caught, so
     * construction still completes, with reasonCode 3 and omJsScript left null.
     */
    public OmidAdSession(View adView,
                         String providerVersion,
                         Context context,
                         AdEventDispatcher adEventBus,
                         VolumeEventDispatcher volumeEventBus,
                         FullscreenEventDispatcher fullscreenEventBus,
                         SetupEventDispatcher setupEventBus,
                         ErrorReporter errorReporter,
                         LifecycleEventDispatcher lifecycleEventDispatcher,
                         ResourceProvider pendingActions,
                         FriendlyObstructions obstructions) {
        this.adView = adView;
        this.context = context;
        this.adEventBus = adEventBus;
        this.obstructions = obstructions;
        this.adEventBus.addListener(AdEventType.AD_PLAY, this);
        this.adEventBus.addListener(AdEventType.AD_PAUSE, this);
        this.adEventBus.addListener(AdEventType.AD_CLICK, this);
        this.adEventBus.addListener(AdEventType.AD_IMPRESSION, this);
        this.adEventBus.addListener(AdEventType.AD_TIME, this);
        this.adEventBus.addListener(AdEventType.AD_COMPLETE, this);
        this.volumeEventBus = volumeEventBus;
        this.volumeEventBus.addListener(VolumeEventType.VOLUME, this);
        this.volumeEventBus.addListener(VolumeEventType.MUTE, this);
        this.fullscreenEventBus = fullscreenEventBus;
        this.fullscreenEventBus.addListener(FullscreenEventType.FULLSCREEN, this);
        this.setupEventBus = setupEventBus;
        this.setupEventBus.addListener(SetupEventType.SETUP, this);
        this.errorReporter = errorReporter;
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        this.pendingActions = pendingActions;

        try {
            omJsScript = NetworkUtils.loadOmSdkScript(context.getResources());
        } catch (Exception e) {
            e.printStackTrace();
            reasonCode = 3;
        }

        // This must run before onAdImpression, which throws IllegalStateException when a_2.a()
        // returns false.
        com.iab.omid.library.jwplayer.a_2.a(context);
        // The version given to j_2 is providerVersion with "android-" in front.
        String version = "android-" + providerVersion;
        if (TextUtils.isEmpty("Jwplayer")) {
            throw new IllegalArgumentException("Name is null or empty");
        }
        if (TextUtils.isEmpty(version)) {
            throw new IllegalArgumentException("Version is null or empty");
        }
        partner = new j_2("Jwplayer", version);
    }

    /**
     * reset runs first, while adSession and pendingActions are still reachable. Afterwards the
     * dispatcher fields are null, so this method can run only once.
     */
    @Override
    public final void onDestroy() {
        reset();

        adView = null;
        context = null;

        adEventBus.removeListener(AdEventType.AD_PLAY, this);
        adEventBus.removeListener(AdEventType.AD_PAUSE, this);
        adEventBus.removeListener(AdEventType.AD_CLICK, this);
        adEventBus.removeListener(AdEventType.AD_IMPRESSION, this);
        adEventBus.removeListener(AdEventType.AD_TIME, this);
        adEventBus.removeListener(AdEventType.AD_COMPLETE, this);
        adEventBus = null;

        volumeEventBus.removeListener(VolumeEventType.VOLUME, this);
        volumeEventBus.removeListener(VolumeEventType.MUTE, this);
        volumeEventBus = null;

        fullscreenEventBus.removeListener(FullscreenEventType.FULLSCREEN, this);
        fullscreenEventBus = null;

        setupEventBus.removeListener(SetupEventType.SETUP, this);
        setupEventBus = null;

        errorReporter = null;
    }

    /**
     * Handles mute: the value comes from adMuteEvent.live. Once ready, it sends 0 when muted and
     * the stored volume otherwise. For example, live false with volume 0.6 sends 0.6. Outside an
     * ad, when started is false, the event is ignored.
     */
    @Override
    public final void onCompleteEvent(AdLive adMuteEvent) {
        if (!isReady()) {
            return;
        }

        if (!started) {
            return;
        }

        // Until onAdImpression has finished, the call is queued and replayed there in arrival order.
        if (!ready) {
            ((List<Runnable>) pendingActions.actions).add(() -> onCompleteEvent(adMuteEvent));
            return;
        }

        muted = adMuteEvent.live;
        mediaEvents.a(muted ? 0 : volume);
    }

    /**
     * Publishes "adUserInteraction" with interactionType CLICK. It does not check started. After
     * onAdComplete or onAdSkipped, ready is false, so a click is queued until the next
     * onAdImpression or a reset.
     */
    @Override
    public final void onAdClick(AdPlain adClickEvent) {
        if (!isReady()) {
            return;
        }

        if (!ready) {
            ((List<Runnable>) pendingActions.actions).add(() -> onAdClick(adClickEvent));
            return;
        }

        com.iab.omid.library.jwplayer.b.a.a_2 interactionType = com.iab.omid.library.jwplayer.b.a.a_2.CLICK;
        if (interactionType == null) {
            throw new IllegalArgumentException("InteractionType is null");
        }
        com.iab.omid.library.jwplayer.e.c_2.a(mediaEvents.a);
        JSONObject object = new JSONObject();
        com.iab.omid.library.jwplayer.e.b_2.a(object, "interactionType", interactionType);
        com.iab.omid.library.jwplayer.g.a_2 publisher = mediaEvents.a.d;
        com.iab.omid.library.jwplayer.c.e.a().a(publisher.a.get(), "adUserInteraction", object);
    }

    /**
     * Maps active to FULLSCREEN and anything else to NORMAL, then publishes "playerStateChange"
     * with the key "state".
     */
    @Override
    public final void onFullscreen2(AdStatus adFullscreenEvent) {
        if (!isReady()) {
            return;
        }

        if (!started) {
            return;
        }

        if (!ready) {
            ((List<Runnable>) pendingActions.actions).add(() -> onFullscreen2(adFullscreenEvent));
            return;
        }

        com.iab.omid.library.jwplayer.b.a.c_2 playerState = adFullscreenEvent.active
                ? com.iab.omid.library.jwplayer.b.a.c_2.FULLSCREEN
                : com.iab.omid.library.jwplayer.b.a.c_2.NORMAL;
        if (playerState == null) {
            throw new IllegalArgumentException("PlayerState is null");
        }
        com.iab.omid.library.jwplayer.e.c_2.a(mediaEvents.a);
        JSONObject object = new JSONObject();
        com.iab.omid.library.jwplayer.e.b_2.a(object, "state", playerState);
        com.iab.omid.library.jwplayer.g.a_2 publisher = mediaEvents.a.d;
        com.iab.omid.library.jwplayer.c.e.a().a(publisher.a.get(), "playerStateChange", object);
    }

    /**
     * Works in a fixed order: filter vendors into resources, create adSession, attach mediaEvents
     * and then adEvents, register the views, call adSession.a(), publish the loaded event, then
     * replay the queue. If anything throws on the way, ready stays false, so later handlers keep
     * queueing until reset.
     */
    @Override
    public final void onAdImpression(AdDetail adLoadedEvent) {
        started = true;
        List<VendorEntry> vendors
                = adLoadedEvent.vendors;
        hasVendors = vendors != null && !vendors.isEmpty();

        if (!hasVendors) {
            return;
        }

        // Each early exit reports every tracking URL of every vendor with reasonCode, before any
        // session exists. For example, two vendors with two URLs each produce four reports.
        if (config == null || !config.enabled) {
            for (VendorEntry vendor : vendors) {
                for (String url : vendor.trackingUrls) {
                    errorReporter.report(
                            reasonCode,
                            url
                    );
                }
            }

            return;
        }

        // reasonCode is usually 3 here, because reset derives it from this same script check.
        if (omJsScript == null || omJsScript.isEmpty()) {
            for (VendorEntry vendor : vendors) {
                for (String url : vendor.trackingUrls) {
                    errorReporter.report(
                            reasonCode,
                            url
                    );
                }
            }

            return;
        }

        List<com.iab.omid.library.jwplayer.b.l_2> verificationScriptResources
                = new ArrayList<>();

        final List<String> partnerList
                = config.allowedVendors;

        // A null or empty allowedVendors list admits every vendor. Otherwise, a vendor whose
        // vendorKey is missing from the list has its URLs reported with code 1 and is skipped.
        final boolean allowAll
                = partnerList == null || partnerList.isEmpty();

        // The loop runs from the last vendor to the first, so the resources come out in reverse
        // order. For example, vendors A, B, C give resources C, B, A.
        for (int i = vendors.size() - 1; i >= 0; i--) {
            VendorEntry vendor = vendors.get(i);

            if (!allowAll && !partnerList.contains(vendor.vendorKey)) {
                for (String url : vendor.trackingUrls) {
                    errorReporter.report(1, url);
                }

                continue;
            }

            URL url;

            // A malformed resourceUrl reports that vendor's tracking URLs with code 3 and skips
            // only that vendor; the rest are still processed.
            try {
                url = new URL(vendor.resourceUrl);
            } catch (MalformedURLException e) {
                for (String error : vendor.trackingUrls) {
                    errorReporter.report(
                            3,
                            error
                    );
                }

                continue;
            }

            String parameters = vendor.parameters;

            // Without parameters the resource carries only its URL. With parameters a vendorKey is
            // required, and an empty one aborts onAdImpression with IllegalArgumentException.
            if (parameters == null || parameters.isEmpty()) {
                verificationScriptResources
                        .add(new com.iab.omid.library.jwplayer.b.l_2(null, url, null));
            } else {
                String vendorKey = vendor.vendorKey;
                if (TextUtils.isEmpty(vendorKey)) {
                    throw new IllegalArgumentException("VendorKey is null or empty");
                }
                if (TextUtils.isEmpty(parameters)) {
                    throw new IllegalArgumentException("VerificationParameters is null or empty");
                }
                verificationScriptResources
                        .add(new com.iab.omid.library.jwplayer.b.l_2(
                                vendorKey,
                                url,
                                parameters
                        ));
            }
        }

        // The session configuration is fixed as VIDEO, VIEWABLE and NATIVE, and owner fills both
        // of c_2's last two arguments. The session is built even when every vendor was filtered
        // out and the resource list is empty.
        com.iab.omid.library.jwplayer.b.f_2 creativeType = com.iab.omid.library.jwplayer.b.f_2.VIDEO;
        com.iab.omid.library.jwplayer.b.h_2 impressionType = com.iab.omid.library.jwplayer.b.h_2.VIEWABLE;
        i_2 owner = i_2.NATIVE;
        if (creativeType == null) {
            throw new IllegalArgumentException("CreativeType is null");
        }
        if (impressionType == null) {
            throw new IllegalArgumentException("ImpressionType is null");
        }
        if (owner == null) {
            throw new IllegalArgumentException("Impression owner is null");
        }
        if (owner == i_2.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }
        if (creativeType == com.iab.omid.library.jwplayer.b.f_2.DEFINED_BY_JAVASCRIPT) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        if (impressionType == com.iab.omid.library.jwplayer.b.h_2.DEFINED_BY_JAVASCRIPT) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        com.iab.omid.library.jwplayer.b.c_2 adSessionConfiguration
                = new com.iab.omid.library.jwplayer.b.c_2(
                creativeType,
                impressionType,
                owner,
                owner
        );

        if (partner == null) {
            throw new IllegalArgumentException("Partner is null");
        }
        if (omJsScript == null) {
            throw new IllegalArgumentException("OM SDK JS script content is null");
        }
        // The context receives partner, the script text and the filtered resources; every other
        // argument is null except the final NATIVE.
        com.iab.omid.library.jwplayer.b.d_2 adSessionContext
                = new com.iab.omid.library.jwplayer.b.d_2(
                partner,
                null,
                omJsScript,
                verificationScriptResources,
                null,
                null,
                com.iab.omid.library.jwplayer.b.e.NATIVE
        );

        if (!com.iab.omid.library.jwplayer.a_2.a()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }

        adSession = new com.iab.omid.library.jwplayer.b.m_2(adSessionConfiguration, adSessionContext);

        if (owner != adSession.a.b) {
            throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
        }
        if (adSession.e_3) {
            throw new IllegalStateException("AdSession is started");
        }
        if (adSession.f) {
            throw new IllegalStateException("AdSession is finished");
        }
        if (adSession.d.c != null) {
            throw new IllegalStateException("MediaEvents already exists for AdSession");
        }
        // mediaEvents is attached before adEvents. Each one throws if its slot in adSession.d is
        // already filled, so neither can be attached twice to the same session.
        com.iab.omid.library.jwplayer.b.a.b_2 createdMediaEvents = new com.iab.omid.library.jwplayer.b.a.b_2(adSession);
        adSession.d.c = createdMediaEvents;
        mediaEvents = createdMediaEvents;

        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        if (adSession.d.b != null) {
            throw new IllegalStateException("AdEvents already exists for AdSession");
        }
        if (adSession.f) {
            throw new IllegalStateException("AdSession is finished");
        }
        com.iab.omid.library.jwplayer.b.a_2 createdAdEvents = new com.iab.omid.library.jwplayer.b.a_2(adSession);
        adSession.d.b = createdAdEvents;
        adEvents = createdAdEvents;

        // The root view is registered before the obstruction check and before the descendant walk.
        adSession.a(adView);

        // Any configured friendly obstruction aborts the session setup with a NullPointerException.
        Iterator<?> obstructionIterator = ((FriendlyObstructions) obstructions).items.iterator();
        if (obstructionIterator.hasNext()) {
            obstructionIterator.next();
            throw new NullPointerException();
        }

        // Breadth-first walk in which visited works as a FIFO queue and childViews collects adView
        // and every descendant level by level. For example, adView with children X (a group
        // holding Y) and Z gives adView, X, Z, Y.
        ArrayList<View> childViews = new ArrayList<View>();
        ArrayList<View> visited = new ArrayList<View>();

        visited.add(adView);
        while (!visited.isEmpty()) {
            View currentView = visited.remove(0);
            childViews.add(currentView);
            if (currentView instanceof ViewGroup){
                ViewGroup vg = (ViewGroup) currentView;
                int childCount = vg.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    View child = vg.getChildAt(i);
                    visited.add(child);
                }
            }
        }

        // Every collected view, adView included, is registered with VIDEO_CONTROLS and the reason
        // "Player Controls" before adSession.a() is called.
        for (View v : childViews) {
            adSession.a(v, com.iab.omid.library.jwplayer.b.g_2.VIDEO_CONTROLS, "Player Controls");
        }

        adSession.a();

        com.iab.omid.library.jwplayer.b.a.e loadedEvent;
        // A non-null priority produces (true, its value as a Float, autoPlay, position), so
        // priority 5 gives (true, 5.0f, autoPlay, position). A null priority produces (false,
        // null, autoPlay, position). Either branch throws when PositionMapper returns null.
        Integer skipOffset = adLoadedEvent.priority;

        if (skipOffset != null) {
            com.iab.omid.library.jwplayer.b.a.d_2 position = PositionMapper.toOmidPosition(adLoadedEvent.code);
            if (position == null) {
                throw new IllegalArgumentException("Position is null");
            }
            loadedEvent = new com.iab.omid.library.jwplayer.b.a.e(
                    true,
                    Float.valueOf(skipOffset),
                    autoPlay,
                    position
            );
        } else {
            com.iab.omid.library.jwplayer.b.a.d_2 position = PositionMapper.toOmidPosition(adLoadedEvent.code);
            if (position == null) {
                throw new IllegalArgumentException("Position is null");
            }
            loadedEvent = new com.iab.omid.library.jwplayer.b.a.e(
                    false,
                    null,
                    autoPlay,
                    position
            );
        }

        // The loaded event can go out at most once per session: loadedSession.i is checked before
        // publishing and set afterwards, so a repeat on the same session throws
        // IllegalStateException.
        com.iab.omid.library.jwplayer.e.c_2.a(adEvents.a);
        com.iab.omid.library.jwplayer.e.c_2.b(adEvents.a);
        com.iab.omid.library.jwplayer.b.m_2 loadedSession = adEvents.a;
        JSONObject object = loadedEvent.a();
        if (loadedSession.i) {
            throw new IllegalStateException("Loaded event can only be sent once");
        }
        com.iab.omid.library.jwplayer.g.a_2 publisher = loadedSession.d;
        com.iab.omid.library.jwplayer.c.e.a().a(publisher.a.get(), "publishLoadedEvent", new Object[]{object});
        loadedSession.i = true;

        List<Runnable> queued = (List<Runnable>) pendingActions.actions;
        // Set before the replay, so the replayed handlers send their events instead of queueing
        // themselves again. Iterating a copy keeps the loop free of ConcurrentModificationException;
        // the clear below then empties the list.
        ready = true;
        for (Runnable runnable : new ArrayList<>(queued)) {
            runnable.run();
        }
        queued.clear();
    }

    /**
     * Does not look at adSession, so it can be true before onAdImpression has built a session.
     * That is why the handlers also check ready before using mediaEvents.
     */
    public final boolean isReady() {
        return hasVendors
                && omJsScript != null
                && !omJsScript.isEmpty()
                && config != null
                && config.enabled;
    }

    /**
     * Closes a live session through mediaEvents.a() and then adSession.b(), drops the three
     * session references and puts the per-ad fields back to their defaults. Queued actions are
     * thrown away, not replayed, and config is cleared, so measurement needs a new onSetup.
     */
    public final void reset() {
        if (adSession != null) {
            mediaEvents.a();
            adSession.b();
            adSession = null;
            mediaEvents = null;
            adEvents = null;
        }

        quartile = 1;
        started = false;
        ready = false;
        volume = 1.0F;
        muted = false;
        config = null;
        // reasonCode is recomputed rather than kept. A 3 left by an earlier failed load becomes 1
        // once the script is present, and an empty script gives 3.
        reasonCode = omJsScript == null
                || omJsScript.isEmpty()
                ? 3
                : 1;
        autoPlay = false;
        ((List<Runnable>) pendingActions.actions).clear();
    }

    /**
     * Handles volume: rank 40 gives a volume of 0.4, which is sent unless muted. A rank above 100
     * gives a volume above 1, and the start branch of onAdTime rejects that with
     * IllegalArgumentException.
     */
    @Override
    public final void onFullscreen(AdRank adVolumeEvent) {
        if (!isReady()) {
            return;
        }

        if (!started) {
            return;
        }

        if (!ready) {
            ((List<Runnable>) pendingActions.actions).add(() -> onFullscreen(adVolumeEvent));
            return;
        }

        volume = adVolumeEvent.rank / 100.0f;
        mediaEvents.a(muted ? 0 : volume);
    }

    /**
     * Publishes "pause" with no payload. Like onAdClick, it does not check started.
     */
    @Override
    public final void onAdPause(AdRef adPauseEvent) {
        if (!isReady()) {
            return;
        }

        if (!ready) {
            ((List<Runnable>) pendingActions.actions).add(() -> onAdPause(adPauseEvent));
            return;
        }

        com.iab.omid.library.jwplayer.e.c_2.a(mediaEvents.a);
        com.iab.omid.library.jwplayer.g.a_2 publisher = mediaEvents.a.d;
        com.iab.omid.library.jwplayer.c.e.a().a(publisher.a.get(), "pause", (JSONObject) null);
    }

    /**
     * started is cleared before the readiness checks, so even an ignored or queued completion
     * stops the mute, volume and fullscreen handlers. After the session is closed here, reset
     * finds adSession null and skips closing it again.
     */
    @Override
    public final void onAdComplete(AdLevel adCompleteEvent) {
        started = false;

        if (!isReady()) {
            return;
        }

        if (!ready) {
            ((List<Runnable>) pendingActions.actions).add(() -> onAdComplete(adCompleteEvent));
            return;
        }

        com.iab.omid.library.jwplayer.e.c_2.a(mediaEvents.a);
        com.iab.omid.library.jwplayer.g.a_2 publisher = mediaEvents.a.d;
        com.iab.omid.library.jwplayer.c.e.a().a(publisher.a.get(), "complete", (JSONObject) null);
        adSession.b();
        adSession = null;
        quartile = 1;
        started = false;
        ready = false;
    }

    /**
     * The order matters. The script is loaded again first, then reset clears muted, autoPlay and
     * config and derives reasonCode, and only then are muted and autoPlay read from params, with
     * null treated as false. Reading them before reset would lose them.
     */
    @Override
    public final void onSetup(SetupEvent event) {
        MediaRequest params = event.config;

        if (omJsScript == null || omJsScript.isEmpty()) {
            try {
                omJsScript = NetworkUtils.loadOmSdkScript(context.getResources());
            } catch (Exception e) {
                e.printStackTrace();
                reasonCode = 3;
            }
        }

        reset();

        muted = params.mute != null && params.mute;
        autoPlay = params.autostart != null && params.autostart;

        VerificationConfig testConfig;
        AdvertisingConfig advertisingConfig
                = params.advertising;

        // Only advertising of type 1 carries an OM config. Otherwise config stays null from reset,
        // and onAdImpression reports tracking URLs instead of building a session.
        if (advertisingConfig != null) {
            if (advertisingConfig.type == 1) {
                ParsedConfig parsedConfig
                        = (ParsedConfig) advertisingConfig;

                testConfig = parsedConfig.omidConfig;
                // A null omidConfig leaves config at the null that reset set.
                if (testConfig != null) {
                    config = testConfig;
                }
            }
        }
    }

    /**
     * Only priority 4 publishes "resume". The priority filter comes after the readiness checks, so
     * while ready is false a call of any priority is queued and only filtered when replayed.
     */
    @Override
    public final void onAdPlay(AdPriority adResumeEvent) {
        if (!isReady()) {
            return;
        }

        if (!ready) {
            ((List<Runnable>) pendingActions.actions).add(() -> onAdPlay(adResumeEvent));
            return;
        }

        if (adResumeEvent.priority != 4) {
            return;
        }

        com.iab.omid.library.jwplayer.e.c_2.a(mediaEvents.a);
        com.iab.omid.library.jwplayer.g.a_2 publisher = mediaEvents.a.d;
        com.iab.omid.library.jwplayer.c.e.a().a(publisher.a.get(), "resume", (JSONObject) null);
    }

    /**
     * started is set before isReady. The ratio is start / end, and an end of 0 is ignored. With
     * end 30, start 6 gives 0.2, which is band 2; start 15 gives 0.5, which is band 4. Band 1
     * occurs only for a negative ratio.
     */
    @Override
    public final void onAdTime(AdSpan adTimeEvent) {
        started = true;

        if (!isReady()) {
            return;
        }

        final double duration = adTimeEvent.end;
        final double progress = adTimeEvent.start;
        if (duration == 0) {
            return;
        }
        final double progRatio = progress / duration;
        int newQuartile;

        if (0 - progRatio > 0.000001) {
            newQuartile = 1;
        } else if (FIRST_QUARTILE - progRatio > 0.000001D) {
            newQuartile = 2;
        } else if (MIDPOINT - progRatio > 0.000001D) {
            newQuartile = 3;
        } else if (THIRD_QUARTILE - progRatio > 0.000001D) {
            newQuartile = 4;
        } else {
            newQuartile = 5;
        }

        // Proceeds only when IntCompat.ordinal ranks the new band above the stored one, so bands
        // never move backward and a repeated band sends nothing.
        if (newQuartile != quartile && IntCompat.ordinal(newQuartile) > IntCompat.ordinal(quartile)) {
            // Only ticks that cross a band boundary are queued. If several queued ticks share a
            // band, replaying them sends one event, because the first replay updates quartile.
            if (!ready) {
                ((List<Runnable>) pendingActions.actions).add(() -> onAdTime(adTimeEvent));
                return;
            }

            // Cases 1 to 4 publish an event. The default case sends nothing, but quartile still
            // advances below.
            switch (IntCompat.ordinal(newQuartile)) {
                case 1: { // start
                    // adSession.f has just been checked as false, so impressionSession.a() runs
                    // only when e_3 is false, and a failure there is swallowed. The impression is
                    // published only if e_3 is true afterwards, and h limits it to once.
                    com.iab.omid.library.jwplayer.b.m_2 impressionSession = adEvents.a;
                    if (impressionSession.f) {
                        throw new IllegalStateException("AdSession is finished");
                    }
                    com.iab.omid.library.jwplayer.e.c_2.b(impressionSession);
                    if (!(impressionSession.e_3 && !impressionSession.f)) {
                        try {
                            impressionSession.a();
                        } catch (Exception e) {
                            // a failed start only means no impression is sent below
                        }
                    }
                    if (impressionSession.e_3 && !impressionSession.f) {
                        if (impressionSession.h) {
                            throw new IllegalStateException("Impression event can only be sent once");
                        }
                        com.iab.omid.library.jwplayer.g.a_2 impressionPublisher = impressionSession.d;
                        com.iab.omid.library.jwplayer.c.e.a()
                                .a(impressionPublisher.a.get(), "publishImpressionEvent", new Object[0]);
                        impressionSession.h = true;
                    }

                    float mediaDuration = (float) duration;
                    float mediaVolume = volume;
                    // Only positive durations pass this check. A negative end, such as -10,
                    // reaches this point and throws IllegalArgumentException.
                    if (mediaDuration <= 0.0F) {
                        throw new IllegalArgumentException("Invalid Media duration");
                    }
                    if (mediaVolume < 0.0F || mediaVolume > 1.0F) {
                        throw new IllegalArgumentException("Invalid Media volume");
                    }
                    com.iab.omid.library.jwplayer.e.c_2.a(mediaEvents.a);
                    JSONObject object = new JSONObject();
                    com.iab.omid.library.jwplayer.e.b_2.a(object, "duration", Float.valueOf(mediaDuration));
                    com.iab.omid.library.jwplayer.e.b_2.a(object, "mediaPlayerVolume", Float.valueOf(mediaVolume));
                    // deviceVolume is read from c.f_2.a().a when the start payload is built.
                    com.iab.omid.library.jwplayer.e.b_2.a(object, "deviceVolume",
                            Float.valueOf(com.iab.omid.library.jwplayer.c.f_2.a().a));
                    com.iab.omid.library.jwplayer.g.a_2 publisher = mediaEvents.a.d;
                    com.iab.omid.library.jwplayer.c.e.a().a(publisher.a.get(), "start", object);

                    break;
                }

                case 2: { // firstQuartile
                    com.iab.omid.library.jwplayer.e.c_2.a(mediaEvents.a);
                    com.iab.omid.library.jwplayer.g.a_2 publisher = mediaEvents.a.d;
                    com.iab.omid.library.jwplayer.c.e.a().a(publisher.a.get(), "firstQuartile", (JSONObject) null);
                    break;
                }

                case 3: { // midpoint
                    com.iab.omid.library.jwplayer.e.c_2.a(mediaEvents.a);
                    com.iab.omid.library.jwplayer.g.a_2 publisher = mediaEvents.a.d;
                    com.iab.omid.library.jwplayer.c.e.a().a(publisher.a.get(), "midpoint", (JSONObject) null);
                    break;
                }

                case 4: { // thirdQuartile
                    com.iab.omid.library.jwplayer.e.c_2.a(mediaEvents.a);
                    com.iab.omid.library.jwplayer.g.a_2 publisher = mediaEvents.a.d;
                    com.iab.omid.library.jwplayer.c.e.a().a(publisher.a.get(), "thirdQuartile", (JSONObject) null);
                    break;
                }

                default:
                    break;
            }

            // quartile moves only after a successful publish. If a publish throws, the band stays
            // the same and a later tick in the same band tries again.
            quartile = newQuartile;
        }
    }

    /**
     * Closes the session the way reset does, through mediaEvents.a() and then adSession.b(),
     * without publishing "complete". started is cleared before the readiness checks.
     */
    @Override
    public final void onAdSkipped(AdText adEndEvent) {
        started = false;

        if (!isReady()) {
            return;
        }

        if (!ready) {
            ((List<Runnable>) pendingActions.actions).add(() -> onAdSkipped(adEndEvent));
            return;
        }

        mediaEvents.a();
        adSession.b();
        adSession = null;
        quartile = 1;
        started = false;
        ready = false;
    }
}
