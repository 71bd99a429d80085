// Stand-in for the barcode scanner options of the ML Kit copy bundled with the SDK (package
// scanner): the barcode formats to look for, as bit flags.
package scanner;

public final class ScannerOptions {
    public final int formats;

    public ScannerOptions(int formats) {
        this.formats = formats;
    }
}
