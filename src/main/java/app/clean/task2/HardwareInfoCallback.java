package app.clean.task2;

import app.util2.JunkScanner;

public class HardwareInfoCallback implements JunkScanner.ScanListener {

    public HardwareInfoCallback(AnimationPresenter presenter) {
    }

    @Override
    public void onPackageScanned(String pkgName) {
    }

    @Override
    public void onSizeFound(long cacheSize) {
    }
}
