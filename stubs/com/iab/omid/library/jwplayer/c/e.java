// Stand-in for the OM SDK copy relocated into com.iab.omid.library.jwplayer (obfuscated, not
// served by any registry): only the members the ads code calls. No measurement is done.
package com.iab.omid.library.jwplayer.c;

import android.webkit.WebView;

import org.json.JSONObject;

/** Publishes session events into the OM SDK web view; there is none here. */
public final class e {
    private static final e INSTANCE = new e();

    private e() {
    }

    public static e a() {
        return INSTANCE;
    }

    /**
     * Drops the event; the OM SDK sends it into the web view.
     */
    public void a(WebView webView, String method, JSONObject data) {
    }

    public void a(WebView webView, String method, Object[] args) {
    }
}
