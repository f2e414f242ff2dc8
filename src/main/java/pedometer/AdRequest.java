package pedometer;

/**
 * Step counting callbacks (its class name also tags WakeLockHelper's wake lock).
 */
public final class AdRequest {
    private AdRequest() {
    }

    public interface StepCallback extends ForegroundListener {
        /** Today's count was reset because the date changed. */
        void onDayReset();

        /** Today's count is now steps. */
        void onStepsChanged(int steps);
    }
}
