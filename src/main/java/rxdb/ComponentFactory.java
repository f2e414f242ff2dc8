/*
 * Marker implementation whose constructor takes a Config and keeps nothing.
 */
package rxdb;

public final class ComponentFactory implements Marker {

	public ComponentFactory(final Config config) {
	}
}
