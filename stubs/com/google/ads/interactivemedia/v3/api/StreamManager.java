// Stand-in for the Google IMA SDK (not served by any registry): only what the ads code calls.
package com.google.ads.interactivemedia.v3.api;

import java.util.List;

public interface StreamManager extends BaseManager {
    List<CuePoint> getCuePoints();

    AdProgressInfo getAdProgressInfo();

    Ad getCurrentAd();

    CuePoint getPreviousCuePointForStreamTime(double streamTime);
}
