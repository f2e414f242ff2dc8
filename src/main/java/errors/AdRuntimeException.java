package errors;

/**
 * A failure inside an ad adapter that the adapter cannot report through its listener.
 */
public class AdRuntimeException extends RuntimeException {
    public AdRuntimeException(String message) {
        super(message);
    }
}
