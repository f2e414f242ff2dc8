/*
 * Adapts the generic bid handler to rewarded video. Load results and errors are forwarded to the
 * RewardAdCallback stored on the request. createLoader builds an AdCallbackHolder that carries
 * that callback, the request's context and its enabled flag. Every request passed in must be an
 * AdContext, otherwise the casts throw.
 */
package app.ads2;

import android.content.Context;
import android.text.TextUtils;

import ad.bidding.AdError2;
import ad.bidding.BaseAdHandler;
import ad.bidding.BaseBidLoader;
import ad.bidding.BaseTask;

import ad.show.AdCallbackHolder;

import ad.reward.RewardAdCallback;

public class RewardedVideoAdapter extends BaseAdHandler {

  public RewardedVideoAdapter(Context context, String placementId) {
    super(context, placementId);
  }

  @Override
  public final void onError(BaseTask request, AdError2 adError) {
    // A request with no listener makes the error silently dropped.
    RewardAdCallback customRewardedVideoListener = ((AdContext) request).listener;
    if (customRewardedVideoListener != null) {
      customRewardedVideoListener.onAdError(adError);
    }
  }

  @Override
  public final void onAdLoaded(BaseTask request) {
    RewardAdCallback customRewardedVideoListener = ((AdContext) request).listener;
    if (customRewardedVideoListener != null) {
      customRewardedVideoListener.onRewardedVideoAdLoaded();
    }
  }

  @Override
  public final BaseBidLoader createLoader(BaseTask request) {
    AdContext request1 = (AdContext) request;
    AdCallbackHolder adCallbackHolder = new AdCallbackHolder(request1.context, 1);
    // TextUtils.isEmpty(null) returns true, so this branch runs and errorMessage becomes the empty
    // string.
    if (TextUtils.isEmpty(null)) {
      adCallbackHolder.errorMessage = "";
    } else {
      adCallbackHolder.errorMessage = null;
    }
    TextUtils.isEmpty(null);
    adCallbackHolder.callback = request1.listener;
    // The loader's sandbox flag comes from the enabled flag that AdContext inherits from BaseTask.
    adCallbackHolder.sandbox = request1.enabled;
    return adCallbackHolder;
  }

}
