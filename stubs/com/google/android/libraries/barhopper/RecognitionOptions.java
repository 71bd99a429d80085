// Stand-in for barhopper's recognition options (not served): the barcode formats to look for.
package com.google.android.libraries.barhopper;

public final class RecognitionOptions {
    public int barcodeFormats;

    public final void a(int formats) {
        this.barcodeFormats = formats;
    }
}
