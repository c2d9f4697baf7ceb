/*
 * Maps each throwable, by identity and through a weak key, to a synchronized Vector of its
 * suppressed exceptions. An entry is removed once its throwable has been collected.
 */
package playcore.assetpacks;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class SuppressedExceptionRegistry {
    private final ConcurrentHashMap<WeakThrowableReference, List<Throwable>> entries = new ConcurrentHashMap<>(16, 0.75F, 10);
    private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    public final List<Throwable> suppressedFor(Throwable throwable) {
        Reference<? extends Throwable> ref;
        // Cleared keys are purged on every lookup. A cleared key still equals itself, so remove
        // finds it.
        while ((ref = referenceQueue.poll()) != null) {
            entries.remove(ref);
        }
        // The lookup key has no queue, so it is never enqueued after collection.
        List<Throwable> list = entries.get(new WeakThrowableReference(throwable, null));
        if (list != null) {
            return list;
        }
        List<Throwable> newList = new Vector<>(2);
        // putIfAbsent settles racing callers: the caller that loses receives the winner's list.
        list = entries.putIfAbsent(new WeakThrowableReference(throwable, referenceQueue), newList);
        return list == null ? newList : list;
    }
}
