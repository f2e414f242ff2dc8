package listener;

/**
 * Makes one value of an AdCache built from a list (mode 1): create gives a new value each call.
 */
public interface ForegroundListener {
    Object create();
}
