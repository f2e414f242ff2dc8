/*
 * Empty abstract base class; declares no fields or methods.
 */
package ad.bidding2;

public abstract class BaseAd {
}
