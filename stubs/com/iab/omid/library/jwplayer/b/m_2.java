// Stand-in for the OM SDK copy relocated into com.iab.omid.library.jwplayer (obfuscated, not
// served by any registry): only the members the ads code calls. No measurement is done.
package com.iab.omid.library.jwplayer.b;

import android.view.View;

/**
 * An ad session. a is its configuration and d its state publisher; e_3 is set by start (a()),
 * f by finish (b()); h and i record that the impression and the loaded event were sent.
 */
public final class m_2 {
    public final c_2 a;
    public final com.iab.omid.library.jwplayer.g.a_2 d = new com.iab.omid.library.jwplayer.g.a_2();
    public boolean e_3;
    public boolean f;
    public boolean h;
    public boolean i;

    public m_2(c_2 configuration, d_2 context) {
        this.a = configuration;
    }

    /** Starts the session. */
    public void a() {
        // Only sets the flag; the OM SDK's start also publishes to the session's web view.
        e_3 = true;
    }

    /** Finishes the session. */
    public void b() {
        f = true;
    }

    /** Registers the ad view. */
    public void a(View adView) {
    }

    /** Adds a friendly obstruction. */
    public void a(View view, g_2 purpose, String reason) {
    }
}
