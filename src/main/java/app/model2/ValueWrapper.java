/*
 * Each constructor sets one field; the other stays at its default, null or 0.
 */
package app.model2;

public class ValueWrapper {

    public String stringValue;

    public int intValue;

    public ValueWrapper(String stringValue) {
        this.stringValue = stringValue;
    }

    public ValueWrapper(int intValue){
        this.intValue = intValue;
    }
}
