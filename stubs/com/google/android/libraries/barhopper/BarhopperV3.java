// Stand-in for barhopper, the native barcode recognizer (not served). A recognizer is not rebuilt:
// this one finds no barcodes in any image.
package com.google.android.libraries.barhopper;

import java.nio.ByteBuffer;

import settings2.BarhopperResult;

public final class BarhopperV3 {
    /** Recognizes barcodes in a direct buffer of width x height luminance bytes. */
    public final BarhopperResult o(int width, int height, ByteBuffer buffer, RecognitionOptions options) {
        return new BarhopperResult();
    }

    /** Recognizes barcodes in an array of width x height luminance bytes. */
    public final BarhopperResult q(int width, int height, byte[] bytes, RecognitionOptions options) {
        return new BarhopperResult();
    }
}
