/*
 * Mutable holder for two values of the same type.
 */
package app.anim;

public class Pair<T> {
    public T first;
    public T second;
}
