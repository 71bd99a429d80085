/*
 * Collects unrelated static helpers and single-method interface implementations. The helpers
 * convert ints to names for ad types, error categories and a three-step mode, detect the device
 * form factor, and shorten map, text and RecyclerView setup. The instance methods hold no state;
 * each one either forwards to a library default, such as DrmSessionReference.EMPTY, or sets a
 * static flag.
 */
package androidx.media3.exoplayer.drm;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import platform.LibraryVersion;

import app.playback.DrmRequestHandler;
import app.playback.ExoPlaybackController;

public final class k_2 implements DrmSessionManager.DrmSessionReference, Bundleable.Creator, LibraryVersion.Extractor, DrmRequestHandler.DrmRequestListener, CmcdConfiguration.Factory {
    /**
     * Maps 1 to LINEAR and 2 to NONLINEAR; any other value reaches throw null and raises a
     * NullPointerException. o does the reverse mapping.
     */
    public static String f(int i) {
        if (i == 1) {
            return "LINEAR";
        }
        if (i == 2) {
            return "NONLINEAR";
        }
        throw null;
    }

    public static String e(int i) {
        // Locale.US keeps the lowercasing independent of the device locale, so e(2) is always
        // "nonlinear".
        return f(i).toLowerCase(Locale.US);
    }

    @Override // androidx.media3.exoplayer.upstream.CmcdConfiguration.Factory
    public CmcdConfiguration createCmcdConfiguration(MediaItem mediaItem) {
        return CmcdConfiguration.Factory.DEFAULT.createCmcdConfiguration(mediaItem);
    }

    /**
     * Maps codes 1 to 6 to error category names, for example m(4) is "liveStreamDown"; any other
     * code throws a NullPointerException.
     */
    public static String m(int i) {
        if (i == 1) {
            return "badConnection";
        }
        if (i == 2) {
            return "cantLoadPlayer";
        }
        if (i == 3) {
            return "cantPlayVideo";
        }
        if (i == 4) {
            return "liveStreamDown";
        }
        if (i == 5) {
            return "protectedContent";
        }
        if (i == 6) {
            return "technicalError";
        }
        throw null;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        return AdPlaybackState.CREATOR.fromBundle(bundle);
    }

    public static String n(int i) {
        // Unlike f and m, an unknown value is not rejected; it returns the literal text "null".
        return i == 1 ? "INITIALIZE" : i == 2 ? "SWITCH_TO_SOURCE_SERVICE" : i == 3 ? "DECODE_DATA" : "null";
    }

    @Override // platform.LibraryVersion.Extractor
    public String extract(Context context) {
        int i = Build.VERSION.SDK_INT;
        // Features are tested in the order television, watch, automotive, embedded, and the first
        // match wins. Embedded is only checked from API 26, and a device that matches none gets an
        // empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (i < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }

    @Override // app.playback.DrmRequestHandler.DrmRequestListener
    public void onDrmRequest() {
        // The flag is static, so every controller in the process shares it, and it stays set until
        // something else clears it.
        ExoPlaybackController.sessionActive = true;
    }

    public static void k(String it, int i, String tag) {
        // The number is appended directly after the text, so k("retries: ", 3, tag) logs "retries:
        // 3".
        Log.w(tag, it + i);
    }

    @Override // androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference
    public void release() {
        DrmSessionManager.DrmSessionReference.EMPTY.release();
    }

    public static int g(int i, int i2, int i3, int i4) {
        // Uses integer arithmetic with the multiplication first: g(3, 10, 4, 1) is 30 / 4 + 1 = 8.
        // A zero divisor throws ArithmeticException, and a large product can overflow int.
        return (i * i2) / i3 + i4;
    }

    public static Map h(HashMap hashMap) {
        // The map is copied before it is wrapped, so later changes to the argument do not show
        // through the returned view, which rejects writes.
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static void l(StringBuilder it, String str, TextView textView) {
        // The builder keeps growing across calls, and the view always shows its whole contents.
        it.append(str);
        textView.setText(it.toString());
    }

    /**
     * Turns LINEAR into 1 and NONLINEAR into 2; null throws a NullPointerException and any other
     * name throws an IllegalArgumentException.
     */
    public static int o(String it) {
        if (it == null) {
            throw new NullPointerException("Name is null");
        }
        if (it.equals("LINEAR")) {
            return 1;
        }
        if (!it.equals("NONLINEAR")) {
            throw new IllegalArgumentException("No enum constant com.jwplayer.pub.api.media.ads.AdType.".concat(it));
        }
        return 2;
    }

    public static void i(int i, RecyclerView recyclerView) {
        // i is the orientation; items are never laid out in reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), i, false));
    }

    public static void j(int i, HashMap map, String str, int i2, String str2, int i3, String str3, int i4, String str4) {
        // Each value comes before its key in the parameter list. The ints are boxed, and a
        // repeated key keeps the last value written.
        map.put(str, i);
        map.put(str2, i2);
        map.put(str3, i3);
        map.put(str4, i4);
    }
}
