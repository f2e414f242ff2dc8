/*
 * Adapts an AdRenderContext task to the bidding handler. createLoader puts the task's listener
 * into a type-0 AdCallbackHolder, and handler-level error and loaded events go straight to that
 * same listener.
 */
package ad.show;

import android.content.Context;

import ad.bidding.AdError2;
import ad.bidding.BaseAdHandler;
import ad.bidding.BaseBidLoader;
import ad.bidding.BaseTask;

public class AdCallbackAdapter extends BaseAdHandler
{
    public AdCallbackAdapter(Context context, String requestId) {
        super(context, requestId);
    }
    
    @Override
    public final BaseBidLoader createLoader(BaseTask adRenderCore)
    {
        // Each task passed in must be an AdRenderContext; any other BaseTask fails this cast.
        AdRenderContext ctx = (AdRenderContext)adRenderCore;
        // Type 0 makes the holder cast its callback to InterstitialListener.
        AdCallbackHolder holder = new AdCallbackHolder(ctx.context,0);
        holder.callback = ctx.listener;
        holder.sandbox = ctx.enabled;
        return holder;
    }
    
    @Override
    public final void onError(BaseTask renderCore, AdError2 error)
    {
        AdRenderContext ctx = (AdRenderContext)renderCore;
        if(ctx.listener != null) {
            ctx.listener.onAdShowFailed(error);
        }
    }
    
    @Override
    public final void onAdLoaded(BaseTask renderCore)
    {
        AdRenderContext ctx = (AdRenderContext)renderCore;
        if(ctx.listener != null) {
            ctx.listener.onAdClosed();
        }
    }
}
