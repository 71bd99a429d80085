// Stand-in for the Cast framework's MediaTrack (not served), with the fields the SDK reads: a the
// id, b the type, c the content id (URL), d the content type, e the name, f the language, g the
// subtype, h the roles and j the custom data.
package com.google.android.gms.cast;

import java.util.List;

import org.json.JSONObject;

public final class MediaTrack {
    public final long a;
    public final int b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final int g;
    public final List<String> h;
    public final JSONObject j;

    public MediaTrack(long a, int b, String c, String d, String e, String f, int g, List<String> h, JSONObject j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.j = j;
    }
}
