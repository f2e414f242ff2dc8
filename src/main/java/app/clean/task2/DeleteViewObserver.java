/*
 * Observer that, whenever an item arrives, has the owning model's holder fragment refresh its view
 * with the list of deleted files. Subscription, errors and completion do nothing.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

import java.util.List;

import app.config4.ActivityHolder;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class DeleteViewObserver implements Observer {
    public final FileManagerModel owner;
    public final List files;

    public DeleteViewObserver(FileManagerModel model, List files) {
        this.owner = model;
        this.files = files;
    }


    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(Object obj) {
        // The emitted string is cast but not read; only the arrival of an item matters.
        String str = (String) obj;
        ((WXVideoSaveListFragment) ((ActivityHolder) this.owner.holder)).updateDelFileView(this.files);
    }
}
