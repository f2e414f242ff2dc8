package app.interstitial.base;

/**
 * InterstitialAdBase only stores it for subclasses; reportError reports a show error.
 */
public interface ImpressionListener {
    void reportError(String msg, String detail);
}
