/*
 * Stores enum constants as plain ints numbered from 1. It lazily builds and caches arrays of the
 * valid values, maps the ints to Android Paint joins and caps, and names download states. Getters
 * fill each cache under the class lock. The $values methods return copies, so callers cannot
 * change the cached arrays. Throughout, 0 or an unknown value makes the code throw a
 * NullPointerException by running throw null.
 */
package ads.config;

import android.graphics.Paint;

public class EnumSwitchMaps {
    public static int[] justificationValues;
    public static int[] lineCapValues;
    public static int[] lineJoinValues;
    public static int[] matteTypeValues;

    /**
     * Converts 1 to MITER, 2 to ROUND and 3 to BEVEL, going through ordinal. For example, 4 gives
     * ordinal 3 and returns null, and 0 throws.
     */
    public static Paint.Join toPaintJoin(int lineJoinType) {
        int ordinal = ordinal(lineJoinType);
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return null;
                }
                return Paint.Join.BEVEL;
            }
            return Paint.Join.ROUND;
        }
        return Paint.Join.MITER;
    }

    /**
     * Unlike toPaintJoin, this method never returns null. 1 gives BUTT, 2 gives ROUND, and any
     * other nonzero value gives SQUARE, so both 3 and 9 give SQUARE.
     */
    public static Paint.Cap toPaintCap(int lineCapType) {
        int ordinal = ordinal(lineCapType);
        if (ordinal != 0) {
            if (ordinal != 1) {
                return Paint.Cap.SQUARE;
            }
            return Paint.Cap.ROUND;
        }
        return Paint.Cap.BUTT;
    }

    public static int[] com$airbnb$lottie$model$DocumentData$Justification$s$values() {
        // The clone keeps callers from writing into the shared cached array.
        return getJustificationValues().clone();
    }

    public static int[] com$airbnb$lottie$model$content$ShapeStroke$LineCapType$s$values() {
        return getLineCapValues().clone();
    }

    public static int[] com$airbnb$lottie$model$content$ShapeStroke$LineJoinType$s$values() {
        return getLineJoinValues().clone();
    }

    public static int[] com$airbnb$lottie$model$layer$Layer$MatteType$s$values() {
        return getMatteTypeValues().clone();
    }

    /**
     * synchronized makes two first callers share one array. Without it, they could each build one
     * and see different instances.
     */
    public static synchronized int[] getJustificationValues() {
        if (justificationValues == null) {
            justificationValues = createValues(3);
        }
        return justificationValues;
    }

    public static synchronized int[] getLineCapValues() {
        if (lineCapValues == null) {
            lineCapValues = createValues(3);
        }
        return lineCapValues;
    }

    public static synchronized int[] getLineJoinValues() {
        if (lineJoinValues == null) {
            lineJoinValues = createValues(3);
        }
        return lineJoinValues;
    }

    public static synchronized int[] getMatteTypeValues() {
        if (matteTypeValues == null) {
            // Six values, so createValues gives {1, 2, 3, 4, 5, 6}, while the other three caches
            // hold {1, 2, 3}.
            matteTypeValues = createValues(6);
        }
        return matteTypeValues;
    }

    // Enum constants stored as ints run from 1 to count
    public static int[] createValues(int count) {
        int[] values = new int[count];
        for (int index = 0; index < count; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    /**
     * Turns the 1-based stored value into a 0-based position, so 3 becomes 2. Zero is rejected
     * with a NullPointerException.
     */
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    public static void requireValue(int value) {
        if (value == 0) {
            throw null;
        }
    }

    /**
     * Only 1 to 7 have names. For example, 6 gives "FAIL", while 0 or 8 throws a
     * NullPointerException.
     */
    public static String downloadStateName(int state) {
        if (state == 1) {
            return "IDLE";
        }
        if (state == 2) {
            return "LOADING";
        }
        if (state == 3) {
            return "PAUSE";
        }
        if (state == 4) {
            return "STOP";
        }
        if (state == 5) {
            return "FINISH";
        }
        if (state == 6) {
            return "FAIL";
        }
        if (state != 7) {
            throw null;
        }
        return "INSTALLED";
    }

    /**
     * 4 and 5 count as final and 1 to 3 do not. Every other value, 6 and 7 included, throws.
     */
    public static boolean isFinalState(int value) {
        if (value == 1) {
            return false;
        }
        if (value == 2) {
            return false;
        }
        if (value == 3) {
            return false;
        }
        if (value == 4) {
            return true;
        }
        if (value != 5) {
            throw null;
        }
        return true;
    }
}
