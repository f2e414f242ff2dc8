/*
 * Builds a banner view from the bid item, placement and listener held in the AdOffer base.
 */
package app.ad;

import android.content.Context;
import android.view.View;

import com.anythink.basead.ui.BannerAdView;

import ad.bidding2.BidItem;

import app.offer.MyOfferAdListener;

/**
 * 横幅广告加载器。
 * <p>
 * 核心职责：
 * - 创建并返回一个配置好的 BannerAdView。
 * - 创建前检查 canLoad()。
 */
public final class BannerAdLoader extends AdOffer {

    public MyOfferAdListener listener;

    public BannerAdLoader(Context context, BidItem bidItem, String placementId, boolean flag) {
        super(context, bidItem, placementId, flag);
    }

    //创建横幅广告 View
    public final View createBannerView() {
        // Returns null instead of a view when canLoad() rejects the offer, so callers must check
        // for null before adding the result to a layout.
        if (!canLoad()) {
            return null;
        }
        return new BannerAdView(context, bidItem, placementId, listener);
    }
}
