/*
 * Declares an empty interface; implementers take on no methods.
 */
package api.callback;

public interface Listener {

}
