// Stand-in for the OM SDK copy relocated into com.iab.omid.library.jwplayer (obfuscated, not
// served by any registry): only the members the ads code calls. No measurement is done.
package com.iab.omid.library.jwplayer.e;

import com.iab.omid.library.jwplayer.b.m_2;

/** Session state checks made before an event is published. */
public final class c_2 {
    private c_2() {
    }

    /**
     * No checks; the OM SDK throws IllegalStateException here.
     */
    public static void a(m_2 session) {
    }

    public static void b(m_2 session) {
    }
}
