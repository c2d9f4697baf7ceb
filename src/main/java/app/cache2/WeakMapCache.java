/*
 * Works like the long-keyed weak cache but over a HashMap, so any key type with usable equals and
 * hashCode works. put, get, remove, removeAll, clear and removeIfSame take the internal
 * ReentrantLock. putWeak and peek do not, so concurrent use of them needs the caller to bracket
 * them with lock() and unlock(). trimMemory does nothing here.
 */
package app.cache2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public class WeakMapCache<K, T> implements Cache<K, T> {
  private final HashMap<K, Reference<T>> refs = new HashMap<>();
  private final ReentrantLock lock = new ReentrantLock();

  @Override
  public void removeAll(Iterable<K> iterable) {
    this.lock.lock();
    try {
      for (K key : iterable) {
        this.refs.remove(key);
      }
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public void putWeak(K k, T t) {
    this.refs.put(k, new WeakReference<>(t));
  }

  @Override
  public T peek(K k) {
    Reference<T> reference = this.refs.get(k);
    if (reference != null) {
      return reference.get();
    }
    return null;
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
  }

  @Override
  public boolean removeIfSame(K k, T t) {
    boolean removed;
    this.lock.lock();
    try {
      // Compares by identity, and reentrancy lets the nested get and remove take the lock again. A
      // null t returns false even when the key is absent.
      if (get(k) != t || t == null) {
        removed = false;
      } else {
        remove(k);
        removed = true;
      }
      return removed;
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public T get(K k) {
    Reference<T> reference;
    this.lock.lock();
    try {
      reference = this.refs.get(k);
    } finally {
      this.lock.unlock();
    }
    // The referent is read outside the lock; a cleared weak reference yields null.
    if (reference != null) {
      return reference.get();
    }
    return null;
  }

  @Override
  public void lock() {
    this.lock.lock();
  }

  @Override
  public void put(K k, T t) {
    this.lock.lock();
    try {
      this.refs.put(k, new WeakReference<>(t));
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public void remove(K k) {
    this.lock.lock();
    try {
      this.refs.remove(k);
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public void unlock() {
    this.lock.unlock();
  }
}
