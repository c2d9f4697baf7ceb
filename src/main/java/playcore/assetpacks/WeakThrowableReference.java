/*
 * Weak map key for a throwable whose hash and equality follow object identity rather than
 * Throwable.equals.
 */
package playcore.assetpacks;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class WeakThrowableReference extends WeakReference<Throwable> {
    private final int identityHash;

    public WeakThrowableReference(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        // The hash is captured at construction so it stays the same after the referent is cleared.
        identityHash = System.identityHashCode(referent);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null || other.getClass() != WeakThrowableReference.class) return false;
        if (this == other) return true;
        WeakThrowableReference ref = (WeakThrowableReference) other;
        // Two cleared references with the same identity hash compare equal, because both get()
        // calls return null.
        return identityHash == ref.identityHash && get() == ref.get();
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }
}
