// Stand-in for the Google IMA SDK (not served by any registry): only what the ads code calls.
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    AdPodInfo getAdPodInfo();

    String getContentType();

    boolean isLinear();

    String getTitle();

    String getAdId();

    String getUniversalAdIdRegistry();

    String getUniversalAdIdValue();
}
