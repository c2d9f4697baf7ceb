/*
 * Feeds a range of bytes, from a source of known size, into several message digests.
 */
package playcore.assetpacks;

import java.io.IOException;
import java.security.MessageDigest;

interface DigestUpdater {
    long size();

    void update(MessageDigest[] digests, long offset, int length) throws IOException;
}
