/*
 * Keeps values under primitive long keys as weak references in a LongKeyMap, so a value can
 * disappear once nothing else holds it, and lookups then return null. One ReentrantLock guards
 * most operations. getUnlocked, putUnlocked, their interface forms peek and putWeak, and
 * trimMemory skip that lock, so callers who need those consistent with other threads wrap them in
 * lock() and unlock(). Because the lock is reentrant, removeIfSame can call get and remove while
 * it already holds it.
 */
package app.cache2;

import collections.LongKeyMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public class WeakCache<T> implements Cache<Long, T> {
  private final LongKeyMap<Reference<T>> refs = new LongKeyMap<>();
  private final ReentrantLock lock = new ReentrantLock();

  @Override
  public void removeAll(Iterable<Long> iterable) {
    this.lock.lock();
    try {
      for (Long key : iterable) {
        this.refs.remove(key.longValue());
      }
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public void clear() {
    this.lock.lock();
    try {
      this.refs.clear();
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public void trimMemory(int level) {
    this.refs.trimMemory(level);
  }

  @Override
  public boolean removeIfSame(Long key, T t) {
    boolean removed;
    this.lock.lock();
    try {
      // Matches by identity, not equals, and a null t never removes anything, so an entry whose
      // referent was collected and now reads as null is left in place.
      if (get(key) != t || t == null) {
        removed = false;
      } else {
        remove(key);
        removed = true;
      }
      return removed;
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public T get(Long key) {
    return getLocked(key.longValue());
  }

  /**
   * Only the map read happens under the lock; reference.get() runs after unlocking, and a
   * collected referent returns null just as a missing key does.
   */
  public T getLocked(long key) {
    Reference<T> reference;
    this.lock.lock();
    try {
      reference = this.refs.get(key);
    } finally {
      this.lock.unlock();
    }
    if (reference != null) {
      return reference.get();
    }
    return null;
  }

  public T getUnlocked(long key) {
    Reference<T> reference = this.refs.get(key);
    if (reference != null) {
      return reference.get();
    }
    return null;
  }

  @Override
  public T peek(Long key) {
    return getUnlocked(key.longValue());
  }

  @Override
  public void put(Long key, T t) {
    putLocked(key.longValue(), t);
  }

  public void putLocked(long key, T t) {
    this.lock.lock();
    try {
      this.refs.put(key, new WeakReference<>(t));
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public void lock() {
    this.lock.lock();
  }

  public void putUnlocked(long key, T t) {
    this.refs.put(key, new WeakReference<>(t));
  }

  @Override
  public void putWeak(Long key, T t) {
    putUnlocked(key.longValue(), t);
  }

  @Override
  public void remove(Long key) {
    this.lock.lock();
    try {
      this.refs.remove(key.longValue());
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public void unlock() {
    this.lock.unlock();
  }
}
