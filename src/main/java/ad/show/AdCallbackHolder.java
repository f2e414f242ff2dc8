/*
 * Delivers a bid loader's final outcome to a single stored callback and picks the listener
 * interface by type. The callback is cleared after the first delivery, so onAllLoaded and onError
 * together reach it at most once, and none does after onUnitsExhausted.
 */
package ad.show;

import android.content.Context;

import ad.bidding.AdError2;
import ad.bidding.BaseBidLoader;
import ads.model.AdLoader;
import ad.reward.RewardAdCallback;
import app.interstitial.InterstitialListener;

public final class AdCallbackHolder extends BaseBidLoader
{
	// type 0 holds an InterstitialListener, any other type a RewardAdCallback
	public final int type;
	/**
	 * Must match type: an InterstitialListener for 0 and a RewardAdCallback otherwise, or the cast
	 * in each callback fails.
	 */
	public Object callback;
	public String errorMessage;

	public AdCallbackHolder(Context context,int type)
	{
		super(context);
		this.type = type;
	}

	@Override
	public final void onAllLoaded()
	{
		switch(this.type)
		{
		case 0:
			if (this.callback != null)  {
				((InterstitialListener)this.callback).onAdClosed();
                this.callback = null;
            }
			break;
		default:
			if (this.callback != null) {
                ((RewardAdCallback)this.callback).onRewardedVideoAdLoaded();
                this.callback = null;
            }
			break;
		}
	}

	/**
	 * Individual units arriving are ignored; only the final outcome is forwarded.
	 */
	@Override
	public final void onUnitReady(AdLoader unitAd)
	{
			
	}

	@Override
	public final void onError(AdError2 error)
	{
		switch(this.type)
		{
		case 0:
			if (this.callback != null)  {
                ((InterstitialListener)this.callback).onAdShowFailed(error);
                this.callback = null;
            }
			break;
		default:
			if (this.callback != null) {
                ((RewardAdCallback)this.callback).onAdError(error);
                this.callback = null;
            }
			break;
		}
	}

	@Override
	public final void onUnitsExhausted()
	{
			switch(this.type) {
				case 0:
					// Drops the callback without notifying it, so nothing is reported after
					// exhaustion.
					this.callback = null;
					break;
				default:
					this.callback = null;
			}
	}
}
