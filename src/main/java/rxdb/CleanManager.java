package rxdb;

/**
 * The component DataLoader provides; its callers use no members.
 */
public interface CleanManager {
}
