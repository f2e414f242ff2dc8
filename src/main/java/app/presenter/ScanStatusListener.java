/*
 * Scan callback for the scan screen: each package name and each new running size total is posted
 * to the main thread and shown on the presenter's view if one is attached.
 */
package app.presenter;

import app.util2.CleanManager;

public class ScanStatusListener implements CleanManager.ScanListener {
    public final ScanPresenter presenter;

    public ScanStatusListener(ScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPackageScanned(String packageName) {
        // 扫描到应用的包名信息
        presenter.mainHandler.post(() -> {
            // The view is checked inside the task because it may detach between posting and
            // running.
            if (presenter.view != null) {
                presenter.view.setScanningFilePath(packageName);
            }
        });
    }

    @Override
    public void onSizeFound(long size) {
        // 更新扫描到的内存信息
        presenter.sizeAccum += size;

        // The task reads sizeAccum when it runs, so it shows the latest total.
        presenter.mainHandler.post(() -> {
            if (presenter.view != null) {
                presenter.view.setScanningJunkTotal(presenter.sizeAccum);
            }
        });
    }
}
