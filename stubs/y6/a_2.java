// Stand-in for the Cast framework's media options (not served; obfuscated as y6.a_2), kept as given
// in constructor order: the media intent receiver's class name first, the notification options
// fourth.
package y6;

public final class a_2 {
    public final String a;
    public final String b;
    public final Object c;
    public final g_2 d;
    public final boolean e;
    public final boolean f;

    public a_2(String a, String b, Object c, g_2 d, boolean e, boolean f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
