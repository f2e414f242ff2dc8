package app.base;

/**
 * 仅当标注。
 */
public interface Marker {
}
