/*
 * Mutable holder for one ad url, null until a caller assigns it.
 */
package ad.bidding2;

public class AdUrlHolder {
    public String adUrl;
}
