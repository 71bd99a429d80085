// Stand-in for the OM SDK copy relocated into com.iab.omid.library.jwplayer (obfuscated, not
// served by any registry): only the members the ads code calls. No measurement is done.
package com.iab.omid.library.jwplayer.g;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/** State publisher of a session: a holds its web view, b and c the session's event objects. */
public final class a_2 {
    public WeakReference<WebView> a = new WeakReference<>(null);
    public com.iab.omid.library.jwplayer.b.a_2 b;
    public com.iab.omid.library.jwplayer.b.a.b_2 c;
}
