/*
 * Takes the ad-load callbacks and only casts the host to CleanCallback, which throws if the host
 * is another type.
 */
package app.presenter;

import app.config4.AdLoadListener;
import app.config4.ActivityHost;

import ui.clean.CleanCallback;

public class PresenterStub implements AdLoadListener {

    @Override
    public void onAdLoaded(ActivityHost view) {
        CleanCallback ui = (CleanCallback) view;
    }

    @Override
    public void onAdFailed() {
    }
}
