// Stand-in for the R8 holder androidx.media3.exoplayer.offline.d_2 (merged static helpers); only the
// member the SDK's script builders call: appends two parts and returns the whole text.
package androidx.media3.exoplayer.offline;

public final class d_2 {
    public static String c(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
