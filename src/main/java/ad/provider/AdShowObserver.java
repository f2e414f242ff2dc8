/*
 * Receives AdInfo values from an RxJava stream and shows each one that has a position id in the
 * given container. It also keeps the subscription on the shared AdLoadState and restarts the load
 * on error through that same state.
 */
package ad.provider;

import android.view.ViewGroup;

import com.solroto.adsdk.model.AdInfo;

import app.util.StringDecoder;

import app.config2.LogUtils;

import io.reactivex.disposables.Disposable;

public class AdShowObserver implements io.reactivex.Observer {
    public final ViewGroup container;
    public final AdLoadState holder;

    public AdShowObserver(AdLoadState holder, ViewGroup container) {
        this.holder = holder;
        this.container = container;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The subscription handle is saved on the shared state. Under the Rx contract onSubscribe
        // runs before any onNext or onError, so the handle is set before an ad is shown or a retry
        // starts.
        holder.disposable = disposable;
    }

    @Override
    public void onNext(Object obj) {
        // The cast assumes the stream emits only AdInfo; any other item throws ClassCastException.
        AdInfo info = (AdInfo) obj;
        // An item with a null position id is skipped without logging or showing anything.
        if (null == info.getAdPositionId()) return;

        LogUtils.logDebug(StringDecoder.decode("") + info.getAdPositionId()
                + StringDecoder.decode("") + info.getUnion());
        info.showAd(container);
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtils.logDebug(StringDecoder.decode("") + throwable.toString());

        // A retry is started only while the shared state is not marked finished, so an error after
        // that point is just logged.
        if (!holder.finished) {
            AdLoadState.retryLoad(holder);
        }
    }

    @Override
    public void onComplete() {
    }
}
