/*
 * An empty marker interface with no members, for types to implement.
 */
package app.util2;

public interface SettingsMarker {
}
