package filescan;

import app.clean.handler.CleanTaskHandler;
import app.util2.CleanManager;
import io.reactivex.Observable;

// Lists the running apps (the memory a boost can free).
public class MemoryScanPresenter {
    public final CleanManager scanner;

    public MemoryScanPresenter(CleanManager scanner) {
        this.scanner = scanner;
    }

    public Observable<Object> scan() {
        return Observable.create(new CleanTaskHandler(this));
    }
}
