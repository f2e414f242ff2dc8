/*
 * Scan listener that ignores both scan events, for scans where only the returned list matters.
 */
package app.clean.task2;

import app.util2.CleanManager;

public class HardwareInfoCallback implements CleanManager.ScanListener {

    public HardwareInfoCallback(AnimationPresenter presenter) {
    }

    @Override
    public void onPackageScanned(String pkgName) {
    }

    @Override
    public void onSizeFound(long cacheSize) {
    }
}
