/*
 * Mutable string key/value pair; both fields start as null.
 */
package ad.bidding2;

public final class KeyValue {


    public String key;
    public String value;
}
