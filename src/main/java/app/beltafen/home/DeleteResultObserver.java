/*
 * Takes the Long emitted after a deletion and passes it to the home activity's deleteResult,
 * reaching the activity through the presenter's view field.
 */
package app.beltafen.home;

import com.solroto.clean.tool.qq.activity.BeltaFenHomeActivity;

import app.config4.ActivityHolder;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class DeleteResultObserver implements Observer<Long> {

    public final CleanHomePresenter presenter;


    public DeleteResultObserver(CleanHomePresenter cleanHomePresenter) {
        this.presenter = cleanHomePresenter;
    }

    public void onSubscribe(Disposable disposable) {
    }

    /**
     * Only onNext acts; errors and completion do nothing, so a failed stream never reaches the
     * activity.
     */
    public void onNext(Long l) {
        ((BeltaFenHomeActivity) ((ActivityHolder) this.presenter.view)).deleteResult(l);
    }

    public void onError(Throwable th) {
    }

    public void onComplete() {
    }
}
