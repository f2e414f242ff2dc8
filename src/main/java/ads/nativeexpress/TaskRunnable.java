/*
 * Packs five unrelated deferred jobs into one Runnable type, chosen by which constructor built it:
 * registering a Baidu feed view for interaction, requesting the anti-spam SDK, updating a
 * virus-scan fragment's lists, and delivering a Retrofit failure or response to a Callback. Each
 * constructor stores a fixed taskType and three untyped arguments. run() casts the arguments back
 * according to that type, so they must match the constructor that was used.
 */
package ads.nativeexpress;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.solroto.anti.AntiSdk;
import com.solroto.anti.AntiSpamCallback;
import com.solroto.clean.ui.viruskill.fragment.NewVirusScanFragment;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TaskRunnable implements Runnable {

    // 由所用构造函数设定，决定 run() 执行哪个任务
    public final int taskType;
    /**
     * The three argument fields have no fixed meaning; what each holds depends on taskType, and
     * run() reads them in the same order the chosen constructor stored them.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public TaskRunnable(Context context, AntiSpamCallback callback, Handler handler) {
        this.taskType = 1;
        this.firstArg = context;
        this.secondArg = callback;
        this.thirdArg = handler;
    }

    public TaskRunnable(FeedNativeView adView, XAdNativeResponse nativeAd, FeedExpressAd adManager) {
        this.taskType = 0;
        this.firstArg = adView;
        this.secondArg = nativeAd;
        this.thirdArg = adManager;
    }

    public TaskRunnable(NewVirusScanFragment fragment, ArrayList features, ArrayList runnablePQ) {
        this.taskType = 2;
        this.firstArg = fragment;
        this.secondArg = features;
        this.thirdArg = runnablePQ;
    }

    public TaskRunnable(Call call, Callback callback, Throwable th) {
        this.taskType = 3;
        this.firstArg = call;
        this.secondArg = callback;
        this.thirdArg = th;
    }

    public TaskRunnable(Call call, Callback callback, Response response) {
        this.taskType = 4;
        this.firstArg = call;
        this.secondArg = callback;
        this.thirdArg = response;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                FeedNativeView feedNativeView = (FeedNativeView) this.firstArg;
                XAdNativeResponse nativeAd = (XAdNativeResponse) this.secondArg;
                FeedExpressAd feedExpressAd = (FeedExpressAd) this.thirdArg;

                // 检查视图的父级布局（AdContainer）
                ViewParent parent = feedNativeView.getParent();
                // Only a ViewGroup parent can serve as the container. If the view is not attached
                // yet or its parent is not a ViewGroup, registration is skipped and no exposure or
                // click events will reach FeedAdInteractionListener.
                ViewGroup adContainer = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (adContainer != null) {
                    // 父布局存在时，以其为容器注册广告交互监听
                    nativeAd.registerViewForInteraction(adContainer, new FeedAdInteractionListener(feedExpressAd));
                }
                // This breaks instead of returning, but nothing follows the switch, so the effect
                // is the same.
                break;
            }
            case 1:
                AntiSdk.requestAntiSpam((Context) this.firstArg, (AntiSpamCallback) this.secondArg, (Handler) this.thirdArg);
                return;
            case 2:
                NewVirusScanFragment.updateScanLists((NewVirusScanFragment) this.firstArg, (ArrayList) this.secondArg, (ArrayList) this.thirdArg);
                return;
            case 3: {
                Call call = (Call) this.firstArg;
                Callback callback = (Callback) this.secondArg;
                Throwable th = (Throwable) this.thirdArg;
                // The stored Throwable is delivered to the callback on whatever thread runs this
                // Runnable.
                callback.onFailure(call, th);
                return;
            }
            // This branch is reached for taskType 4, the only value the constructors set that the
            // cases above do not handle.
            default: {
                Call call = (Call) this.firstArg;
                Callback callback = (Callback) this.secondArg;
                Response response = (Response) this.thirdArg;
                // A call cancelled before this runs is reported as a failure with
                // IOException("Canceled"), and the stored response is not delivered.
                if (call.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                    return;
                }
                callback.onResponse(call, response);
                return;
            }
        }
    }
}
