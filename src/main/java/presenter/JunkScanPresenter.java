package presenter;

import app.clean.handler.CleanTaskHandler;
import app.util2.CleanManager;
import io.reactivex.Observable;

/**
 * Junk scan: running apps, useless installers, uninstall leftovers and cache junk, each kind emitted as a
 * JunkWrapper as it is found, then an empty string when the scan is over.
 */
public class JunkScanPresenter {
    public final CleanManager scanner;

    public JunkScanPresenter(CleanManager scanner) {
        this.scanner = scanner;
    }

    public Observable<Object> scan() {
        return Observable.create(new CleanTaskHandler(this));
    }
}
