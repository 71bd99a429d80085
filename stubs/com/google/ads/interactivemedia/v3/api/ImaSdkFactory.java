// Stand-in for the Google IMA SDK (not served by any registry): only what the ads code calls.
// No ad service is behind it: a request is never answered, so no ad is ever shown.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

import java.util.Collection;
import java.util.Map;

public final class ImaSdkFactory {
    private static ImaSdkFactory instance;

    private ImaSdkFactory() {
    }

    public static synchronized ImaSdkFactory getInstance() {
        if (instance == null) {
            instance = new ImaSdkFactory();
        }
        return instance;
    }

    /**
     * The container and player are dropped, and companion slots set on the result are not kept,
     * unlike the IMA SDK.
     */
    public static AdDisplayContainer createAdDisplayContainer(ViewGroup container, VideoAdPlayer player) {
        return new AdDisplayContainer() {
            @Override
            public void setCompanionSlots(Collection<CompanionAdSlot> slots) {
            }
        };
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings() {
            private String language;

            @Override
            public void setLanguage(String language) {
                this.language = language;
            }

            @Override
            public String getLanguage() {
                return language;
            }

            @Override
            public void setPlayerType(String playerType) {
            }
        };
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest() {
            private String adTagUrl;

            @Override
            public void setAdTagUrl(String adTagUrl) {
                this.adTagUrl = adTagUrl;
            }

            @Override
            public String getAdTagUrl() {
                return adTagUrl;
            }

            @Override
            public void setContentProgressProvider(ContentProgressProvider provider) {
            }

            @Override
            public void setAdWillPlayMuted(boolean muted) {
            }
        };
    }

    /**
     * Both stream request makers drop their keys and IDs, which the IMA SDK keeps in the request
     * it returns.
     */
    public StreamRequest createLiveStreamRequest(String assetKey, String apiKey) {
        return new PlainStreamRequest();
    }

    public StreamRequest createVodStreamRequest(String contentSourceId, String videoId, String apiKey) {
        return new PlainStreamRequest();
    }

    public CompanionAdSlot createCompanionAdSlot() {
        return new CompanionAdSlot() {
            private View container;
            private int width;
            private int height;

            @Override
            public void setContainer(View container) {
                this.container = container;
            }

            @Override
            public View getContainer() {
                return container;
            }

            @Override
            public void setSize(int width, int height) {
                this.width = width;
                this.height = height;
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public boolean isFilled() {
                return false;
            }
        };
    }

    public StreamDisplayContainer createStreamDisplayContainer() {
        return new StreamDisplayContainer() {
            private VideoStreamPlayer player;

            @Override
            public void setVideoStreamPlayer(VideoStreamPlayer player) {
                this.player = player;
            }

            @Override
            public VideoStreamPlayer getVideoStreamPlayer() {
                return player;
            }

            @Override
            public void setAdContainer(ViewGroup container) {
            }

            @Override
            public void registerVideoControlsOverlay(View overlay) {
            }
        };
    }

    /**
     * Both loader makers ignore the context, settings and container.
     */
    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
        return new PlainAdsLoader();
    }

    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, StreamDisplayContainer container) {
        return new PlainAdsLoader();
    }

    private static final class PlainStreamRequest implements StreamRequest {
        @Override
        public void setFormat(StreamFormat format) {
        }

        @Override
        public void setAdTagParameters(Map<String, String> parameters) {
        }
    }

    private static final class PlainAdsLoader implements AdsLoader {
        @Override
        public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        }

        @Override
        public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        }

        @Override
        public void addAdsLoadedListener(AdsLoadedListener listener) {
        }

        @Override
        public void removeAdsLoadedListener(AdsLoadedListener listener) {
        }

        @Override
        public void requestAds(AdsRequest request) {
        }

        @Override
        public void requestStream(StreamRequest request) {
        }

        @Override
        public void contentComplete() {
        }

        @Override
        public void release() {
        }
    }
}
