// Stand-in for the OM SDK copy relocated into com.iab.omid.library.jwplayer (obfuscated, not
// served by any registry): only the members the ads code calls. No measurement is done.
package com.iab.omid.library.jwplayer.b;

import android.webkit.WebView;

import java.util.List;

/** Ad session context: partner, OM SDK script and verification scripts. */
public final class d_2 {
    /**
     * Drops every argument, which the OM SDK's context keeps.
     */
    public d_2(j_2 partner, WebView webView, String omidJs, List<l_2> verificationScripts,
            String contentUrl, String customReferenceData, e type) {
    }
}
