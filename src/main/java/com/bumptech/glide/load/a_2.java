/*
 * Detects an image's type or orientation by offering the same data to each ImageHeaderParser in
 * turn and returning the first definite answer. The ByteBuffer variant rewinds the buffer after
 * every parser. The stream variants mark the stream once and reset it after every parser, so each
 * parser reads from the start of the data. Checked exceptions from a stream leave unchecked
 * through sneakyThrow.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {

    @NonNull
    public static ImageHeaderParser.ImageType c(@NonNull List<ImageHeaderParser> parsers,
                                                           @Nullable ByteBuffer byteBuffer) throws IOException {
        // A null buffer yields UNKNOWN without consulting any parser.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(byteBuffer);
            } finally {
                // Rewinding in finally puts the position back at zero even when a parser throws,
                // so the next parser and the caller see the whole buffer.
                ByteBufferUtil.rewind(byteBuffer);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        // Reached when the list is empty or every parser answered UNKNOWN.
        return ImageHeaderParser.ImageType.UNKNOWN;
    }


    /**
     * Returns the orientation for the image data, or -1 if the
     * orientation is unknown
     */
    public static int a(
            @NonNull ArrayPool byteArrayPool, @Nullable InputStream is, @NonNull List<ImageHeaderParser> parsers) {
        try {
            if (is == null) {
                return -1;
            }

            // Wrapping in RecyclableBufferedInputStream, whose buffer comes from the pool, gives
            // mark and reset to streams that lack them; only the local variable is replaced, not
            // the caller's reference.
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }
            // The read limit is 5242880 bytes, which is 5 MiB; by the InputStream contract, a
            // parser that reads further than this may make the later reset fail.
            is.mark(5242880);

            int result = -1;
            for (int i = 0, size = parsers.size(); i < size; i++) {
                ImageHeaderParser parser = parsers.get(i);
                // Resetting in finally returns the stream to the mark after each parser, including
                // one that throws, so the next parser starts from the first byte.
                try {
                    result = parser.getOrientation(is, byteArrayPool);
                } finally {
                    // Reset after call imageHeaderParser, then imageHeaderParser read is not complete.
                    is.reset();
                }
                // -1 means the parser could not tell; the first other value ends the search, and
                // an empty parser list returns -1.
                if (result != -1) {
                    break;
                }
            }

            return result;
        } catch (Throwable th) {
            // Any Throwable, including an IOException from reset, escapes unchecked even though
            // the signature declares none.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the type of the image data.
     */
    @NonNull
    public static ImageHeaderParser.ImageType b(
            @NonNull ArrayPool byteArrayPool, @Nullable InputStream is,
            @NonNull List<ImageHeaderParser> parsers) {
        try {
            if (is == null) {
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }
            is.mark(5242880);

            ImageHeaderParser.ImageType result = ImageHeaderParser.ImageType.UNKNOWN;
            for (int i = 0, size = parsers.size(); i < size; i++) {
                ImageHeaderParser parser = parsers.get(i);
                try {
                    result = parser.getType(is);
                } finally {
                    // Reset after call imageHeaderParser, then imageHeaderParser read is not complete.
                    is.reset();
                }
                // UNKNOWN here plays the part that -1 plays in the orientation lookup: the first
                // other type wins, and an empty or all-UNKNOWN list returns UNKNOWN.
                if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                    break;
                }
            }

            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception object is thrown
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
