/*
 * Supplies a value computed from a pair of same-typed values.
 */
package app.anim;

public interface ValueProvider<T> {
  T getValue(Pair<T> pair);
}
