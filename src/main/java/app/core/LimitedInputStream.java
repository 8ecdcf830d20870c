/*
 * Wraps a FileInputStream so that at most a fixed number of bytes can be read from it. Both read
 * methods draw on one shared remaining count and report end of stream once it reaches zero.
 */
package app.core;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream implements AutoCloseable {
    public final FileInputStream stream;
    public long remaining;

    public LimitedInputStream(FileInputStream stream, long remaining) {
        this.stream = stream;
        this.remaining = remaining;
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        this.remaining--;
        return this.stream.read();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        // Clamps the request to what is left: asking for 4096 bytes with 100 remaining reads at
        // most 100. The int cast cannot overflow, because toRead is never larger than length.
        long toRead = length;
        long left = this.remaining;
        if (toRead > left) {
            toRead = left;
        }
        int read = this.stream.read(buffer, offset, (int) toRead);
        // A read of -1 leaves the count unchanged, so a file that ends early does not use up the
        // budget.
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        this.stream.close();
        // Zeroing the count makes later reads return -1 without touching the closed stream.
        this.remaining = 0L;
    }
}
