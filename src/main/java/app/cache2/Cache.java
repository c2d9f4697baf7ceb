/*
 * Contract for a key-value cache with locked and unlocked reads and writes, identity-checked
 * removal and caller-held locking.
 */
package app.cache2;

public interface Cache<K, T> {
  void clear();

  void put(K k, T t);

  void putWeak(K k, T t);

  void remove(K k);

  void removeAll(Iterable<K> iterable);

  boolean removeIfSame(K k, T t);

  void trimMemory(int level);

  T get(K key);

  T peek(K key);

  void lock();

  void unlock();
}
