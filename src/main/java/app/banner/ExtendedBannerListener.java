/*
 * Optional extension of BannerAdListener; AdErrorTask calls the three-argument onAdLoaded only
 * when the registered listener implements it.
 */
package app.banner;

import android.content.Context;

import ads.model.AdBaseAdapter;
import ads.model.AdInfoBase;

public interface ExtendedBannerListener extends BannerAdListener {

    void onAdLoaded(Context context, AdInfoBase networkInfo, AdBaseAdapter adError);

    void onAdStateChanged(boolean visible, AdInfoBase networkInfo, boolean impression);

}
