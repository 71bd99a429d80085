// Stand-in for one recognized barcode in the ML Kit copy bundled with the SDK (package settings2):
// its format, raw and display values and its bounding box.
package settings2;

public final class BarcodeResult {
    public final int format;
    public final String rawValue;
    public final String displayValue;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public BarcodeResult(int format, String rawValue, String displayValue, int left, int top, int right, int bottom) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getFormat() {
        return format;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
