/*
 * Closes the ImageActivity's loading dialog only on completion; items and errors are ignored, so
 * an errored stream does not close the dialog here.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.activity.ImageActivity;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class LoadingDialogObserver implements Observer<String> {

    public final ActionPresenter activityHolder;

    public LoadingDialogObserver(ActionPresenter activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        ((ImageActivity) activityHolder.activityHolder).cancelLoadingDialog();
    }
}
