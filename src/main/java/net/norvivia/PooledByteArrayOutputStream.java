/*
 * ByteArrayOutputStream whose internal buffer is borrowed from a ByteArrayPool and handed back on
 * growth and close, so byte arrays get reused. The first buffer holds at least 256 bytes.
 */
package net.norvivia;

import com.android.volley.toolbox.ByteArrayPool;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        this.buf = pool.getBuf(Math.max(size, 256));
    }

    public final void ensureCapacity(int minCapacity) {

        // Grows to twice the needed size. Example: count 300 in a 512-byte buffer with 300 more
        // bytes needs 600, so it asks for 1200, copies the 300 bytes and returns the old buffer.
        if (count + minCapacity > buf.length) {
            byte[] newBuffer = pool.getBuf((count + minCapacity) * 2);

            System.arraycopy(buf, 0, newBuffer, 0, count);
            pool.returnBuf(buf);
            buf = newBuffer;
        }
    }

    @Override
    public final synchronized void write(int oneByte) {
        // Capacity is ensured before the superclass writes, so the superclass never has to
        // allocate its own larger array.
        ensureCapacity(1);
        super.write(oneByte);
    }

    @Override
    public final synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

    @Override
    public final void close() {
        try {
            pool.returnBuf(buf);
            // Cleared after returning it, so the pooled array is not referenced by this stream
            // once it is back in the pool.
            buf = null;
            super.close();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void finalize() {
        pool.returnBuf(buf);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
