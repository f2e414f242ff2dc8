/*
 * Forwards copy progress to the screen held by the model. Each emitted Integer goes to
 * copySuccess, and both completion and an error close the loading dialog. The model's holder must
 * be a WXFileFragment, or every callback throws ClassCastException.
 */
package app.clean.task;

import app.config4.ActivityHolder;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CopyResultObserver implements Observer {
    public final FileCleanModel model;

    public CopyResultObserver(FileCleanModel model) {
        this.model = model;
    }

    @Override
    public void onComplete() {
        ((WXFileFragment) (ActivityHolder) model.holder).cancelLoadingDialog();
    }

    @Override
    public void onNext(Object o) {
        // Expects Integer percentages, such as those FileCopyTask emits. Any other item type fails
        // this cast.
        Integer progress = (Integer) o;
        ((WXFileFragment) (ActivityHolder) model.holder).copySuccess(progress);
    }

    @Override
    public void onError(Throwable t) {
        ((WXFileFragment) (ActivityHolder) model.holder).cancelLoadingDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

}
