/*
 * Base class for splash ads that wrap one ad loader. The final three-argument show stores the
 * result listener and then hands off to the subclass's two-argument show. destroy tears the ad
 * down in a fixed order: it clears the wrapper's impression listener, destroys the loader, drops
 * the listener, detaches the splash view from its parent, and only then calls
 * customResourceDestory.
 */
package splash.ad;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import ads.model.AdLoader;

import app.splash.SplashResultListener;
import app.splash.LoadedAd;

public abstract class SplashAdBase implements LoadedAd {

    public AdLoader adObject;
    public SplashResultListener adListener;
    public View splashView;

    public SplashAdBase(AdLoader adItem) {
        this.adObject = adItem;
    }


    @Override
    public final void show(Context context, Rect splashViewRect, SplashResultListener listener) {
        // The listener is stored before the subclass show runs, so getSplashEyeAdListener already
        // returns it while the ad is being shown.
        adListener = listener;
        show(context,splashViewRect);
    }

    /**
     * Shows the splash ad inside the given area.
     * @param context Context
     */
    public abstract void show(final Context context, final Rect splashViewRect);

    /**
     * Do Ad release and resource release now.
     */
    public abstract void customResourceDestory();

    @Override
    public final void destroy() {

        try {
            if (adObject!= null){

                if (adObject instanceof AdNetworkWrapper){
                    ((AdNetworkWrapper) adObject).cleanImpressionListener();
                }

                adObject.destory();
                // Nulling the loader makes a repeated destroy call skip this whole block.
                adObject = null;
            }

            adListener = null;

            // remove SplashEye View
            if(splashView!=null){
                // Removing the view from its parent detaches it from the layout; the cast assumes
                // the parent is a ViewGroup.
                if(splashView.getParent()!=null){
                    ((ViewGroup)splashView.getParent()).removeView(splashView);
                }
                splashView=null;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        // This is a separate try block, so subclass cleanup still runs when the shared cleanup
        // above throws.
        try {
            customResourceDestory();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public SplashResultListener getSplashEyeAdListener(){
        return adListener;
    }


    public void setSplashView(View splashView) {
        this.splashView = splashView;
    }
}
