// Stand-in for the OM SDK copy relocated into com.iab.omid.library.jwplayer (obfuscated, not
// served by any registry): only the members the ads code calls. No measurement is done.
package com.iab.omid.library.jwplayer.c;

/** Device volume holder; a is the device volume, 0 to 1. */
public final class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public float a;

    private f_2() {
    }

    public static f_2 a() {
        return INSTANCE;
    }
}
