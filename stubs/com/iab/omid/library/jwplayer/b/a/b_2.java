// Stand-in for the OM SDK copy relocated into com.iab.omid.library.jwplayer (obfuscated, not
// served by any registry): only the members the ads code calls. No measurement is done.
package com.iab.omid.library.jwplayer.b.a;

import com.iab.omid.library.jwplayer.b.m_2;

/** Media events of a session. */
public final class b_2 {
    public final m_2 a;

    public b_2(m_2 session) {
        this.a = session;
    }

    /** Reports the player volume, 0 to 1. */
    public void a(float volume) {
    }

    /** Ends the media events. */
    public void a() {
    }
}
