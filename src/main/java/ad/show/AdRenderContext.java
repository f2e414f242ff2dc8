/*
 * Carries the listener and context handed to one show request.
 */
package ad.show;

import android.content.Context;

import ad.bidding.BaseTask;
import app.interstitial.InterstitialListener;

public final class AdRenderContext extends BaseTask
{
	public InterstitialListener listener;
	public Context context;
}
