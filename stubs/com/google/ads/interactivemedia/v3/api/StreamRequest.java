// Stand-in for the Google IMA SDK (not served by any registry): only what the ads code calls.
package com.google.ads.interactivemedia.v3.api;

import java.util.Map;

public interface StreamRequest {
    void setFormat(StreamFormat format);

    void setAdTagParameters(Map<String, String> parameters);

    enum StreamFormat {
        DASH,
        HLS
    }
}
