/*
 * Mutable holder of a count starting at 0, a limit starting at 30, and a type string.
 */
package app.model4;

public class ItemInfo {
    public int count = 0;
    public int limit = 30;
    public String type;

    public String getType() {
        return type;
    }
}
