// Stand-in for the barcode recognizer's response in the ML Kit copy bundled with the SDK (package
// settings2); the stand-in recognizer finds nothing, so it holds no barcodes.
package settings2;

public final class BarhopperResult {
}
