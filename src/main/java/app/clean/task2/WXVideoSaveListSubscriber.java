/*
 * Reactive-streams subscriber for the save-list scan. It asks for all items at once, and on each
 * item it totals the model's groups and hands them to WXVideoSaveListFragment.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

import org.reactivestreams.Subscription;
import org.reactivestreams.Subscriber;

public class WXVideoSaveListSubscriber implements Subscriber {
    public final FileManagerModel presenter;

    public WXVideoSaveListSubscriber(FileManagerModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Long.MAX_VALUE counts as unbounded demand, so the source never waits for further
        // requests.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(Object o) {
        // Sizes are summed before the fragment is given the groups, so it shows current totals.
        presenter.computeGroupSizes(presenter.groups);
        ((WXVideoSaveListFragment) presenter.view).updateImgSaveList(presenter.groups);
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {
    }
}
