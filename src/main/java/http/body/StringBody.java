/*
 * Request body part holding text that is encoded to bytes once, at construction. It writes those
 * bytes to a ByteArrayOutputStream, declares "8bit" encoding, and has no file name.
 */
package http.body;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MIME;

import http.parser.EventParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public final class StringBody extends EventParser {
    public final byte[] bytes;

    public StringBody(final String text, ContentType contentType) {
        super(contentType);
        final Charset charset = contentType.getCharset();
        // Uses the content type's charset if one is set, otherwise MIME.DEFAULT_CHARSET.
        final String csname = (charset != null) ? charset.name() : MIME.DEFAULT_CHARSET.name();
        try {
            // Encoding happens once, so writeTo and getContentLength both work on this same byte
            // array.
            this.bytes = text.getBytes(csname);
        } catch (UnsupportedEncodingException ex) {
            // An unknown charset name surfaces as the unchecked UnsupportedCharsetException
            // instead of the checked exception.
            throw new UnsupportedCharsetException(csname);
        }
    }

    @Override
    public void writeTo(ByteArrayOutputStream outstream) {
        try {
            // ByteArrayInputStream never throws IOException on read, so copying it in 4096-byte
            // chunks simply reproduces the array in the output.
            final InputStream in = new ByteArrayInputStream(bytes);
            byte[] tmp = new byte[4096];
            int l;
            while ((l = in.read(tmp)) != -1) {
                outstream.write(tmp, 0, l);
            }
            outstream.flush();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public long getContentLength() {
        // The length counts encoded bytes, not characters: "é" is one character but two bytes in
        // UTF-8.
        return bytes.length;
    }

    @Override
    public String getEncoding() {
        return "8bit";
    }

    @Override
    public String getFileName() {
        // A text part has no file name, so null is returned.
        return null;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
