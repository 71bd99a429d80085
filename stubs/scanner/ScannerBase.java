// Stand-in for the barcode scanner base of the ML Kit copy bundled with the SDK (package scanner).
package scanner;

public abstract class ScannerBase {
}
