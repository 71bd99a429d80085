package androidx.activity;

import android.text.TextUtils;
import android.util.Base64;

import androidx.media3.exoplayer.drm.LibraryLambda;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;

import app.controls.AutoHideController;
import app.metrics.AnalyticsValues;
import app.player.WebPlayerContext;
import app.playback.hls.PlayerController;
import app.ui.StateUpdater;
import modules.ModuleKind;
import modules.ModuleLoader;
import player.bridge.TimePositionReporter;
import schedule.AdScheduleParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InputStream manifestStream;
        InputStream htmlStream;
        List<String> list;
        String html;
        int i = 0;
        switch (this.kind) {
            case 0:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 1:
                LibraryLambda.run(SsMediaSource.class, "startLoadingManifest", (SsMediaSource) this.target);
                return;
            case 2:
                ((StateUpdater) this.target).update(true);
                return;
            case 3:
                WebPlayerContext webPlayerContext = (WebPlayerContext) this.target;
                String[] bundledScripts = {"mobile_workarounds.js", "jwplayer.js", "jwplayer.core.js", "vast.js", "jwpsrv.js", "html5_provider_mobile.js", "native_provider_pool.js", "native-playlistItem-callback.js", "related-sdk.js", "skippable-ad-vmap-extension.js"};
                manifestStream = null;
                try {
                    manifestStream = webPlayerContext.context.getAssets().open("jwplayer/manifest");
                    list = AdScheduleParser.readLines(manifestStream);
                } catch (IOException e) {
                    e.printStackTrace();
                    list = new ArrayList();
                } finally {
                    AdScheduleParser.closeQuietly(manifestStream);
                }
                ArrayList entries = new ArrayList();
                for (String str : list) {
                    if (!str.isEmpty() && !str.startsWith("#")) {
                        entries.add(str);
                    }
                }
                ArrayList fileNames = new ArrayList();
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    String entry = (String) it.next();
                    fileNames.add(entry.substring(entry.lastIndexOf("/") + 1));
                }
                webPlayerContext.cache.getClass();
                String license = webPlayerContext.context.getSharedPreferences("jw-prefs", 0).getString("jw-license", "");
                if (TextUtils.isEmpty(license)) {
                    license = "";
                }
                htmlStream = null;
                try {
                    htmlStream = webPlayerContext.context.getAssets().open("jwplayer/jwplayer_container_debug.html");
                    html = AdScheduleParser.readString(htmlStream);
                } catch (IOException e) {
                    e.printStackTrace();
                    html = "";
                } finally {
                    AdScheduleParser.closeQuietly(htmlStream);
                }
                ArrayList scripts = new ArrayList();
                for (int j = 0; j < 10; j++) {
                    scripts.add(bundledScripts[j]);
                }
                ModuleKind ima = ModuleKind.IMA;
                if (!ima.available) {
                    ima.available = ModuleLoader.isClassAvailable("com.jwplayer.modules.ImaModuleIndicator");
                }
                if (ima.available) {
                    scripts.add("dai-plugin-sdk.js");
                    scripts.add("ima-plugin-sdk.js");
                }
                ModuleKind chromecast = ModuleKind.CHROMECAST;
                if (!chromecast.available) {
                    chromecast.available = ModuleLoader.isClassAvailable("com.jwplayer.modules.ChromecastModuleIndicator");
                }
                if (chromecast.available) {
                    scripts.add("casting-provider-sdk.js");
                    scripts.add("casting-plugin-sdk.js");
                }
                Iterator it2 = fileNames.iterator();
                while (it2.hasNext()) {
                    String fileName = (String) it2.next();
                    if (scripts.contains(fileName)) {
                        html = html.replace("</head>", "<script type=\"text/javascript\" src=\"" + fileName + "\"></script></head>");
                    }
                }
                StringBuilder keyScript = new StringBuilder();
                keyScript.append("<script>jwplayer.key='");
                webPlayerContext.pluginRegistry.getClass();
                String licenseKey = "";
                try {
                    byte[] unwrapped = AdScheduleParser.unwrap(Base64.decode(license, 2));
                    if (unwrapped != null) {
                        licenseKey = new String(unwrapped, "UTF-8").replaceAll("\u0000+$", "");
                    } else {
                        licenseKey = null;
                    }
                } catch (UnsupportedEncodingException e) {
                    licenseKey = null;
                } catch (IllegalArgumentException e) {
                    // Invalid Base64 leaves the key empty
                }
                webPlayerContext.pluginRegistry.getClass();
                byte[] encrypted;
                try {
                    encrypted = licenseKey.getBytes("UTF-8");
                    byte[] keyBytes = "48viMBoCGDnap1Qe".getBytes("UTF-8");
                    if (encrypted.length != 0) {
                        // XXTEA encryption of the license key
                        int[] words = AdScheduleParser.toIntArray(encrypted);
                        int[] keyWords = AdScheduleParser.toIntArray(AdScheduleParser.normalizeKey(keyBytes));
                        if (words.length != 0) {
                            if (words.length <= 1) {
                                words = new int[]{words[0], 0};
                            }
                            int length = words.length;
                            int z = words[length - 1];
                            int sum = 0;
                            int rounds = (52 / length) + 6;
                            while (true) {
                                int remaining = rounds - 1;
                                if (rounds <= 0) {
                                    break;
                                }
                                sum -= 1640531527;
                                int e = (sum >>> 2) & 3;
                                for (int p = 0; p < length; p++) {
                                    int y = words[(p + 1) % length];
                                    int current = words[p];
                                    int mixed = ((((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((y ^ sum) + (z ^ keyWords[(p & 3) ^ e]))) + current;
                                    words[p] = mixed;
                                    z = mixed;
                                }
                                rounds = remaining;
                            }
                        }
                        int wordCount = words.length;
                        int byteCount = wordCount << 2;
                        encrypted = new byte[byteCount];
                        while (i < byteCount) {
                            encrypted[i] = (byte) (words[i >>> 2] >>> ((i & 3) << 3));
                            i++;
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    encrypted = null;
                }
                keyScript.append(encrypted != null ? Base64.encodeToString(encrypted, 2) : null);
                keyScript.append("';</script></head>");
                String withKey = html.replace("</head>", keyScript.toString());
                webPlayerContext.settings.getClass();
                AnalyticsValues analyticsValues = webPlayerContext.metrics;
                webPlayerContext.webView.loadDataWithBaseURL("https://intercept.jw/assets/jwplayer/jwplayer_container_debug.html", withKey.replace("</head>", "<script>analyticsValues=" + AdScheduleParser.toJson(analyticsValues).toString() + ";</script></head>"), "text/html", "UTF-8", "about:blank");
                return;
            case 4:
                AutoHideController.notifyIfActive((AutoHideController) this.target);
                return;
            case 5:
                ((PlayerController) this.target).play();
                return;
            default:
                ((TimePositionReporter) this.target).tick();
                return;
        }
    }
}
