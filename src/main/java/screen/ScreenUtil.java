package screen;

import listener.ForegroundListener;

/**
 * One element of the list an AdCache is built from (mode 1): the makers of its first and second
 * value.
 */
public final class ScreenUtil {
    public ForegroundListener firstValue;
    public ForegroundListener secondValue;
}
