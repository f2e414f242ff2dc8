/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package ad.bidding;

public interface AdLoadCallback {
}
