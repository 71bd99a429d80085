/*
 * Detects barcodes in image bytes by handing them, with the image width and height, to a
 * BarhopperV3 instance together with RecognitionOptions built once from the scanner options'
 * formats. It also converts a BarcodeResult plus a URL into a ScannedBarcode. The barhopper field
 * is not set here and must be assigned before detectBuffer runs.
 */
package barcode;

import android.content.Context;

import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.android.libraries.barhopper.RecognitionOptions;

import com.google.common.base.Preconditions;

import scanner.ScannerBase;
import scanner.ScannedBarcode;
import scanner.ImageMeta;
import scanner.ScannerOptions;

import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import settings2.BarcodeResult;
import settings2.BarhopperResult;

public final class BarcodeDetector extends ScannerBase {

    /**
     * While this is null, checkNotNull in detectBuffer throws NullPointerException.
     */
    public BarhopperV3 barhopper;
    public final Context context;
    /**
     * Configured once in the constructor and passed unchanged with every detection call.
     */
    public final RecognitionOptions options = new RecognitionOptions();

    public BarcodeDetector(Context context, ScannerOptions options) {
        this.context = context;
        // The parameter shadows the field, so this.options is the RecognitionOptions and options
        // is the ScannerOptions.
        this.options.a(options.formats);
    }

    /**
     * Chooses how to hand the pixels over from the buffer's layout and returns the library's
     * result unchanged.
     */
    public final BarhopperResult detectBuffer(ByteBuffer byteBuffer, ImageMeta metadata) {
        BarhopperV3 barhopper = this.barhopper;
        BarhopperResult recognizeBufferInternal;
        Preconditions.checkNotNull(barhopper);
        Preconditions.checkNotNull(byteBuffer);
        // A direct buffer exposes no usable array, so the buffer itself is passed on.
        if (byteBuffer.isDirect()) {
            recognizeBufferInternal = barhopper.o(metadata.width, metadata.height, byteBuffer, this.options);
        } else if (!byteBuffer.hasArray() || byteBuffer.arrayOffset() != 0) {
            byte[] bArr = new byte[byteBuffer.remaining()];
            byteBuffer.get(bArr);
            recognizeBufferInternal = barhopper.q(metadata.width, metadata.height, bArr, this.options);
        } else {
            // For a heap buffer at offset 0, the whole backing array is passed, regardless of the
            // buffer's position or limit.
            recognizeBufferInternal = barhopper.q(metadata.width, metadata.height, byteBuffer.array(), this.options);
        }
        return recognizeBufferInternal;
    }

    public static final int[] encodingLengths = {5, 7, 7, 7, 5, 5};

    /**
     * Thirty-six rows of two values. The first value runs from 0.075 to 1.0, and the second is
     * always 1, 2, 0.5, 3 or 0.3333.
     */
    public static final double[][] scaleTable = {
            {0.075, 1},
            {0.1, 1},
            {0.125, 1},
            {0.2, 2},
            {0.2, 0.5},
            {0.15, 1},
            {0.2, 1},
            {0.25, 1},
            {0.35, 2},
            {0.35, 0.5},
            {0.35, 3},
            {0.35, 0.3333},
            {0.3, 1},
            {0.4, 1},
            {0.5, 1},
            {0.5, 2},
            {0.5, 0.5},
            {0.5, 3},
            {0.5, 0.3333},
            {0.6, 1},
            {0.8, 1},
            {1.0, 1},
            {0.65, 2},
            {0.65, 0.5},
            {0.65, 3},
            {0.65, 0.3333},
            {1.0, 1},
            {0.8, 2},
            {0.8, 0.5},
            {0.8, 3},
            {0.8, 0.3333},
            {1.0, 1},
            {0.95, 2},
            {0.95, 0.5},
            {0.95, 3},
            {0.95, 0.3333},
    };

    /**
     * Builds a ScannedBarcode from the result's format, raw value, bounding edges and display
     * value, plus the first capture group of pattern found in url. Returns null when barcodeResult
     * or url is null.
     */
    public static ScannedBarcode extractResult(BarcodeResult barcodeResult, String url, String pattern) {
        if (barcodeResult == null || url == null) return null;
        // Compiled on every call. A null pattern throws NullPointerException, and invalid syntax
        // throws PatternSyntaxException.
        final Pattern linkPattern = Pattern.compile(pattern);
        final Matcher linkMatcher = linkPattern.matcher(url);
        // find takes the first match in url. For example, pattern id=(\w+) on url a?id=42&b gives
        // 42, and no match gives null. A pattern without a capture group makes group(1) throw
        // IndexOutOfBoundsException.
        ScannedBarcode dst = new ScannedBarcode(
                barcodeResult.getFormat(),
                barcodeResult.getRawValue(),
                barcodeResult.getLeft(),
                barcodeResult.getTop(),
                barcodeResult.getRight(),
                barcodeResult.getBottom(),
                barcodeResult.getDisplayValue(),
                linkMatcher.find() ? linkMatcher.group(1) : null
        );
        return dst;
    }
}
