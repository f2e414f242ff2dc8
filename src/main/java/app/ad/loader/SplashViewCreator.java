/*
 * Builds the splash view for a loader and adds it to a container, run as a Runnable. It picks a
 * single-picture view or an assembled view from the cached ad and the request's next item, stores
 * the view on the loader, copies the countdown flag, then attaches it.
 */
package app.ad.loader;

import android.view.ViewGroup;

import com.anythink.basead.ui.AsseblemSplashAdView;
import com.anythink.basead.ui.BaseSplashAdView;
import com.anythink.basead.ui.SinglePictureSplashAdView;

public final class SplashViewCreator implements Runnable {

    public final SplashAdLoader loader;
    public final ViewGroup container;

    public SplashViewCreator(SplashAdLoader loader, ViewGroup container) {
        this.loader = loader;
        this.container = container;
    }

    @Override
    public final void run() {
        // Both views take the container's context, so the loader's application context is not used
        // to build UI.
        if (BaseSplashAdView.isSinglePicture(loader.cachedAd, loader.request.next)) {
            loader.splashView = new SinglePictureSplashAdView(container.getContext(), loader.request, loader.cachedAd, loader.listener);
        } else {
            loader.splashView = new AsseblemSplashAdView(container.getContext(), loader.request, loader.cachedAd, loader.listener);
        }
        // Applied before addView, so the flag is in place when the view is attached.
        loader.splashView.setDontCountDown(loader.dontCountDown);
        container.addView(loader.splashView);
    }
}
