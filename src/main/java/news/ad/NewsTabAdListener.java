/*
 * Connects ad callbacks to a NewsTabView. A shown ad sets the view's adPosted flag, and a loaded
 * ad is displayed in the view's adContainer card.
 */
package news.ad;

import androidx.cardview.widget.CardView;

import com.solroto.adsdk.model.AdInfo;
import com.solroto.adsdk.news.view.NewsTabView;

import kotlin.jvm.internal.Intrinsics;

import ad.event.AdActionListener;

import app.util.StringDecoder;

public final class NewsTabAdListener extends AdActionListener {

    public final NewsTabView newsTabView;

    public NewsTabAdListener(NewsTabView newsTabView) {
        this.newsTabView = newsTabView;
    }

    @Override
    public void onAdShow(AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, StringDecoder.decode(""));
        newsTabView.adPosted = true;
    }

    @Override
    public void onAdLoad(AdInfo adInfo) {
        // The Kotlin Intrinsics checks throw when adInfo or the bound container is null.
        Intrinsics.checkNotNullParameter(adInfo, StringDecoder.decode(""));
        CardView cardView = newsTabView.getBinding().adContainer;
        Intrinsics.checkNotNullExpressionValue(cardView, StringDecoder.decode(""));
        adInfo.showAd(cardView);
    }
}
