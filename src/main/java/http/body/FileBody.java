/*
 * Request body part that copies a file's bytes into a ByteArrayOutputStream and reports the file's
 * current length and a "binary" encoding; the content type is passed to the EventParser
 * superclass.
 */
package http.body;

import org.apache.http.entity.ContentType;
import org.apache.http.util.Args;

import http.parser.EventParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public final class FileBody extends EventParser {
    public final File file;
    public final String fileName;

    public FileBody(final File file, ContentType contentType, String filename) {
        super(contentType);
        // A null file fails here with IllegalArgumentException from Args.notNull; a null filename
        // is accepted.
        Args.notNull(file, "File");
        this.file = file;
        this.fileName = filename;
    }

    @Override
    public void writeTo(ByteArrayOutputStream outstream) {
        try {
            // The file is opened on each call, so repeated writeTo calls read it again; it is
            // closed in finally even if a write fails.
            final InputStream in = new FileInputStream(this.file);
            try {
                byte[] tmp = new byte[4096];
                int l;
                while ((l = in.read(tmp)) != -1) {
                    outstream.write(tmp, 0, l);
                }
                outstream.flush();
            } finally {
                in.close();
            }
        } catch (Throwable th) {
            // A FileNotFoundException or any other IOException escapes unchecked.
            throw sneakyThrow(th);
        }
    }

    @Override
    public  String getFileName() {
        return fileName;
    }

    @Override
    public long getContentLength() {
        // Read from disk at each call, so it reflects changes made after construction; File.length
        // gives 0 for a missing file.
        return file.length();
    }

    @Override
    public  String getEncoding() {
        return "binary";
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
