/*
 * Lenient number parsing that returns 0 instead of throwing, shared DecimalFormat instances built
 * from decoded patterns, and random integers in an inclusive range.
 */
package app.util2;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import app.util.StringDecoder;

public class NumberUtils {

    public static DecimalFormat format = new DecimalFormat(StringDecoder.decode(""));

    public static DecimalFormat doubleFormat = new DecimalFormat(StringDecoder.decode(""));

    public static DecimalFormat decimalFormat;

    static {
        decimalFormat = new DecimalFormat(StringDecoder.decode(""));
    }

    public static int parseInt(String intStr) {
        try {
            // Trims whitespace first. A null or non-numeric string throws inside the try and
            // yields 0.
            return Integer.parseInt(intStr.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Parses the string, then rounds half up to 4 decimal places using the exact binary value of
     * the float. For example, "1.23456" becomes about 1.2346. Any failure gives 0.
     */
    public static float parseFloatRounded(String floatStr) {
        try {
            float rt = Float.parseFloat(floatStr);
            BigDecimal b = new BigDecimal(rt);
            return b.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Exception e) {
            return 0f;
        }
    }

    public static String formatDouble(double number) {
        try {
            return doubleFormat.format(number);
        } catch (Exception e) {
            return StringDecoder.decode("");
        }
    }

    /**
     * Unlike parseInt, this does not trim, so " 5" yields 0.
     */
    public static int r0OrInt(String input) {
        int val = 0;
        try {
            val = Integer.parseInt(input);
        } catch (Exception e) {
        }
        return val;
    }

    public static long r0OrLong(String input) {
        long val = 0L;
        try {
            val = Long.parseLong(input);
        } catch (Exception e) {
        }
        return val;
    }

    /**
     * Math.random is in [0,1), so the result covers min through max inclusive. For example, min 1
     * and max 6 scale to [1,7), which truncates to 1 through 6.
     */
    public static int randomInt(int min, int max) {
        return (int) (Math.random() * (max - min + 1) + min);
    }

    public static String randomIntText(int min, int max) {
        return String.valueOf((int) (Math.random() * (max - min + 1) + min));
    }

}
