package app.clean.task2;

import com.solroto.clean.ui.main.activity.ImageActivity;

import rxdisposables.Disposable;

import reactive.Observer;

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
