/*
 * Declares an empty public class with no fields or methods.
 */
package imageloader;

public class Placeholder {
}
