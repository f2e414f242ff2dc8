package pedometer;

/**
 * Listener handed to StepCounter; StepCounter calls it as an AdRequest.StepCallback.
 */
public interface ForegroundListener {
}
