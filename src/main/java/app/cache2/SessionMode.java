/*
 * Two-valued mode flag, Session or None, with no behaviour of its own.
 */
package app.cache2;

public enum SessionMode {
  Session,
  None
}
