// Stand-in for the OM SDK copy relocated into com.iab.omid.library.jwplayer (obfuscated, not
// served by any registry): only the members the ads code calls. No measurement is done.
package com.iab.omid.library.jwplayer;

import android.content.Context;

public final class a_2 {
    private static boolean active;

    private a_2() {
    }

    /** Activates the SDK. */
    public static void a(Context context) {
        active = true;
    }

    /** Whether the SDK has been activated. */
    public static boolean a() {
        return active;
    }
}
