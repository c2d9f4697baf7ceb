/*
 * Byte source with a fixed length. Subclasses report that length and open sub-ranges, and
 * openStream opens the whole range from offset 0.
 */
package playcore.assetpacks;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class BoundedStreamSource implements Closeable {
    public synchronized InputStream openStream() throws IOException {
        return openRange(0, length());
    }

    public abstract long length();

    protected abstract InputStream openRange(long start, long length) throws IOException;
}
