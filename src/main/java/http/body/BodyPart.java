/*
 * Contract for a request body part that reports its file name, length and encoding and writes its
 * bytes into a ByteArrayOutputStream.
 */
package http.body;

import java.io.ByteArrayOutputStream;

public interface BodyPart {

    String getFileName();

    long getContentLength();

    String getEncoding();

    void writeTo(ByteArrayOutputStream outputStream);

}
