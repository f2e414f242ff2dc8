/*
 * Observer that, on each emitted item, asks the WXFileFragment behind the model's holder to
 * refresh its deleted-file view with the list captured at construction.
 */
package app.clean.task;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import java.util.List;

import app.config4.ActivityHolder;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class DelFileViewObserver implements Observer {
    public final List data;
    public final FileCleanModel model;

    public DelFileViewObserver(FileCleanModel fileCleanModel, List data) {
        this.model = fileCleanModel;
        this.data = data;
    }

    @Override
    public void onNext(Object obj) {
        // The item must be a String or the cast throws; only the captured list is passed on.
        String receivedItem = (String)obj;
        ((WXFileFragment) (ActivityHolder) this.model.holder).updateDelFileView(this.data);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable c) {
    }
}
