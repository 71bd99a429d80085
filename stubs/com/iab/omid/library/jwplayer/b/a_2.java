// Stand-in for the OM SDK copy relocated into com.iab.omid.library.jwplayer (obfuscated, not
// served by any registry): only the members the ads code calls. No measurement is done.
package com.iab.omid.library.jwplayer.b;

/** Ad events of a session. */
public final class a_2 {
    public final m_2 a;

    /**
     * Unlike the OM SDK, not registered with the session.
     */
    public a_2(m_2 session) {
        this.a = session;
    }
}
