// Stand-in for the OM SDK copy relocated into com.iab.omid.library.jwplayer (obfuscated, not
// served by any registry): only the members the ads code calls. No measurement is done.
package com.iab.omid.library.jwplayer.b;

/** Purpose of a friendly obstruction. */
public enum g_2 {
    /**
     * The OM SDK has more purposes.
     */
    VIDEO_CONTROLS
}
