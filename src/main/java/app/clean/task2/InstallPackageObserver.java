/*
 * On each onNext, passes the selector's accumulated apps list to the activity's updateData; the
 * emitted string carries nothing. Errors and completion trigger no action, so an errored stream
 * never updates the screen.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.activity.CleanInstallPackageActivity;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class InstallPackageObserver implements Observer<String> {

    public final AppSelector activityHolder;

    public InstallPackageObserver(AppSelector activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        ((CleanInstallPackageActivity) activityHolder.activityHolder)
                .updateData(activityHolder.apps);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
