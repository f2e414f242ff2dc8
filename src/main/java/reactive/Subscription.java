/*
 * Declares the link between a subscriber and its source, used to request a number of items or to
 * cancel.
 */
package reactive;

public interface Subscription {
    void cancel();
    void request(long requestNum);
}
