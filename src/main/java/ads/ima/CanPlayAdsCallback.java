/*
 * Receives the canPlayAds result that EntitlementsTask delivers on completion.
 */
package ads.ima;

public interface CanPlayAdsCallback {
    void onResult(boolean canPlayAds);
}
