/*
 * Builds the splash view for a SplashAdLoader and attaches it to a container: run picks a
 * single-picture or assembled layout, stores it in loader.splashView, applies the countdown
 * setting and adds the view to the container.
 */
package app.ad;

import android.view.ViewGroup;

import com.anythink.basead.ui.AsseblemSplashAdView;
import com.anythink.basead.ui.BaseSplashAdView;
import com.anythink.basead.ui.SinglePictureSplashAdView;

public final class SplashAdRunnable implements Runnable {
    public final SplashAdLoader loader;
    public final ViewGroup container;

    public SplashAdRunnable(SplashAdLoader loader, ViewGroup container) {
        this.loader = loader;
        this.container = container;
    }

    @Override
    public void run() {
        //根据是否单图选择视图样式
        if (BaseSplashAdView.isSinglePicture(this.loader.placementId, this.loader.bidItem.next)) {
            loader.splashView = new SinglePictureSplashAdView(this.container.getContext(), this.loader.bidItem, this.loader.placementId, this.loader.listener);
        } else {
            loader.splashView = new AsseblemSplashAdView(this.container.getContext(), this.loader.bidItem, this.loader.placementId, this.loader.listener);
        }

        //应用配置
        this.loader.splashView.setDontCountDown(this.loader.countDownDisabled);

        this.container.addView(this.loader.splashView);
    }
}
