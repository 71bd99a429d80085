// Stand-in for the OM SDK copy relocated into com.iab.omid.library.jwplayer (obfuscated, not
// served by any registry): only the members the ads code calls. No measurement is done.
package com.iab.omid.library.jwplayer.b;

/** Ad session configuration; b is the owner of the media events. */
public final class c_2 {
    public final i_2 b;

    /**
     * Keeps only mediaEventsOwner; the OM SDK keeps all four.
     */
    public c_2(f_2 creativeType, h_2 impressionType, i_2 impressionOwner, i_2 mediaEventsOwner) {
        this.b = mediaEventsOwner;
    }
}
