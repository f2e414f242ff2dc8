/*
 * Stateless marker type whose single shared instance stands for the collapse row.
 */
package app.clean.handler;

public final class CollapseItem {
    public static final CollapseItem INSTANCE = new CollapseItem();
}
