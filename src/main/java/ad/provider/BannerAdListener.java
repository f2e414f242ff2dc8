/*
 * Connects events from a native express ad to a waiting coroutine and to an AdActionListener. The
 * constructor captures the continuation together with the code-id, ad info and layer models, and
 * onADEvent switches on the event type. Types 1 and 2 each resume the continuation, with null or
 * with the delivered View, and only while it is still active. Types 5, 6 and 7 report to the
 * callback and mark the AdInfo invalid, and any other type is ignored.
 */
package ad.provider;

import android.view.View;

import app.ads.util.AdUtils;
import app.config2.LogUtils;
import app.util.StringDecoder;

import ad.event.AdActionListener;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.solroto.adsdk.model.AdCodeIdModel;
import com.solroto.adsdk.model.AdInfo;
import com.solroto.adsdk.model.AdLayerModel;

import kotlinx.coroutines.CancellableContinuation;

public final class BannerAdListener implements ADListener {
    public final AdCodeIdModel $codeIdModel;
    public final AdInfo $adInfo;
    public final AdActionListener $callback;
    public final AdLayerModel $layerModel;
    public final CancellableContinuation<View> $continuation;

    public BannerAdListener(CancellableContinuation<? super View> continuation, AdCodeIdModel adCodeIdModel, AdInfo adInfo, AdLayerModel adLayerModel, AdActionListener adActionListener) {
        // The wildcard is narrowed to View because this listener only ever resumes with a View or
        // with null.
        this.$continuation = (CancellableContinuation<View>) continuation;
        this.$codeIdModel = adCodeIdModel;
        this.$adInfo = adInfo;
        this.$layerModel = adLayerModel;
        this.$callback = adActionListener;
    }

    @Override
    public final void onADEvent(ADEvent aDEvent) {
        int type = aDEvent.getType();
        // d stays null unless the second event parameter is a Double, and that decides the eCPM
        // stored below.
        Double d = null;
        if (type != 1) {
            if (type != 2) {
                if (type != 5) {
                    if (type != 6) {
                        // Type 7 tells the callback to hide the ad and invalidates the AdInfo
                        // without touching the continuation, so it can arrive after loading has
                        // finished.
                        if (type == 7) {
                            this.$callback.onHideAd(this.$adInfo);
                            this.$adInfo.setValid(false);
                        }
                    } else {
                        // Type 6 logs a play event keyed by the position id before reporting the
                        // show, then invalidates the AdInfo.
                        AdUtils.logAdPlayEvent(this.$layerModel.getAdPositionId());
                        LogUtils.logDebug(StringDecoder.decode("") + this.$layerModel.getAdPositionId() + '/' + this.$codeIdModel.getUnion() + '/' + this.$codeIdModel.getCode_id());
                        this.$callback.onAdShow(this.$adInfo);
                        this.$adInfo.setValid(false);
                    }
                } else {
                    // Event parameters carry the ad index and the eCPM
                    AdInfo adInfo = this.$adInfo;
                    Object[] paras = aDEvent.getParas();
                    // The value at index 0 is used as the ad index, and a non-Integer value
                    // becomes null here and then -1 below.
                    Object argument = ArgsHelper.getArgument("", paras, paras, 0);
                    Integer num = argument instanceof Integer ? (Integer) argument : null;
                    Object[] paras2 = aDEvent.getParas();
                    Object argument2 = ArgsHelper.getArgument("", paras2, paras2, 1);
                    if (argument2 instanceof Double) {
                        d = (Double) argument2;
                    }
                    // If the two parameters are 3 and 1.5, the index becomes 3 and the eCPM 1.5.
                    // If they are not an Integer and a Double, the result is -1 and 0.0.
                    double doubleValue = d != null ? d.doubleValue() : 0.0d;
                    adInfo.setAdIndex(num != null ? num.intValue() : -1);
                    adInfo.setEcpm(doubleValue);
                    // Index and eCPM are set before logAdInfo so that the log records them, and
                    // onAdClose is called after that.
                    AdUtils.logAdInfo(this.$layerModel.getAdPositionId(), this.$adInfo);
                    this.$callback.onAdClose(this.$adInfo);
                    this.$adInfo.setValid(false);
                }
            } else {
                // A first parameter that is not a View becomes null, so the coroutine is still
                // resumed, but without a view.
                Object obj = aDEvent.getParas()[0];
                View view = obj instanceof View ? (View) obj : null;
                // The isActive check stops a late or repeated event from resuming a continuation
                // that has already finished or been cancelled.
                if (this.$continuation.isActive()) {
                    AdUtils.logAdLoadEvent(this.$codeIdModel.getCode_id());
                    // valid is set before resuming so the code that receives the view already sees
                    // a valid AdInfo.
                    this.$adInfo.setValid(true);
                    this.$continuation.resumeWith(view);
                }
            }
        } else if (this.$continuation.isActive()) {
            // Type 1 logs the first two event parameters, then resumes with null, which the
            // waiting code receives as its load result.
            Object[] paras = aDEvent.getParas();
            Object argument3 = ArgsHelper.getArgument("", paras, paras, 0);
            Object[] paras2 = aDEvent.getParas();
            Object argument4 = ArgsHelper.getArgument("", paras2, paras2, 1);
            LogUtils.logDebug(StringDecoder.decode("") + this.$layerModel.getAdPositionId() + StringDecoder.decode("") + this.$codeIdModel.getUnion() + '/' + this.$codeIdModel.getCode_id() + '/' + argument3 + '/' + argument4);
            this.$continuation.resumeWith(null);
        }
    }
}
