/*
 * Exposes a window of another BoundedStreamSource as a source of its own, with every offset
 * clamped to the underlying source's length.
 */
package playcore.assetpacks;

import java.io.IOException;
import java.io.InputStream;

public final class SlicedStreamSource extends BoundedStreamSource {
    private final long start;
    private final long end;
    private final BoundedStreamSource source;

    public SlicedStreamSource(BoundedStreamSource source, long start, long length) {
        // The source must be assigned first, because clampOffset reads source.length().
        this.source = source;
        this.start = clampOffset(start);
        // The end is computed from the already clamped start. With a source of length 100, start
        // 90 and length 20 give start 90, end 100 and length 10.
        this.end = clampOffset(this.start + length);
    }

    private final long clampOffset(long offset) {
        if (offset < 0L) return 0L;
        if (offset > source.length()) return source.length();
        return offset;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long length() {
        return end - start;
    }

    @Override
    protected final InputStream openRange(long offset, long length) throws IOException {
        // Reads from the slice's start plus the requested offset.
        long clampedStart = clampOffset(start + offset);
        // Both ends are clamped to the source's bounds, not the slice's. For a slice from 90 to
        // 100, openRange(5, 20) opens at 95 with length 5.
        long clampedEnd = clampOffset(clampedStart + length);
        return source.openRange(clampedStart, clampedEnd - clampedStart);
    }
}
