/*
 * Single-method contract for anything that supplies a Container of objects.
 */
package app.source;

public interface Source {
  Container<Object> getData();
}
