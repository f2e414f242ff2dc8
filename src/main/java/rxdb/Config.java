package rxdb;

/**
 * The module ComponentFactory is built with; its callers use no members.
 */
public final class Config {
}
