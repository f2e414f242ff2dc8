/*
 * Empty tag interface; implementers such as ComponentFactory add no methods.
 */
package rxdb;

public interface Marker {
}
