// Stand-in for a scanned barcode of the ML Kit copy bundled with the SDK (package scanner): the
// recognized barcode's values, its box and the link found in it.
package scanner;

public final class ScannedBarcode {
    public final int format;
    public final String rawValue;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final String displayValue;
    public final String link;

    public ScannedBarcode(int format, String rawValue, int left, int top, int right, int bottom, String displayValue, String link) {
        this.format = format;
        this.rawValue = rawValue;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.displayValue = displayValue;
        this.link = link;
    }
}
