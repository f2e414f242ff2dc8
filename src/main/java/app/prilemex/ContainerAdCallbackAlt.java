/*
 * Behaves exactly like ContainerAdCallback: a loaded ad is shown in the held ViewGroup, and
 * AdContainerLoader uses this class when no ad size is given.
 */
package app.prilemex;

import android.view.ViewGroup;

import com.solroto.adsdk.model.AdInfo;

import kotlin.jvm.internal.Intrinsics;

import ad.event.AdActionListener;

import app.util.StringDecoder;

public final class ContainerAdCallbackAlt extends AdActionListener {

    public final ViewGroup container;

    public ContainerAdCallbackAlt(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    @Override
    public void onAdLoad(AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, StringDecoder.decode(""));
        adInfo.showAd(this.container);
    }
}
