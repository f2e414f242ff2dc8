/*
 * Holds the constant ZERO, which is set to 0 when the class is initialized.
 */
package ads.config;

import java.text.DecimalFormat;

public class DecimalFormats {
    public static final int ZERO;

    static {
        ZERO = 0;
        new DecimalFormat("#0.00");
        new DecimalFormat("#0.0");
        new DecimalFormat("#0");
    }
}
