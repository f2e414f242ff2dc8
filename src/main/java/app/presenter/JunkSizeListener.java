/*
 * Scan callback that adds each found size to the clean-main presenter's total and posts the new
 * total to the fragment on the main thread; package names are ignored.
 */
package app.presenter;

import app.util2.CleanManager;

public class JunkSizeListener implements CleanManager.ScanListener {
    public final CleanMainPresenter presenter;

    public JunkSizeListener(CleanMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSizeFound(long size) {
        presenter.totalSize += size;

        // The task reads totalSize when it runs, so it shows the latest sum, and it checks the
        // fragment then.
        presenter.mainHandler.post(() -> {
            if (presenter.fragment != null) {
                presenter.fragment.setScanningJunkTotal(presenter.totalSize);
            }
        });
    }

    @Override
    public void onPackageScanned(String appPack) {
        // Nothing
    }

}
