/*
 * Refreshes the install-package screen after deletion. On each onNext, it hands the file list
 * captured at construction to updateDelFileView and ignores the emitted string. Subscription,
 * errors and completion trigger no action, so an errored stream leaves the view unchanged.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.activity.CleanInstallPackageActivity;

import java.util.List;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class DeleteFileViewObserver implements Observer<String> {

    public final AppSelector holder;
    public final List files;

    public DeleteFileViewObserver(AppSelector holder, List files) {
        this.holder = holder;
        this.files = files;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        ((CleanInstallPackageActivity) holder.activityHolder).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
