// Stand-in for the Google IMA SDK (not served by any registry): only what the ads code calls.
package com.google.ads.interactivemedia.v3.api;

public interface AdError {
    String getMessage();

    AdErrorCode getErrorCode();

    int getErrorCodeNumber();

    enum AdErrorCode {
        ADS_REQUEST_NETWORK_ERROR,
        FAILED_TO_REQUEST_ADS,
        UNKNOWN_AD_RESPONSE,
        INTERNAL_ERROR,
        UNKNOWN_ERROR,
        INVALID_ARGUMENTS,
        PLAYLIST_NO_CONTENT_TRACKING
    }
}
