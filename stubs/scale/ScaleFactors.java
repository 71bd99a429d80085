// Stand-in for the powers of ten of the hellocharts copy bundled with the SDK (package scale): entry
// n scales a value to n decimal digits.
package scale;

public final class ScaleFactors {
    public static final int[] multipliers = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
}
