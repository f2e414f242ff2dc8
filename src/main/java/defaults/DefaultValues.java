package defaults;

/**
 * Values used when a read value is missing.
 */
public final class DefaultValues {
    public static final String fallbackValue = "";
}
