// Stand-in for the Google IMA SDK (not served by any registry): only what the ads code calls.
package com.google.ads.interactivemedia.v3.api;

import java.util.Map;

public interface AdEvent {
    AdEventType getType();

    Ad getAd();

    Map<String, String> getAdData();

    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }

    enum AdEventType {
        AD_BREAK_ENDED,
        AD_BREAK_STARTED,
        AD_PROGRESS,
        ALL_ADS_COMPLETED,
        CLICKED,
        COMPLETED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        CUEPOINTS_CHANGED,
        LOADED,
        LOG,
        PAUSED,
        RESUMED,
        SKIPPED,
        STARTED
    }
}
