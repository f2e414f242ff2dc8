/*
 * Unchecked exception that carries the failing AdError2 in its public error field.
 */
package ad.bidding;

public final class AdLoadException extends IllegalStateException {
    public AdError2 error;

    public AdLoadException(AdError2 error, String message) {
        this.error = error;
    }
}
