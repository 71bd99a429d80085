// Stand-in for the OM SDK copy relocated into com.iab.omid.library.jwplayer (obfuscated, not
// served by any registry): only the members the ads code calls. No measurement is done.
package com.iab.omid.library.jwplayer.b;

import java.net.URL;

/** A verification script: vendor key, script URL and parameters. */
public final class l_2 {
    /**
     * Ignores all three; the OM SDK's resource keeps them.
     */
    public l_2(String vendorKey, URL url, String parameters) {
    }
}
