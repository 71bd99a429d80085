// Stand-in for the Cast framework's Cast options (not served; obfuscated as x6.c_2): the options an
// options provider hands to the Cast context, kept as given, in constructor order.
package x6;

import java.util.List;

import w6.g_2;

import y6.a_2;

public final class c_2 {
    /** The receiver application id. */
    public final String a;
    /** The supported message namespaces. */
    public final List<String> b;
    public final boolean c;
    /** The launch options. */
    public final g_2 d;
    public final boolean e;
    /** The media options (notification, media intent receiver). */
    public final a_2 f;
    public final boolean g;
    /** The volume step. */
    public final double h;
    public final boolean i;
    public final boolean j;
    public final boolean k;
    public final List<String> l;
    public final boolean m;
    public final int n;
    public final boolean o;

    public c_2(String a, List<String> b, boolean c, g_2 d, boolean e, a_2 f, boolean g, double h, boolean i, boolean j, boolean k, List<String> l, boolean m, int n, boolean o) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
