/*
 * Stateless marker type whose single shared instance stands for the "more" row.
 */
package app.clean.handler;

public final class MoreItem {
    public static final MoreItem INSTANCE = new MoreItem();
}
