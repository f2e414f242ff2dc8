package rxdb;

/**
 * The module DataLoader is built with; its callers use no members.
 */
public final class DataLoaderConfig {
}
