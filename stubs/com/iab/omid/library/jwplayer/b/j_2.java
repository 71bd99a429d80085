// Stand-in for the OM SDK copy relocated into com.iab.omid.library.jwplayer (obfuscated, not
// served by any registry): only the members the ads code calls. No measurement is done.
package com.iab.omid.library.jwplayer.b;

/** The integration partner: name and version. */
public final class j_2 {
    /**
     * Ignores both; the OM SDK's Partner keeps them.
     */
    public j_2(String name, String version) {
    }
}
