/*
 * Declares an empty abstract base class that has no fields or methods of its own.
 */
package ads.model;

public abstract class AdBaseAdapter {
}
