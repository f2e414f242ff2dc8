/*
 * Holds the reward callback and Android context for one rewarded-ad request.
 */
package app.ads2;

import android.content.Context;

import ad.bidding.BaseTask;

import ad.reward.RewardAdCallback;

public final class AdContext extends BaseTask {

  public RewardAdCallback listener;

  public Context context;

}
