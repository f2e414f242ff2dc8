package adapi;

// An interstitial ad loaded by the app's ad layer, ready to be shown once.
public interface InterstitialAd {
    void show();
}
