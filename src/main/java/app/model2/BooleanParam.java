/*
 * Carries no state; the constructor accepts a Boolean and keeps nothing.
 */
package app.model2;

public class BooleanParam {

    public BooleanParam(Boolean immediate) {
    }
}
