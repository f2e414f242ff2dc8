package interstitial;

import adapi.InterstitialAd;

// Holds a loaded interstitial ad until it is shown, and whether it was shown already (it is shown once).
public class InterstitialAdLoader {
    public InterstitialAd interstitialAd;
    public boolean shown;
}
