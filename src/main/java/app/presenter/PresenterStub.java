package app.presenter;

import app.config4.AdLoadListener;
import app.config4.ActivityHolder;

import ui.clean.CleanCallback;

public class PresenterStub implements AdLoadListener {

    @Override
    public void attachView(ActivityHolder view) {
        CleanCallback ui = (CleanCallback) view;
    }

    @Override
    public void onAdFailed() {
    }
}
