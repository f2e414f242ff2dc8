package app.math;

public final class MathUtil {
    public static float solve(float a, float b, float c, float d) {
        // Returns (c - a*b) / d; e.g. a=2, b=3, c=10, d=2 gives 2. A d of zero gives infinity or
        // NaN.
        return (c - a * b) / d;
    }
}
