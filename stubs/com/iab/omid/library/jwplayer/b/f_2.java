// Stand-in for the OM SDK copy relocated into com.iab.omid.library.jwplayer (obfuscated, not
// served by any registry): only the members the ads code calls. No measurement is done.
package com.iab.omid.library.jwplayer.b;

/** Creative type. */
public enum f_2 {
    /**
     * The OM SDK has more types.
     */
    DEFINED_BY_JAVASCRIPT,
    VIDEO
}
