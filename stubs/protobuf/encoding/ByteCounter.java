// Stand-in for the Firebase proto encoders copy (package protobuf.encoding): an output stream that
// only counts the bytes written to it, used to size a nested message.
package protobuf.encoding;

import java.io.OutputStream;

public final class ByteCounter extends OutputStream {
    public long length;

    @Override
    public void write(int b) {
        length++;
    }

    @Override
    public void write(byte[] b) {
        length += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        length += len;
    }
}
