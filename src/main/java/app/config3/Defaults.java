/*
 * Holds DEFAULT_CODE, a constant set to zero when the class loads.
 */
package app.config3;

import app.util.StringDecoder;

public class Defaults {

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
        StringDecoder.decode("");
    }
}
