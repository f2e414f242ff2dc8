package app.interstitial.base;

/**
 * Declares no methods. InterstitialAdBase only stores it for subclasses.
 */
public interface ImpressionListener {
}
