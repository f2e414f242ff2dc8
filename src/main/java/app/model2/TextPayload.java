/*
 * Carries no state; the constructor accepts a message and keeps nothing.
 */
package app.model2;

public class TextPayload {
    public TextPayload(String message) {
    }
}
